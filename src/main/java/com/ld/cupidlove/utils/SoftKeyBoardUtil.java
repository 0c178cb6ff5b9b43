/*
 * Infers when the soft keyboard opens or closes by watching the visible height of an activity's
 * window. The constructor hooks a global-layout listener on the decor view. Each layout pass
 * compares the visible frame height with the last recorded height and reports jumps of more than
 * 200 pixels to the listener. setListener is the entry point: it builds the helper and attaches
 * the callback. The layout listener keeps a reference to the helper, so callers need not hold one.
 */
package com.ld.cupidlove.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardUtil {

    private View rootView; //activity的根视图
    /**
     * Last visible height, used as the baseline; 0 means no layout pass has been seen yet.
     */
    int rootViewVisibleHeight; //纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardUtil(final Activity context) {
        // 获取activity的根视图
        rootView = context.getWindow().getDecorView();

        // 监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        //获取当前根视图在屏幕上显示的大小
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);
                        int visibleHeight = r.height();

                        // The first pass only records a baseline, so it never reaches the
                        // listener, even if the listener is not yet set.
                        if (rootViewVisibleHeight == 0) {
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                        //根视图显示高度没有变化，可以不用处理
                        if (rootViewVisibleHeight == visibleHeight) {
                            return;
                        }

                        //根视图显示高度变小超过200，可以看做软键盘显示了
                        if (rootViewVisibleHeight - visibleHeight > 200) {
                            if (onSoftKeyBoardChangeListener != null) {
                                onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                            }
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                        //根视图显示高度变大超过200，可以看做软键盘隐藏了
                        if (visibleHeight - rootViewVisibleHeight > 200) {
                            if (onSoftKeyBoardChangeListener != null) {
                                onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                            }
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }
                    }
                });
    }

    /**
     * 软键盘的隐藏和显示的接口回调
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Private; callers attach the listener through setListener.
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public static void setListener(Activity content, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardUtil softKeyHelper = new SoftKeyBoardUtil(content);
        softKeyHelper.setOnSoftKeyBoardChangeListener(listener);
    }


}
