package com.alranex.android.geek.countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A countdown that either drives a "send code" button (it shows the seconds left and stays
 * disabled until the end, then gets its own text back) or reports each tick and the end to an
 * OnTickListener.
 */
public class GeekCountDownTimer extends CountDownTimer {

    private TextView textView;
    private CharSequence text;
    private OnTickListener onTickListener;

    public GeekCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public GeekCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText();
    }

    public void setOnTickListener(OnTickListener onTickListener) {
        this.onTickListener = onTickListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            textView.setEnabled(false);
            textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
        }
        if (onTickListener != null) onTickListener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            textView.setText(text);
            textView.setEnabled(true);
        }
        if (onTickListener != null) onTickListener.finish();
    }

    public interface OnTickListener {
        void onTick(long millisUntilFinished);

        void finish();
    }
}
