/*
 * Plays the lock-success animation with the sender's and receiver's names from the "DATA" extra
 * and today's date. initData chains a translation of the two nickname views, swaps llName for
 * rlName, and then plays a scale animation on rlName. When the scale animation ends, every TYPE
 * other than "receive" forwards the same extras to LoveLockPayActivity and closes this screen. An
 * event bus message of type 20 instead replaces the screen with LoveLockPaySuccessActivity,
 * passing the event's loveLockId.
 */
package com.ld.cupidlove.activity.love.lock;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.LoveLockPushInfo;
import com.ld.cupidlove.utils.AnimUtils;
import com.alranex.android.geek.utils.TimeUtil;

/**
 * 爱的加密锁成功锁定 动画显示界面
 */
public class LoveLockSuccessAnimActivity extends NewBaseActivity {

    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_sendName)
    TextView tvSendName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_sendNickName)
    TextView tvSendNickName;
    @BindView(R.id.tv_receiveNickName)
    TextView tvReceiveNickName;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Holds the "TYPE" extra; LoveReceivedStarLockActivity passes "receive" for the partner who
     * started the lock.
     */
    private String type;

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("TYPE");
            // The date is set only when extras exist, so without them tv_time keeps its layout
            // text.
            tv_time.setText(TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy.MM.dd"));
            LoveLockPushInfo startLockInfo = (LoveLockPushInfo) bundle.getSerializable("DATA");
            if (startLockInfo != null) {
                tvReceiveName.setText(startLockInfo.getToInputName());
                tvReceiveNickName.setText(startLockInfo.getToInputName());
                tvSendName.setText(startLockInfo.getFromInputName());
                tvSendNickName.setText(startLockInfo.getFromInputName());
            }
        }
    }

    @Override
    public void initData() {
        // The nested callbacks fix the order: translate, swap layouts, scale, and navigate only
        // after the scale animation ends.
        AnimUtils.showTranslationAnim(tvSendNickName, tvReceiveNickName, animator -> {
            llName.setVisibility(View.GONE);
            rlName.setVisibility(View.VISIBLE);
            AnimUtils.showScaleAnim(rlName, animator1 -> {
                // Written with the constant first, so a null type counts as "not receive" and
                // still goes on to payment.
                if (!"receive".equals(type)) {
                    startActivity(LoveLockPayActivity.class, getIntent().getExtras());
                    finish();
                }
            });

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_lock_success_anim;
    }

    @Override
    public void onGetEventBusData(EventBean bean) {
        super.onGetEventBusData(bean);
        ContentValues values = bean.getValues();
        if (values == null) return;
        int type = values.getAsInteger("type");
        // A type 20 event moves to the payment success screen, carrying loveLockId as its only
        // extra.
        if (20 == type) {
            String loveLockId = values.getAsString("loveLockId");
            Bundle bundle = new Bundle();
            bundle.putString("loveLockId", loveLockId);
            startActivity(LoveLockPaySuccessActivity.class, bundle);
            finish();
        }
    }

    /**
     * 屏蔽返回按钮
     */
    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        return false;
    }
}
