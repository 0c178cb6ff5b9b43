/*
 * Shows the love-lock result after payment: it reads an order number and/or a lock id from the
 * intent, fetches the lock detail, and fills the on-screen layout with it. When an order number
 * was passed, the fetch waits two seconds; otherwise it runs at once. Once the detail is loaded,
 * the share button and the title's right button build the same image: they inflate a separate
 * share layout, bind the lock info, tip text and a share code into it, and capture its scroll
 * view. The share button then opens a share dialog, while the title button saves the image after a
 * storage permission check. The other button sends a share request for the lock id.
 */
package com.ld.cupidlove.activity.love.lock;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.LoveLockBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.databind.impl.LoveLockResultBindDataImpl;
import com.ld.cupidlove.databind.impl.ShareCodeBindImpl;
import com.ld.cupidlove.entity.LoveLockEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.FileUtil;
import com.ld.cupidlove.utils.ScreenShotUtils;
import com.ld.cupidlove.utils.ToastFactory;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.share.ContentShare;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PermissionUtils;

/**
 * 描述：爱情锁支付结果页
 */
public class LoveLockPaySuccessActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.btn_shareLove)
    SelectorView btnShareLove;
    @BindView(R.id.btn_share)
    Button btnShare;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    /**
     * Comes from the intent, then is replaced by the id in the fetched detail; shareLoveLock sends
     * whichever value is current.
     */
    private String loveLockId;
    /**
     * Null until getLoveLockDetail succeeds; sharing or saving does nothing until then.
     */
    private LoveLockEntity loveLockEntity;
    //订单号
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_lock_pay_success;
    }


    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The pay screen passes only ORDER_NO, so on that path loveLockId starts out null and
            // the detail is looked up by order number.
            orderNo = bundle.getString("ORDER_NO");
            loveLockId = bundle.getString("loveLockId");
        }

        btnShareLove.setOnClickListener(v -> shareLoveLock());
        btnShare.setOnClickListener(v -> showShareDialog());

        initTitleClickListener();
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(orderNo)) {//带订单号进入时，延时请求数据
            showWaitDialog();
            // 2 * 1000 is a 2000 ms delay posted on the activity's handler; the wait dialog stays
            // up through both the delay and the request.
            handler.postDelayed(this::getLoveLockDetail, 2 * 1000);
        } else {
            showWaitDialog();
            getLoveLockDetail();
        }
    }

    /**
     * 分享爱情锁
     */
    private void shareLoveLock() {
        showWaitDialog();
        // Sends the current loveLockId; the result only produces a toast and changes no state
        // here.
        LoveLockBo.shareLoveLock(mActivity, loveLockId, "", new NetResultCallBack() {
            @Override
            public void onSuccess(int requestId, CurrentBean info) {
                dismissWaitDialog();
                ToastFactory.toastShort(mActivity, "分享成功");
            }

            @Override
            public void onFail(int requestId, CurrentBean info) {
                dismissWaitDialog();
                ToastFactory.toastShort(mActivity, info.getErrorMsg());
            }
        });
    }


    private void initTitleClickListener() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View view) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View view) {
                if (loveLockEntity == null) {
                    return;
                }
                // The save runs inside the permission callback, after WRITE_EXTERNAL_STORAGE has
                // been requested.
                PermissionUtils.getInstance().checkPermission(mActivity, (requestCode, deniedParam) -> {
                    final Bitmap bitmap = getShareFinalBitmap();
                    showWaitDialog();
                    // The current time in milliseconds is used as the file name, so each save
                    // writes a new picture; nothing is shown if the save fails.
                    boolean saved = FileUtil.savePicture(mContext, bitmap, System.currentTimeMillis() + "");
                    dismissWaitDialog();
                    if (saved) {
                        showToast("保存成功");
                    }
                }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        });
    }


    //获取爱情锁详情
    private void getLoveLockDetail() {
        // Both loveLockId and orderNo are sent, and either may be null depending on how the screen
        // was opened.
        LoveLockBo.getLoveLockDetail(mContext, loveLockId, orderNo, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestId, CurrentBean info) {
                dismissWaitDialog();
                loveLockEntity = JSONUtil.getObj(info.getDataString(), LoveLockEntity.class);
                // Taking the id from the entity gives shareLoveLock an id even when the screen was
                // opened with only an order number.
                loveLockId = loveLockEntity.getId();
                // Fills ll_parent, the visible layout, from the stored entity.
                bindResultBaiscInfo(ll_parent);
            }

            @Override
            public void onFail(int requestId, CurrentBean info) {
                dismissWaitDialog();
                showToast(info.getErrorMsg());
            }
        });
    }


    /**
     * 分享
     */
    private void showShareDialog() {
        ContentShare contentShare = new ContentShare(mContext);
        Bitmap bitmap = getShareFinalBitmap();
        // A null bitmap means the detail has not loaded, and then no dialog opens.
        if (bitmap != null) {
            contentShare.setShareBitmap(bitmap);
            DialogManager.getInstance().showShareDialog(mContext, contentShare);
        }
    }

    /**
     * 获取最终的分享截图
     */
    final Bitmap getShareFinalBitmap() {
        if (loveLockEntity == null) {
            return null;
        }
        // The share layout is inflated without a parent, so it is never shown and exists only to
        // be drawn into the bitmap.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_love_lock_share, null);
        ScrollView scrollView = view.findViewById(R.id.scroll_view);
        // Uses the same binder as the visible page, so the image shows the same lock info.
        bindResultBaiscInfo(view);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        UserInfo fromUserInfo = loveLockEntity.getFromUser();
        UserInfo toUserInfo = loveLockEntity.getToUser();
        tvTips.setText(String.format("%s和%s已成功锁上了区块链爱情锁！让爱在数字空间天长地久，永结同心！", fromUserInfo.getNickName(), toUserInfo.getNickName()));

        //分享的二维码
        new ShareCodeBindImpl().startBind(mContext, null, new BaseViewHolder(view));
        // The share code is bound with null data just above. All binding happens before the view
        // is laid out at screen width and a 90 dp value, because a parentless view has no size
        // until it is measured and laid out, so layout must come before the capture.
        AppUtils.layoutView(view, ScreenUtils.getScreenWidth(mContext), DisplayUtil.dip2px(mContext, 90));
        // Only the scroll view is captured, not the whole inflated root.
        Bitmap finalBitmap = ScreenShotUtils.getBitmapByView(scrollView);
        return finalBitmap;
    }

    /**
     * 爱情锁基本信息填充
     */
    private void bindResultBaiscInfo(View view) {
        // The holder wraps whichever root is passed in, so one binder serves both ll_parent and
        // the share layout.
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        new LoveLockResultBindDataImpl().startBind(mContext, loveLockEntity, viewHolder);
    }
}
