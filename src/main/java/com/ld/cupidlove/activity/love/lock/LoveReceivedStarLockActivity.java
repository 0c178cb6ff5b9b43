/*
 * Screen for the partner who receives a love lock. showViewData reads "TYPE" and the "DATA" push
 * info, then shows the lock photo. It opens either a waiting view when TYPE equals WAIT_START_LOCK
 * or a view with a 60-second countdown and a start button. The button calls
 * LoveLockBo.startLoveLock with the "LOCK_KEY" saved by the QR code screen, and on success opens
 * the success animation as "receive". The countdown runs on the shared handler as a one-second
 * runnable that posts itself again until delayTime reaches 0, then shows the timeout view. Each
 * view switch clears pending handler messages. New intents and restart or start events rebuild the
 * view.
 */
package com.ld.cupidlove.activity.love.lock;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.LoveLockBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.LoveLockPushInfo;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.CircularProgressView;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.ArrayList;

public class LoveReceivedStarLockActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_tips)
    BubbleTextView tvTips;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.btn_sure)
    SelectorView btnSure;
    @BindView(R.id.tv_downTime)
    TextView tvDownTime;
    @BindView(R.id.progress)
    CircularProgressView progress;
    @BindView(R.id.rl_downTime)
    RelativeLayout rlDownTime;

    /**
     * Any value other than WAIT_START_LOCK, null included, leads to the countdown view.
     */
    private String type;

    public static final String WAIT_START_LOCK = "waitStartLocl";//等待对方启动爱情锁（已住锁）

    public static final String WAIT_MY_START_LOCK = "waitMyStartLocl";//等待我启动爱情锁（对方已住锁，我自己未住锁）

    /**
     * Seconds left in the countdown; it is set back to 60 on timeout and when the countdown starts.
     */
    private int delayTime = 60;

    /**
     * Counts elapsed ticks; the ring shows 60 minus this, for example 57 after three ticks.
     */
    private int progressValue = 0;

    /**
     * Comes from the "DATA" extra; it supplies the photo, is forwarded to the success screen, and
     * its sender name can be updated by an event.
     */
    LoveLockPushInfo loveLockPushInfo;

    @Override
    public void initView() {
        Intent intent = getIntent();
        showViewData(intent);
    }

    @SuppressLint("SetTextI18n")
    private void showViewData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            type = bundle.getString("TYPE");
            loveLockPushInfo = (LoveLockPushInfo) bundle.getSerializable("DATA");
            GeekBitmap.display(mContext, ivCode, StringUtils.getRealPicThumbUrl(loveLockPushInfo.getLoveLockImage()));
            // Tapping opens the full image as the only entry of a one-item list, starting at index
            // 0.
            ivCode.setOnClickListener(v -> {
                ArrayList<String> list = new ArrayList<>();
                list.add(loveLockPushInfo.getLoveLockImage());
                ImageScanMananger.scanBigImage(mContext, 0, list);
            });

            if (WAIT_START_LOCK.equals(type)) {
                showWaitOtherStartLockView();
            } else {
                showWaitMyStartLockView();
            }
        }
    }

    /**
     * 显示等待他人启动 爱情锁界面
     */
    @SuppressLint("SetTextI18n")
    private void showWaitOtherStartLockView() {
        // A countdown still running from the other view stops here.
        handler.removeCallbacksAndMessages(null);
        btnSure.setVisibility(View.GONE);
        rlDownTime.setVisibility(View.GONE);
        tvTips.setText("看，TA已经传了一张爱的合影呢，戳一下照片放大看一下吧～请耐心等待对方启动爱情锁哦，再坚持一下就能成功锁定爱情啦！");
    }

    /**
     * 显示等待自己启动 爱情锁界面
     */
    @SuppressLint("SetTextI18n")
    private void showWaitMyStartLockView() {
        btnSure.setVisibility(View.VISIBLE);
        rlDownTime.setVisibility(View.VISIBLE);
        tvTips.setText("真爱倒计时已经开始了！快快快！再不启动爱情锁就来不及了！完成这一步，就是见证奇迹的时刻！");
        btnSure.setText("我愿与Ta永结同心，启动爱情锁");
        btnSure.setOnClickListener(v -> {
            // Reads the key stored by LoveLockQrCodeActivity, or "" if none was ever saved.
            LoveLockBo.startLoveLock(mContext, SharedPreferenceUtil.getStringValue("LOCK_KEY", ""),
                    new NetResultCallBack<String>() {
                        @Override
                        public void onSuccess(int code, CurrentBean<String> result) {
                            dismissWaitDialog();
                            Bundle bundle = new Bundle();
                            // "receive" makes LoveLockSuccessAnimActivity stay after its animation
                            // instead of going on to payment.
                            bundle.putString("TYPE", "receive");
                            bundle.putSerializable("DATA", loveLockPushInfo);
                            startActivity(LoveLockSuccessAnimActivity.class, bundle);
                            finish();
                        }

                        @Override
                        public void onFail(int code, CurrentBean<String> result) {
                            showToast(result.getErrorMsg());
                            dismissWaitDialog();
                        }
                    });

        });
        // Each call clears any pending ticks and starts the countdown again from 60, for example
        // when the view is shown again by event 15 or 16.
        handler.removeCallbacksAndMessages(null);
        delayTime = 60;
        progressValue = 0;
        sendDownTimeHandler();
    }

    /**
     * 显示启动超时 爱情锁界面
     */
    private void showStartLockTimeOutView() {
        // Resets the counters without posting a tick; the countdown area stays visible showing its
        // last "0s".
        delayTime = 60;
        progressValue = 0;
        btnSure.setVisibility(View.GONE);
        tvTips.setText("好可惜，刚刚错过了成功上锁的机会！不要丧气，请耐心等待对方重新启动爱情锁，下一个机会马上就来");
        handler.removeCallbacksAndMessages(null);
    }

    private void sendDownTimeHandler() {
        // Each tick runs one second later, for example the first shows "59s" with the ring at 59,
        // and the sixtieth reaches 0 and shows the timeout view.
        handler.postDelayed(() -> {
            delayTime--;
            tvDownTime.setText(String.format("%ss", delayTime));
            progressValue++;
            progress.setProgress(60 - progressValue);
            if (delayTime == 0) {
                progress.setProgress(0);
                showStartLockTimeOutView();
            } else {
                sendDownTimeHandler();
            }
        }, 1000);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The same activity is reused, so the view is rebuilt from the new intent's extras.
        showViewData(intent);
    }

    @Override
    public void onGetEventBusData(EventBean bean) {
        super.onGetEventBusData(bean);
        ContentValues values = bean.getValues();
        if (values == null) return;
        int type = values.getAsInteger("type");

        if (EventMsgManger.LOVE_LOCK_SEND_RESTART_SUCCESS == type) {
            showWaitMyStartLockView();
        } else if (EventMsgManger.LOVE_LOCK_SEND_START_SUCCESS == type) {
            showWaitMyStartLockView();
            // Updated after the view switch; the start button reads loveLockPushInfo only when
            // tapped, so it passes on the new sender name.
            loveLockPushInfo.setFromInputName(values.getAsString("fromInputName"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_lock_received_start_lock;
    }

    /**
     * Nothing to load here, because initView has already built the whole screen from the intent.
     */
    @Override
    public void initData() {
    }
}
