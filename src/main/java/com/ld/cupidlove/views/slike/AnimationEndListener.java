/*
 * Callback that receives the AnimationFrame whose animation has ended.
 */
package com.ld.cupidlove.views.slike;

public interface AnimationEndListener {

    void onAnimationEnd(AnimationFrame frame);
}
