/*
 * Swallows any touch gesture that starts within one second of the last accepted press, using one
 * static timestamp that every activity built on this base shares.
 */
package com.ld.cupidlove;

import android.view.MotionEvent;

import com.ld.cupidlove.activity.base.BaseActivity;

/**
 * Description：防快速连续点击
 */
public class FastDoubleClickActivity extends BaseActivity {
    private static long lastClickTime;//上一次点击的时间

    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;

        // Rejected presses leave lastClickTime alone, so after an accepted press at 0 ms, presses
        // at 500 and 1200 ms give true, then false.
        if (0 < timeD && timeD < 1000) {//如果本次点击时间距上次点击时间不超过1秒,即判定为快速双击
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Consuming ACTION_DOWN keeps the press from reaching any view.
                if(isFastDoubleClick()){
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
