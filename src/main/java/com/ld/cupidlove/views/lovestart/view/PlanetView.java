package com.ld.cupidlove.views.lovestart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

import com.ld.cupidlove.entity.LoveStarInfo;
import com.ld.cupidlove.utils.DisplayUtil;

/**
 * 星球: a glowing ball in the star colour with the kind of its love record written under it in
 * the match colour. Colours are given as RGB without alpha.
 */
public class PlanetView extends View {

    /**
     * Alpha is forced opaque at draw time, so 0xFF5C8A is drawn as 0xFFFF5C8A.
     */
    private int starColor = 0xFFFFFF;

    private int matchColor = 0xFFFFFF;

    private boolean hasShadow = true;

    private String label = "";

    private Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlanetView(Context context) {
        super(context);
        textPaint.setTextSize(DisplayUtil.dip2px(context, 11));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStarColor(int starColor) {
        this.starColor = starColor;
        invalidate();
    }

    public void setMatchColor(int matchColor) {
        this.matchColor = matchColor;
        invalidate();
    }

    public void setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        invalidate();
    }

    /**
     * The label names the kind of record the star stands for, the same kinds the star screen opens.
     */
    public void setStarInfo(LoveStarInfo starInfo) {
        // Matched without regard to case. A null or unknown type leaves no label.
        String type = starInfo.getTableType() == null ? "" : starInfo.getTableType().toLowerCase();
        switch (type) {
            case "love_record":
                label = "爱的表达";
                break;
            case "love_lock":
                label = "爱情锁";
                break;
            case "love_merchandise_anniversary":
                label = "纪念日";
                break;
            case "love_boat":
                label = "爱情游船";
                break;
            default:
                label = "";
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Room under the ball for the label, 1.5 text sizes.
        float textHeight = textPaint.getTextSize() * 1.5f;
        float top = getPaddingTop();
        // Example: a 100x130 view with no padding and a 30px text size gives min(100, 130 - 45) =
        // 85.
        float diameter = Math.min(getWidth(), getHeight() - top - textHeight);
        // A view too small for a ball draws nothing at all, not even the label.
        if (diameter <= 0) return;
        float cx = getWidth() / 2f;
        float radius = diameter / 2;
        float cy = top + radius;
        int color = 0xFF000000 | starColor;
        if (hasShadow) {
            // The shader from the previous draw would override the plain halo colour.
            ballPaint.setShader(null);
            ballPaint.setColor(color);
            // Set after setColor, because setColor replaces the alpha with the colour's own.
            ballPaint.setAlpha(60);
            canvas.drawCircle(cx, cy, radius, ballPaint);
            // With a shadow the ball shrinks to 80% inside a faint halo.
            radius = radius * 0.8f;
        }
        // Lit from the upper left: white there, the star colour towards the rim.
        ballPaint.setAlpha(255);
        // The paint is reused after the halo, so its alpha has to be back at 255 before this
        // point.
        ballPaint.setShader(new RadialGradient(cx - radius / 3, cy - radius / 3, radius * 1.4f,
                Color.WHITE, color, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, ballPaint);
        textPaint.setColor(0xFF000000 | matchColor);
        // The baseline is 1.2 text sizes below the full diameter, whether or not there is a
        // shadow.
        canvas.drawText(label, cx, top + diameter + textPaint.getTextSize() * 1.2f, textPaint);
    }
}
