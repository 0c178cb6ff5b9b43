/*
 * A CountDownTimer that locks a button-like TextView while it counts. Every tick disables the view
 * and shows the whole seconds left; finishing re-enables it and shows finishTip. The owner must
 * call start().
 */
package com.ld.cupidlove.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * description:按钮的倒计时控制
 */

public class TimeDown extends CountDownTimer {
    private TextView submitView;

    private String finishTip="";
    // 构造方法参数 1 为总时长，2为计时的时间间隔
    public TimeDown(long millisInFuture, long countDownInterval,TextView submitView,String finishTip) {
        super(millisInFuture, countDownInterval);
        this.submitView=submitView;
        this.finishTip=finishTip;
    }

    @Override
    // 计时结束
    public void onFinish() {
        submitView.setText(finishTip);
        submitView.setEnabled(true);
    }

    @Override
    // 计时时的显示方式
    public void onTick(long millisUntilFinished) {
        submitView.setEnabled(false);
        // Integer division truncates, so 59500 ms left shows "59s".
        submitView.setText(millisUntilFinished/1000+"s");
    }

}
