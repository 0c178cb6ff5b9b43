/*
 * Builds and runs view animations: floating blessing messages, spinning and pulsing icons, two
 * views sliding apart and back, a flip between two views, a swinging rotation and an image that
 * crosses the screen back and forth. It mixes property animators (ObjectAnimator, AnimatorSet)
 * with the older view Animation classes, and OnAnimaEndListener is the shared end callback.
 * Instance methods are reached through the singleton. initRoteteAnim, initZoomInAndOutAnim and
 * shakeAnimation return unstarted animations, so the caller starts and cancels them.
 */
package com.ld.cupidlove.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.BlessAnimaEntity;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.Window;

/**
 * 动画工具类
 */

public class AnimUtils {
    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this nested class, and
     * class initialisation runs once, so every caller shares one AnimUtils.
     */
    private static class SingletonHolder {
        private static AnimUtils INSTANCE = new AnimUtils();
    }

    private AnimUtils() {

    }

    public static AnimUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 加载祝福语动画后移除
     */
    public void showBlessingAnim(BlessAnimaEntity entity, OnAnimaEndListener listener) {
        // Inflated with a null root, so the view has no layout params of its own;
        // startAccelerateAnim supplies them when it adds the view to the parent.
        View view = LayoutInflater.from(entity.getmContext()).inflate(R.layout.item_blessing_list, null);
        ImageView ivAvatar = view.findViewById(R.id.avatar);
        TextView tvContent = view.findViewById(R.id.content);
        GeekBitmap.display(entity.getmContext(), ivAvatar, StringUtils.getRealPicThumbUrl(entity.getUrl()));
        tvContent.setText(entity.getContent());
        startAccelerateAnim(view, entity.getParentView(), listener);
    }

