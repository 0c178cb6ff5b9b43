/*
 * Shows a love-lock code image and lets the user ask the server to start the lock, then counts
 * down while waiting for the other side. A button tap calls startLoveLock, or resetLoveLock once a
 * countdown has run out. Either call, on success, disables the button and starts a once-per-second
 * countdown on the inherited handler. An event-bus event of type 17 copies its toInputName into
 * the lock info and opens LoveLockSuccessAnimActivity.
 */
package com.ld.cupidlove.activity.love.lock;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.LoveLockBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.LoveLockPushInfo;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.util.ArrayList;

/**
 * 发起请求启动爱情锁
 */

public class LoveSendStarLockActivity extends NewBaseActivity {
  @BindView(R.id.title) TitleBar title;
  @BindView(R.id.tv_tips) BubbleTextView tvTips;
  @BindView(R.id.iv_code) ImageView iv_code;
  @BindView(R.id.btn_sure) SelectorView btnSure;
  /**
   * Read from the DATA extra in initView, and later passed on as the payload of the success
   * screen.
   */
  private LoveLockPushInfo loveLockPushInfo;
  /**
   * Seconds left in the wait; it goes back to 60 when it reaches zero.
   */
  private int downTime = 60;
  /**
   * Set once a countdown ends, so the next tap restarts the lock instead of starting it.
   */
  private boolean isReset;

  @Override public void initView() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      loveLockPushInfo = (LoveLockPushInfo) extras.getSerializable("DATA");
      String url = StringUtils.getRealPicThumbUrl(loveLockPushInfo.getLoveLockImage());
      GeekBitmap.display(mContext, iv_code, url);

      // Tapping the thumbnail opens the image viewer at index 0 with the raw image path, not the
      // thumbnail URL.
      iv_code.setOnClickListener(view -> {
        ArrayList<String> datas = new ArrayList<>();
        datas.add(loveLockPushInfo.getLoveLockImage());
        ImageScanMananger.scanBigImage(mContext, 0, datas);
      });
    }
  }

  @Override public void initData() {
    btnSure.setOnClickListener(view -> {
      if (isReset) {
        resetLoveLock();
      } else {
        startLoveLock();
      }
    });
  }

  private void startLoveLock() {
    showWaitDialog();
    LoveLockBo.startLoveLock(
        mContext,
        SharedPreferenceUtil.getStringValue("LOCK_KEY", ""),
        new NetResultCallBack() {
          @SuppressLint("SetTextI18n") @Override public void onSuccess(int requestCode, CurrentBean bean) {
            // The first label shows the full 60s, and the first tick one second later shows 59s.
            btnSure.setText("等待对方启动爱情锁(" + downTime + "s)");
            btnSure.setEnabled(false);
            postDownTimeMsg();
            dismissWaitDialog();
          }

          @Override public void onFail(int requestCode, CurrentBean bean) {
            showToast(bean.getErrorMsg());
            dismissWaitDialog();
          }
        });
  }

  private void resetLoveLock() {
    showWaitDialog();
    LoveLockBo.reStartLoveLock(
        mContext,
        SharedPreferenceUtil.getStringValue("LOCK_KEY", ""),
        new NetResultCallBack() {
          @SuppressLint("SetTextI18n") @Override public void onSuccess(int requestCode, CurrentBean bean) {
            btnSure.setText("等待对方启动爱情锁(" + downTime + "s)");
            btnSure.setEnabled(false);
            postDownTimeMsg();
            dismissWaitDialog();
          }

          @Override public void onFail(int requestCode, CurrentBean bean) {
            showToast(bean.getErrorMsg());
            dismissWaitDialog();
          }
        });
  }

  private void postDownTimeMsg() {
    // Each tick reposts itself, so a countdown of 60 takes sixty posts. For example, 3 drops to 2
    // and shows (2s), while 1 drops to 0, which ends the run and enables the button again.
    handler.postDelayed(() -> {
      downTime--;
      if (downTime == 0) {
        isReset = true;
        downTime = 60;

        // Clears every pending callback and message on the handler, which stops any further ticks.
        handler.removeCallbacksAndMessages(null);
        btnSure.setText("重启爱情锁");
        btnSure.setEnabled(true);
      }
      else {
        btnSure.setText(String.format("等待对方启动爱情锁(%ss)", downTime));
        postDownTimeMsg();
      }
    }, 1000);
  }

  @Override public void onGetEventBusData(EventBean event) {
    super.onGetEventBusData(event);

    ContentValues values = event.getValues();
    if (values == null) return;

    // Only events whose type is 17 are acted on; the base class has already seen every event
    // before this check.
    int lockType = values.getAsInteger("type");
    if (17 == lockType) {
      String toInputName = values.getAsString("toInputName");

      loveLockPushInfo.setToInputName(toInputName);
      Bundle bundle = new Bundle();
      bundle.putSerializable("DATA", loveLockPushInfo);
      startActivity(LoveLockSuccessAnimActivity.class, bundle);
      // Finishing removes this screen, so back navigation from the success screen does not return
      // to the waiting state.
      finish();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_love_lock_send_start_lock;
  }
}
