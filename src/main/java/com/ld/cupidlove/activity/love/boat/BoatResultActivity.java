/*
 * Shows one love-boat result and lets the user share, save or sync it. initData reads "loveBoatId"
 * from the intent extras and fetches the detail. On success the reply is parsed into a BoatEntity,
 * the title is set from its point, the result is bound into ll_parent, and a second, unattached
 * share layout is built from the same data. The share and save buttons capture that share layout's
 * scroll view as a bitmap the first time either is used. The bitmap is cached in shareBitmap and
 * reused for later shares and saves. The title's right button opens a sync popup whose text is
 * sent with BoatBo.shareTa.
 */
package com.ld.cupidlove.activity.love.boat;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.BoatBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.callback.OnLoadListener;
import com.ld.cupidlove.callback.OnSavePictureListener;
import com.ld.cupidlove.databind.impl.LoveBoatResultBindImpl;
import com.ld.cupidlove.databind.impl.ShareCodeBindImpl;
import com.ld.cupidlove.entity.BoatEntity;
import com.ld.cupidlove.entity.PointsInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.FileUtil;
import com.ld.cupidlove.utils.ScreenShotUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.share.ContentShare;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alranex.android.geek.utils.JSONUtil;

public class BoatResultActivity extends NewBaseActivity {
    @BindView(R.id.btn_recommend)
    SelectorView btnRecommend;
    @BindView(R.id.btn_share)
    DefaultBtnStyleView btn_share;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * May be null when the intent carried no extras. It is passed unchanged to every BoatBo call.
     */
    private String loveBoatId;
    private BoatEntity boatEntity;
    /**
     * Stays null until the detail request succeeds, so until then both share and save return
     * without doing anything.
     */
    private ScrollView shareScrollView;
    /**
     * Filled by the first capture and never cleared, so later shares and saves reuse that same
     * image.
     */
    private Bitmap shareBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_result;
    }

    @Override
    public void initView() {
        // Only wires listeners here; all data loading starts in initData.
        initClickListener();
        initTitleListener();
    }

    @Override
    public void initData() {
        // If extras is null, loveBoatId stays null, but the detail request is still sent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loveBoatId = extras.getString("loveBoatId");
        }
        getData();
    }

    private void initClickListener() {
        ClickUtils.viewClick(btn_share, view -> showShareDialog());
        ClickUtils.viewClick(btnRecommend, view -> savePicture());
    }

    /**
     * Posts this result to the hall. The wait dialog is dismissed in both callbacks, so it closes
     * whether the request succeeds or fails.
     */
    private void shareToHall() {
        showWaitDialog();
        BoatBo.shareToHall(mContext, loveBoatId, new NetResultCallBack() {
            @Override
            public void onSuccess(int i, CurrentBean currentBean) {
                dismissWaitDialog();
                showToast("分享成功");
            }

            @Override
            public void onFail(int i, CurrentBean currentBean) {
                dismissWaitDialog();
                showToast(currentBean.getErrorMsg());
            }
        });
    }

    private void initTitleListener() {
        //右侧按钮:同步
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View view) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View view) {
                // The popup hands its result back as a tag that is cast to String. Any other tag
                // type would throw ClassCastException here.
                DialogManager.getInstance().showSynBoatPop(mContext, tag -> startSynBoat((String) tag));
            }
        });
    }

    /**
     * 同步
     */
    final void startSynBoat(String synContent) {
        // Sends the text chosen in the sync popup together with loveBoatId. On failure, the
        // server's error message is shown as a toast.
        showWaitDialog();
        BoatBo.shareTa(mContext, loveBoatId, synContent, new NetResultCallBack() {
            @Override
            public void onSuccess(int i, CurrentBean currentBean) {

                showToast("同步成功");
                dismissWaitDialog();

            }

            @Override
            public void onFail(int i, CurrentBean currentBean) {
                dismissWaitDialog();
                showToast(currentBean.getErrorMsg());
            }
        });
    }

    /**
     * 保存图片
     */
    private void savePicture() {
        // Before the detail has loaded there is no share layout to capture, so the click is
        // ignored.
        if (shareScrollView == null) {
            return;
        }
        if (shareBitmap != null) {
            savaShareBitmap();
        } else {
            // Saving queues the capture through the inherited handler. Sharing, below, starts the
            // capture directly.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //开始截屏
                    ScreenShotUtils.getAsyncBitmapByView(shareScrollView, new OnLoadListener() {

                        @Override
                        public void onPrepare() {
                            showWaitDialog();
                        }

                        @Override
                        public void onFinish(Bitmap bitmap) {
                            // Caching here means a later share skips the capture. The save path
                            // leaves the wait dialog to savaShareBitmap, which shows it again and
                            // dismisses it.
                            shareBitmap = bitmap;
                            savaShareBitmap();
                        }
                    });
                }
            });
        }
    }

    /**
     * Writes shareBitmap through FileUtil.savePicture. Both onFinish and onSuccess dismiss the
     * wait dialog, but the "saved" toast appears only in onSuccess.
     */
    private void savaShareBitmap() {
        //保存图片到本地
        FileUtil.savePicture(mActivity, shareBitmap, new OnSavePictureListener() {


            @Override
            public void onPrepare() {
                showWaitDialog();
            }

            @Override
            public void onFinish() {
                dismissWaitDialog();

            }

            @Override
            public void onSuccess() {
                dismissWaitDialog();
                showToast("保存成功");

            }
        });
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog() {
        // Same guard as savePicture: with no share layout yet, the share button does nothing.
        if (shareScrollView == null) {
            return;
        }
        if (shareBitmap != null) {
            showShare();
        } else {
            ScreenShotUtils.getAsyncBitmapByView(shareScrollView, new OnLoadListener() {

                @Override
                public void onPrepare() {
                    showWaitDialog();
                }

                @Override
                public void onFinish(Bitmap bitmap) {
                    // The wait dialog is dismissed before the share dialog opens, so the two never
                    // overlap.
                    shareBitmap = bitmap;
                    dismissWaitDialog();
                    showShare();
                }
            });
        }
    }

    private void showShare() {
        // A new ContentShare is built on every share, but it always carries the cached bitmap.
        // Choosing the hall option in the dialog calls shareToHall.
        ContentShare contentShare = new ContentShare(mContext);
        contentShare.setShareBitmap(shareBitmap);
        DialogManager.getInstance().showShareHasHallDialog(mContext, contentShare, tag -> shareToHall());
    }

    /**
     * Inflates the share layout with no parent, so it is never shown. It is filled with the same
     * result data as the screen, plus a share code bound with null data. AppUtils.layoutView is
     * then given the screen width and 90 dp, converted to pixels, so the unattached view has a
     * size before it is captured.
     */
    private void initShareFinalBitmap() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_love_boat_share, null);
        shareScrollView = view.findViewById(R.id.scroll_view);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        bindResultBaiscInfo(view);
        new ShareCodeBindImpl().startBind(mContext, null, baseViewHolder);
        AppUtils.layoutView(view, ScreenUtils.getScreenWidth(mContext), DisplayUtil.dip2px(mContext, 90f));
    }

    /**
     * Wraps whatever view it is given in a fresh BaseViewHolder, so one binder fills both the
     * on-screen ll_parent and the off-screen share layout.
     */
    private void bindResultBaiscInfo(View view) {
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        new LoveBoatResultBindImpl().startBind(mContext, boatEntity, baseViewHolder);
    }

    /**
     * 获取详情
     */
    private void getData() {
        BoatBo.getBoatDetail(mActivity, loveBoatId, new NetResultCallBack() {
            @Override
            public void onSuccess(int i, CurrentBean currentBean) {
                // If the data cannot be parsed into a BoatEntity, the result is null and nothing
                // below runs. The screen stays unfilled and no message is shown.
                boatEntity = JSONUtil.getObj(currentBean.getDataString(), BoatEntity.class);
                if (boatEntity != null) {
                    PointsInfo pointsInfo = boatEntity.getPoint();
                    title.setTitleName(pointsInfo.getPointName());
                    bindResultBaiscInfo(ll_parent);
                    // Runs only after boatEntity is set, because the share layout is bound from
                    // it; it is what makes shareScrollView non-null.
                    initShareFinalBitmap();
                }
            }

            @Override
            public void onFail(int i, CurrentBean currentBean) {
                showToast(currentBean.getErrorMsg());
            }
        });
    }
}
