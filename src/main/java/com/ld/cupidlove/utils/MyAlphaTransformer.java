package com.ld.cupidlove.utils;

import android.view.View;

import com.fashare.stack_layout.StackLayout;

/**
 * 透明度变换
 */
public final class MyAlphaTransformer extends StackLayout.PageTransformer {

    /**
     * Alpha range used by the transform; defaults span fully transparent to opaque.
     */
    private float mMinAlpha = 0.0f;
    private float mMaxAlpha = 1.0f;

    public MyAlphaTransformer(float minAlpha, float maxAlpha) {
        mMinAlpha = minAlpha;
        mMaxAlpha = maxAlpha;
    }

    public MyAlphaTransformer() {
        this(0.0f, 1.0f);
    }

    @Override
    public void transformPage(View page, float pos, boolean isFromLeftSide) {
        // Every page starts at the minimum; the branches below then set its final alpha.
        page.setAlpha(mMinAlpha);

        // For positions in (-1, 0] the alpha is interpolated by position; all others get the
        // maximum.
        if (pos > -1 && pos <= 0) {
            // 根据位置计算透明度并应用到页面
            float alpha = mMinAlpha + (mMaxAlpha - mMinAlpha) * (1 - Math.abs(pos));
            page.setAlpha(alpha);
        } else {
            page.setAlpha(mMaxAlpha);

        }
    }
}
