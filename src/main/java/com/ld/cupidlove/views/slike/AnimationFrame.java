/*
 * Frame animation contract: prepared with sizes and a bitmap provider, then polled through
 * nextFrame for elements to draw.
 */
package com.ld.cupidlove.views.slike;

import java.util.List;

public interface AnimationFrame {

    void prepare(int numxOfFrame, int numyOfWorld, BitmapProvider.Provider ap);

    void reset();

    void setAnimationEndListener(AnimationEndListener listener);

    boolean isRunning();

    List<Element> nextFrame(long gameTime);

    int getType();

    boolean onlyOne();
}