    /**
     * 显示祝福语加速动画
     *
     * @param view                祝福语显示view
     * @param parentLayout        父视图布局
     * @param onAnimaEndListener  动画回调结束监听
     */
    public void startAccelerateAnim(final View view, final ViewGroup parentLayout,
                                    final OnAnimaEndListener onAnimaEndListener) {
        // The ALIGN_PARENT_RIGHT rule and the margins only take effect when parentLayout is a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = Window.toPx(10);
        params.topMargin = Window.toPx(550);

        // Over 2000 ms the view rises by Window.toPx(200) while fading from opaque to transparent;
        // the AccelerateInterpolator makes both start slowly and speed up toward the end.
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(view, "translationY",
                0f, -Window.toPx(200));
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(translationAnim).with(alphaAnim);
        animSet.setDuration(2000);
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.start();
        // Attached after start() but still called, because the end comes 2000 ms later. A null
        // listener is skipped, and the view is then removed, so each blessing view lasts for a
        // single animation.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimaEndListener != null) {
                    onAnimaEndListener.onAnimEnd(animation);
                }
                parentLayout.removeView(view);
            }
        });

        parentLayout.addView(view, params);
    }

    /**
     * Runs the same rise-and-fade on a view that must already be in a layout; unlike the overload
     * above, it adds and removes nothing, so the faded view stays in place with alpha 0.
     */
    public void startAccelerateAnim(final View view, final OnAnimaEndListener onAnimaEndListener) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = Window.toPx(10);
        params.topMargin = Window.toPx(550);

        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(view, "translationY",
                0f, -Window.toPx(200));
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(translationAnim).with(alphaAnim);
        animSet.setDuration(2000);
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimaEndListener != null) {
                    onAnimaEndListener.onAnimEnd(animation);
                }
            }
        });
    }


    /**
     * End callback shared by the animations here; the view-Animation based showScaleAnim passes
     * null instead of an Animator.
     */
    public interface OnAnimaEndListener {
        void onAnimEnd(Animator animator);
    }

    /**
     * 初始化旋转动画
     */
    public ObjectAnimator initRoteteAnim(ImageView area) {
        // One full turn every 3000 ms at constant speed, repeating until the caller cancels it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(area, "rotation", 0f, 360f);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(3000);
        return objectAnimator;
    }

    //初始化放大缩小的动画
    public AnimatorSet initZoomInAndOutAnim(View center) {
        // The set's 3000 ms duration overrides the children's, so each pulse grows to 120% and
        // back in 3 s; the infinite repeats are set on the children.
        ObjectAnimator scaleXanim = ObjectAnimator.ofFloat(center, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleYanim = ObjectAnimator.ofFloat(center, "scaleY", 1.0f, 1.2f, 1.0f);
        scaleXanim.setRepeatCount(ValueAnimator.INFINITE);
        scaleYanim.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.setDuration(3000);
        animatorSet1.playTogether(scaleXanim, scaleYanim);
        return animatorSet1;
    }

    //开启放大缩小动画
    public void showScaleAnim(View heartView) {
        ObjectAnimator scaleXanim = ObjectAnimator.ofFloat(heartView, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleYanim = ObjectAnimator.ofFloat(heartView, "scaleY", 1.0f, 1.2f, 1.0f);
        scaleXanim.setRepeatCount(ValueAnimator.INFINITE);
        scaleYanim.setRepeatCount(ValueAnimator.INFINITE);
        // A new set is built on every call, so each call starts its own endless pulse on
        // heartView.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(3000);
        animatorSet.playTogether(scaleXanim, scaleYanim);
        if (animatorSet.isRunning()){
            return;
        }
        animatorSet.start();
    }

    /**
     * 开始播放左右两张图片动画（实现两张图片向外部移动）
     *
     * @param l 左边的imagview  r  右边的imagview
     */
    public static void showTranslationAnim(final View l, final View r, final OnAnimaEndListener animaEndListener) {
        // Left view moves 230 px right and right view 230 px left, both in 1000 ms. Only the left
        // animator has the end listener, which covers both because the durations match; the
        // listener must be non-null.
        ObjectAnimator translationl_1 = ObjectAnimator.ofFloat(l, "translationX", 0f, 230);
        ObjectAnimator translationr_1 = ObjectAnimator.ofFloat(r, "translationX", 0f, -230);
        translationl_1.setDuration(1000);
        translationr_1.setDuration(1000);
        translationl_1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animaEndListener.onAnimEnd(animation);
            }
        });
        translationl_1.start();
        translationr_1.start();
    }

    /**
     * 两张图片向里部移动
     *
     * @param l 左边的imagview  r  右边的imagview
     */
    public static void showOrginalView(View l, View r) {
        // Brings both views back from ±230 px to their rest position in 200 ms, undoing
        // showTranslationAnim.
        ObjectAnimator transa = ObjectAnimator.ofFloat(l, "translationX", 230, 0f);
        ObjectAnimator translationr_2 = ObjectAnimator.ofFloat(r, "translationX", -230, -0f);
        transa.setDuration(200);
        translationr_2.setDuration(200);
        transa.start();
        translationr_2.start();
    }

    /**
     * 动态显示view，从中心放大到原样
     */
    public static void showScaleAnim(View v, OnAnimaEndListener animaEndListener) {
        // Scales from 0 to full size about the view's centre over 2000 ms; setFillAfter keeps the
        // full-size final frame after it ends.
        ScaleAnimation anima = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anima.setDuration(2000);
        anima.setFillAfter(true);
        anima.setRepeatCount(0);
        anima.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view Animation has no Animator, so null is passed; the listener itself must be
                // non-null.
                animaEndListener.onAnimEnd(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(anima);
    }

    /**
     * view横向翻转动画
     *
     * @param top 消失的一方
     * @param low 显示的一方
     */
    public static void FlipAnimatorXViewShow(final View top,final View low,long time){
        // The flip runs in two halves of time ms each: top turns to 90° (edge-on), then is hidden
        // while low turns from -90° to 0°.
        ObjectAnimator animator1= ObjectAnimator.ofFloat(top,"rotationX",0f,90f);
        final ObjectAnimator animator2=ObjectAnimator.ofFloat(low,"rotationX",-90f,0f);
        // Tension 2.0 lets low swing past 0° and settle back, giving a bounce at the end of the
        // flip.
        animator2.setInterpolator(new OvershootInterpolator(2.0f));
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The second half starts only here, so low does not move until top is edge-on; low
                // is made visible just after its animator starts.
                top.setVisibility(View.GONE);
                animator2.setDuration(time).start();
                low.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator1.setDuration(time).start();
    }

    /**
     * 左右摇摆
     */
    public static Animation shakeAnimation(int counts) {
        // Rotates about the view's centre; CycleInterpolator maps progress t to sin(2π·counts·t),
        // so the angle swings between -20° and +20°. With counts 3, three full swings fit into
        // each 3000 ms pass (one per second), repeating without end.
        Animation translateAnimation = new RotateAnimation(0f, 20f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        CycleInterpolator cycleInterpolator = new CycleInterpolator(counts);
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        translateAnimation.setDuration(3000);
        return translateAnimation;
    }

    public static Animation translationXAnim(Context context, View v) {
        // Offsets are relative to the view's own place: from 200 px left to screenWidth + 20 px
        // right over 20 s, forever. On a 1080 px screen that is 1300 px, about 65 px per second.
        // setAnimation plus startNow begins it at once.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        Animation translationAnim = new TranslateAnimation(-200, screenWidth + 20, 0, 0);
        translationAnim.setDuration(20000);
        translationAnim.setRepeatCount(Animation.INFINITE);
        v.setAnimation(translationAnim);
        translationAnim.startNow();
        return translationAnim;
    }

    /**
     * Overload resolution picks this version whenever the argument is typed ImageView. That keeps
     * the loop going: this pass moves right, its end starts the return pass in
     * translationXAnimTwo, and that pass's end calls back here.
     */
    public static Animation translationXAnim(Context context, final ImageView v) {
        v.setImageResource(R.mipmap.icon_duck);
        int screenWidth = ScreenUtils.getScreenWidth(context);

        // Moves from -300 to screenWidth - 50 px in 20 s, which is 1330 px for width 1080;
        // fill-after holds the view at the far end until the return pass replaces the animation.
        Animation translationAnim = new TranslateAnimation(-300, screenWidth - 50, 0, 0);
        translationAnim.setDuration(20000);
        translationAnim.setFillEnabled(true);
        translationAnim.setFillAfter(true);

        translationAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                translationXAnimTwo(context, v);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.setAnimation(translationAnim);
        translationAnim.startNow();
        return translationAnim;
    }

    private static Animation translationXAnimTwo(final Context context, final ImageView v) {
        // Swaps to the second image and runs the reverse path, from screenWidth - 50 back to -300
        // px in 20 s.
        v.setImageResource(R.mipmap.iv_duck_two);
        int screenWidth = ScreenUtils.getScreenWidth(context);

        Animation translationAnim = new TranslateAnimation(screenWidth - 50, -300, 0, 0);
        translationAnim.setDuration(20000);
        translationAnim.setFillEnabled(true);
        translationAnim.setFillAfter(true);

        v.setAnimation(translationAnim);
        translationAnim.startNow();
        v.setAnimation(translationAnim);
        translationAnim.startNow();

        // Set right after startNow but long before the 20 s end, so the end callback still
        // restarts the rightward pass.
        translationAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                translationXAnim(context, v);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return translationAnim;
    }
}
