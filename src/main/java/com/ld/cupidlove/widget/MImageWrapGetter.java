/*
 * Supplies HTML images to a TextView as rounded-corner drawables scaled to a fixed width. Each
 * call returns an empty LevelListDrawable at once. When Glide delivers the bitmap, its height is
 * derived from the width and the bitmap's aspect ratio, and its corners are rounded by roundWidth
 * dp. The text is then set again to lay out with the new size.
 */
package com.ld.cupidlove.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ld.cupidlove.utils.DisplayUtil;

public class MImageWrapGetter implements Html.ImageGetter {
    private Context mContext;
    private TextView container;
    /**
     * width is the pixel width every image is drawn at; roundWidth is the corner radius in dp,
     * converted with DisplayUtil.dip2px.
     */
    private int width, roundWidth;

    public MImageWrapGetter(TextView text, Context context, int width, int roundWidth) {
        this.mContext = context;
        this.width = width;
        this.container = text;
        this.roundWidth = roundWidth;
    }

    @Override
    public Drawable getDrawable(String source) {

        // The drawable starts empty at level 0 and is filled in asynchronously, so callers get it
        // before the image exists.
        final LevelListDrawable drawable = new LevelListDrawable();

        Glide.with(mContext)
                .asBitmap()
                .load(source)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int realOriginalwidth = resource.getWidth();     //获取原图宽度
                        int realOriginalheight = resource.getHeight(); //获取原图高度
                        // Height keeps the aspect ratio with integer arithmetic: for width 600 and
                        // a 1200x800 bitmap, 600*800/1200 gives 400. The multiplication is done
                        // first so the result is not truncated early.
                        int height = width * realOriginalheight / realOriginalwidth;
                        //先转为RoundedBitmapDrawable
                        RoundedBitmapDrawable circularBitmapDrawable;
                        // The factory wraps the bitmap so the corners can be rounded by setting a
                        // radius.
                        circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        //设置圆角弧度
                        circularBitmapDrawable.setCornerRadius(DisplayUtil.dip2px(mContext, roundWidth));
                        Drawable data = circularBitmapDrawable;
                        drawable.addLevel(1, 1, data);
                        // Setting bounds to width by height scales the bitmap to that size,
                        // whatever its own pixel size.
                        drawable.setBounds(0, 0, width, height);
                        // Switching to level 1 makes the same drawable, already held by the text's
                        // span, show the rounded bitmap.
                        drawable.setLevel(1);
                        container.invalidate();
                        // Setting the same text again makes the TextView measure the span with its
                        // new bounds.
                        container.setText(container.getText());
                    }
                });
        return drawable;
    }
}
