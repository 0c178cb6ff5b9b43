package com.ld.cupidlove.widget.loveheart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ld.cupidlove.utils.DisplayUtil;

import java.util.Random;

/**
 * Floating hearts: each addHeart() lets a heart in a random pink pop up at the bottom centre and
 * float to the top along a random curve, fading out, and then removes it.
 */
public class PeriscopeLayout extends RelativeLayout {

    private static final int[] COLORS = {
            Color.parseColor("#FF5C8A"), Color.parseColor("#FA4B67"),
            Color.parseColor("#FF8FB1"), Color.parseColor("#FF3366")
    };

    /**
     * Time a heart takes to float from the bottom to the top.
     */
    private static final long FLOAT_TIME = 3000;

    private final Random random = new Random();
    private final int heartSize;

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The heart's view is 24 dp square.
        heartSize = DisplayUtil.dip2px(context, 24);
    }

    public void addHeart() {
        ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(newHeartDrawable(COLORS[random.nextInt(COLORS.length)]));
        LayoutParams params = new LayoutParams(heartSize, heartSize);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(heart, params);

        AnimatorSet set = new AnimatorSet();
        // The two animators are built now, so the float path uses the layout's size at this call.
        // Pop 300 ms then float 3000 ms gives 3.3 s per heart.
        set.playSequentially(newPopAnimator(heart), newFloatAnimator(heart));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The heart's view is removed when the set ends, also after a cancel, so finished
                // hearts do not pile up in the layout.
                removeView(heart);
            }
        });
        set.start();
    }

    /**
     * The heart grows from small to full size and becomes opaque.
     */
    private Animator newPopAnimator(View heart) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heart, View.ALPHA, 0.3f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f));
        set.setDuration(300);
        set.setInterpolator(new LinearInterpolator());
        return set;
    }

    /**
     * The heart follows a cubic Bezier curve from the bottom centre to a random point at the top,
     * through two random points in the lower and upper half, and fades as it rises.
     */
    private Animator newFloatAnimator(View heart) {
        // Before layout both sizes are 0. Math.max(1, ...) below keeps every nextInt bound
        // positive, because nextInt(0) throws.
        int width = getWidth();
        int height = getHeight();
        PointF start = new PointF((width - heartSize) / 2f, height - heartSize);
        // The first control point lies in the lower half, with y from height / 2 up to height - 1.
        PointF control1 = new PointF(random.nextInt(Math.max(1, width - heartSize)), height / 2f + random.nextInt(Math.max(1, height / 2)));
        PointF control2 = new PointF(random.nextInt(Math.max(1, width - heartSize)), random.nextInt(Math.max(1, height / 2)));
        // The heart ends on the top edge at a random x that keeps it inside the width.
        PointF end = new PointF(random.nextInt(Math.max(1, width - heartSize)), 0);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // Cubic Bezier: at t = 0 it gives start and at t = 1 it gives end.
            float x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
            float y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
            // The layout put the heart at the bottom centre; the curve moves it from there.
            heart.setTranslationX(x - start.x);
            heart.setTranslationY(y - start.y);
            // The pop has brought alpha to 1. From there it falls to 0 as the heart reaches the
            // top.
            heart.setAlpha(1 - t);
        });
        animator.setDuration(FLOAT_TIME);
        // Eases the curve parameter, so the heart starts and ends slowly.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    /**
     * A heart outline drawn in a 100 x 90 box, scaled to the heart size, in the given colour.
     */
    private ShapeDrawable newHeartDrawable(int color) {
        Path path = new Path();
        path.moveTo(50, 90);
        path.cubicTo(10, 60, 0, 35, 0, 25);
        path.cubicTo(0, 10, 12, 0, 25, 0);
        path.cubicTo(38, 0, 50, 10, 50, 20);
        path.cubicTo(50, 10, 62, 0, 75, 0);
        path.cubicTo(88, 0, 100, 10, 100, 25);
        path.cubicTo(100, 35, 90, 60, 50, 90);
        path.close();
        // PathShape scales the 100 x 90 box to the drawable's bounds. In a 24 dp square that is
        // 0.24 dp per unit across and about 0.267 down, so the heart is drawn slightly taller.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 100, 90));
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(heartSize);
        drawable.setIntrinsicHeight(heartSize);
        return drawable;
    }
}
