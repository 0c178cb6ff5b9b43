/*
 * A settings-row style view that inflates a layout with a tag label, right-hand value text, arrow,
 * dot and image. When XML attributes are given, it reads them by index to style the label (text,
 * colour, pixel size, bold, left drawable, left padding), toggle the arrow and set the right text
 * and colour. Any exception during setup shows a toast and stops initialisation early. Public
 * setters turn null or empty text into "", and showDot/hideDot toggle the dot image.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.TextViewDrawbleUtils;

public class CustomMoreTextView extends LinearLayout {
    /**
     * Assigned only when initView completes without an exception.
     */
    Context context;
    TextView tvTab;
    TextView tv_rightValue;
    ImageView iv_goRright;
    ImageView tv_rightPic;
    ImageView iv_dot;

    public CustomMoreTextView(Context context) {
        super(context);
        initView(context, null);

    }

    public CustomMoreTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    /**
     * With null attrs, as from the one-argument constructor, only the views are looked up, and
     * every child keeps its layout defaults.
     */
    private void initView(Context context, AttributeSet attrs) {
        try {
            //通过layoutinflater的方式载入布局
            LayoutInflater.from(context).inflate(R.layout.view_custome_more, this, true);
            tvTab = findViewById(R.id.tv_tab);
            tv_rightValue = findViewById(R.id.tv_rightValue);
            iv_goRright = findViewById(R.id.iv_goRright);
            tv_rightPic = findViewById(R.id.tv_rightPic);
            iv_dot = findViewById(R.id.iv_dot);
            if (attrs != null) {

                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomMoreTextView);

                /************** 获取属性值  **************/
                // 文本颜色和字号：

                int tagColor = typedArray.getColor(6, getResources().getColor(R.color.textcoloe3));
                String tagValue = typedArray.getString(8);
                // Read as whole pixels, with a default of the dp_14 dimension. It is applied in
                // COMPLEX_UNIT_PX below, so no second scaling occurs.
                float tagSize = typedArray.getDimensionPixelSize(7, getResources().getDimensionPixelSize(R.dimen.dp_14));
                String rightvalue = typedArray.getString(4);

                boolean isBold = typedArray.getBoolean(2, false);

                // Defaults to true, so the arrow is hidden only when the attribute is explicitly
                // false.
                boolean isShowRight = typedArray.getBoolean(1, true);
                int rightColor = typedArray.getColor(3, getResources().getColor(R.color.textcoloe9));
                Drawable LeftPic = typedArray.getDrawable(0);

                int tabpadding = typedArray.getDimensionPixelSize(5, getResources().getDimensionPixelSize(R.dimen.dp_13));

                /************** 属性值设置  **************/
                if (LeftPic == null) {
                    TextViewDrawbleUtils.setDrawbleLeft(tvTab, null);
                } else {
                    TextViewDrawbleUtils.setDrawbleLeft(tvTab, LeftPic);
                }
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagSize);
                // Only left padding is taken from the attribute; top, right and bottom are forced
                // to 0.
                tvTab.setPadding(tabpadding, 0, 0, 0);

                if (TextUtils.isEmpty(tagValue)) {
                    // Null and empty both show as an empty label.
                    tvTab.setText("");
                } else {
                    tvTab.setText(tagValue);
                }
                tvTab.setTextColor(tagColor);
                //是否加粗
                if (isBold) {
                    tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // 隐藏右箭头
                if (isShowRight) {
                    iv_goRright.setVisibility(View.VISIBLE);
                } else {
                    iv_goRright.setVisibility(View.GONE);
                }
                // 右边显示文字: 不判空，为空时显示为空
                tv_rightValue.setText(rightvalue);
                tv_rightValue.setTextColor(rightColor);
                typedArray.recycle();

            }
        } catch (Exception e) {
            // Covers failures in inflation, view lookup and attribute reads alike. The early
            // return skips the context assignment below.
            Toast.makeText(context, "加载页面失败，请重新加载", Toast.LENGTH_SHORT).show();
            return;
        }
        this.context = context;
    }

    /**
     * Null and empty input both clear the right text.
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_rightValue.setText(text);
        } else {
            tv_rightValue.setText("");
        }
    }

    public void setTagText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvTab.setText(text);
        } else {
            tvTab.setText("");
        }
    }

    /**
     * Returns exactly the displayed text, so a cleared value comes back as "".
     */
    public String getRightText() {
        return tv_rightValue.getText().toString();
    }

    /**
     * Only the dot's visibility changes; no other view in the row is affected.
     */
    public void showDot() {
        iv_dot.setVisibility(View.VISIBLE);
    }

    public void hideDot() {
        iv_dot.setVisibility(View.GONE);
    }
}
