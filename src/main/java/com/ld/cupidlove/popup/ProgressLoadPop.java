/*
 * Centre popup showing a simulated progress bar while something is generated. onShow starts a
 * one-second Handler loop that advances the bar. The owner calls loadFinish when the work ends,
 * which jumps to 100 percent, stops the loop and closes the popup.
 */
package com.ld.cupidlove.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 *  进度条加载弹窗
 */
public class ProgressLoadPop extends CenterPopupView {

    private SeekBar seekBar;
    private Handler handler;
    /**
     * Tick counter, starting at 1. The loop stops advancing once it reaches 5.
     */
    private int num = 1;
    private int progress;
    private TextView tv_desc,tv_progress;
    private boolean isFinish;

    public ProgressLoadPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        seekBar = findViewById(R.id.seekbar);
        tv_desc = findViewById(R.id.tv_desc);
        tv_progress = findViewById(R.id.tv_progress);
    }

    @SuppressLint("LongLogTag")
    public void setProgressInfo(String sendNickName,String receiveNickName){
        Log.e("BoatPlay_InputNameActivity","sendNickName--------------"+sendNickName);
        Log.e("BoatPlay_InputNameActivity","receiveNickName--------------"+receiveNickName);
        // The text is set only once the views exist, so a call made before initPopupContent is
        // ignored.
        if(tv_desc != null){
            tv_desc.setText(String.format("%s和%s的游船足迹正在生成...", sendNickName, receiveNickName));
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        handler = new Handler();
        sendMsg();
    }

    @SuppressLint("SetTextI18n")
    private void sendMsg() {
        // On each tick the bar moves to 20, 40, 60 and 80 while the label shows num*25 percent, so
        // 25% on the first tick. The fifth tick sets 99 and schedules nothing more.
        handler.postDelayed(() -> {
            if (!isFinish){
                if (num == 5){
                    seekBar.setProgress(99);
                    tv_progress.setText("99%");
                }else {
                    progress += 20;
                    seekBar.setProgress(progress);
                    tv_progress.setText(String.format("%s%%", num * 25));
                    // Rescheduling before num++ is fine because the next run comes a second later,
                    // after the increment.
                    sendMsg();
                    num++;
                }
            }

        }, 1000);
    }

    @SuppressLint("SetTextI18n")
    public void loadFinish(){
        seekBar.setProgress(100);
        tv_progress.setText("100%");
        isFinish = true;
        // handler is created in onShow, so loadFinish must be called only after the popup is
        // shown. Any tick that still runs does nothing because isFinish is now set.
        handler.removeCallbacksAndMessages(null);
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_progress_load_view;
    }
}
