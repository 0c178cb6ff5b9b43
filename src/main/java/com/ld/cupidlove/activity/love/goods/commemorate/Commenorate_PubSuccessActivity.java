/*
 * Shows a published commemorative item, taken either from the serialized record passed in the
 * intent or fetched from the server by id. The same record is bound twice: into the on-screen
 * layout and into a separately inflated layout that is never attached to the window. That
 * off-screen scroll view is captured as a bitmap on the first save or share click and cached, so
 * later clicks reuse it. The record must be set before any binding runs, and save and share do
 * nothing until the off-screen layout exists.
 */
package com.ld.cupidlove.activity.love.goods.commemorate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.VideoCustomActivity;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.databind.impl.VoicePlayDataBindImpl;
import com.ld.cupidlove.bo.GoodsBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.callback.OnLoadListener;
import com.ld.cupidlove.callback.OnSavePictureListener;
import com.ld.cupidlove.databind.impl.LoveCommenorateResultBindImpl;
import com.ld.cupidlove.databind.impl.ShareCodeBindImpl;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.MediaManager;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.FileUtil;
import com.ld.cupidlove.utils.ScreenShotUtils;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.widget.share.ContentShare;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;

/**
 * desc   : 发布成功后展示详情  （纪念商品）
 */
public class Commenorate_PubSuccessActivity extends NewBaseActivity {


    /**
     * Root of the on-screen content that the record's text, pictures, video and voice are bound
     * into.
     */
    @BindView(R.id.ll_parent)
    ViewGroup ll_parent;

    @BindView(R.id.sv_save)
    SelectorView svSave;
    @BindView(R.id.sv_share)
    SelectorView svShare;
    @BindView(R.id.ll_jinian_gone)
    LinearLayout llJinianGone;

    /**
     * Scroll view inside the off-screen share layout; stays null until initShareFinalBitmap runs,
     * and both save and share check it first.
     */
    private ScrollView shareScrollView;
    /**
     * Cached capture of the share layout; once set, save and share reuse it rather than capturing
     * again.
     */
    private Bitmap shareBitmap;
    /**
     * Record being shown: read from the "DATA" extra, then replaced by the parsed detail response
     * when an id is present.
     */
    private GoodsInfoByNfcResponse goodsInfoByNfcResponse;

    VoicePlayDataBindImpl voicePlayDataBind;
    private MediaManager mediaManager; //多媒体管理器
    /**
     * When this is non-empty, initData fetches the record from the server instead of using the
     * passed one.
     */
    private String markId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commenorate_pub_success;
    }

    @Override
    public void initView() {
        // Created before any binding because bindVoiceInfo hands it to the voice binder.
        mediaManager = new MediaManager();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            goodsInfoByNfcResponse = (GoodsInfoByNfcResponse) extras.getSerializable("DATA");
            markId = extras.getString("ID");
            Log.e("NFC_TAG", "发布纪念商品成功-----包含有保存和分享的" + goodsInfoByNfcResponse);
            Log.e("NFC_TAG", "发布纪念商品成功-----包含有保存和分享的" + markId);
        }
    }

    @Override
    public void initData() {
        // An "ID" extra that is missing or "" binds the passed record at once; a non-empty id goes
        // through the network request first.
        if (TextUtils.isEmpty(markId)) {
            bindResultBaiscInfo(ll_parent);
            initShareFinalBitmap();
            Log.e("NFC_TAG", "---------");
        } else {
            getDetail();
            Log.e("NFC_TAG", "**********");
        }
        // Listeners are registered on both branches, so clicks made before the detail arrives
        // return early because shareScrollView is still null.
        ClickUtils.viewClick(svSave, view -> {
            savePicture();
        });
        ClickUtils.viewClick(svShare, view -> {
            showShareDialog();
        });
    }

    /**
     * @详情
     */
    private void getDetail() {
        showWaitDialog();
        GoodsBo.getCommemorateDetail(mContext, markId, new NetResultCallBack() {
            @Override
            public void onSuccess(int resultCode, CurrentBean bean) {
                dismissWaitDialog();
                Log.e("纪念商品", "纪念商品");
                // Parses the response data into the record, then binds the screen and builds the
                // share layout in the same order as the local branch.
                goodsInfoByNfcResponse = JSONUtil.getObj(bean.getDataString(), GoodsInfoByNfcResponse.class);
                bindResultBaiscInfo(ll_parent);
                initShareFinalBitmap();
            }

            @Override
            public void onFail(int errorCode, CurrentBean bean) {
                dismissWaitDialog();
                showToast(bean.getErrorMsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if no binding ran, for example when the detail request failed.
        if (voicePlayDataBind != null) {
            voicePlayDataBind.onDestory();
        }
    }

    /**
     * @弹出分享弹窗
     */
    private void showShareDialog() {
        if (shareScrollView == null) {
            return;
        }
        if (shareBitmap != null) {
            showShare();
        } else {
            // Captures asynchronously: onPrepare shows the wait dialog, and onFinish caches the
            // bitmap, hides the dialog and opens the share sheet.
            ScreenShotUtils.getAsyncBitmapByView(shareScrollView, new OnLoadListener() {
                @Override
                public void onPrepare() {
                    showWaitDialog();
                }

                @Override
                public void onFinish(Bitmap bitmap) {
                    //执行正常的数据加载操作
                    shareBitmap = bitmap;
                    dismissWaitDialog();
                    // 弹出分享框
                    showShare();
                }
            });
        }
    }

    private void showShare() {
        ContentShare contentShare = new ContentShare(mContext);
        contentShare.setShareBitmap(shareBitmap);
        DialogManager.getInstance().showShareDialog(mContext, contentShare);
    }

    /**
     * @截图
     */
    private void initShareFinalBitmap() {
        // Inflated with no parent and never attached, so layoutView is called with the screen
        // width and 90 dp to give its views sizes before they are drawn.
        View inflate = mInflater.inflate(R.layout.save_picture_commenorate_pub_success_view, null);
        shareScrollView = inflate.findViewById(R.id.scroll_view);
        bindResultBaiscInfo(inflate);
        // Binds the share-code section of the off-screen layout, passing null as the data.
        new ShareCodeBindImpl().startBind(mContext, null, new BaseViewHolder(inflate));
        AppUtils.layoutView(inflate, ScreenUtils.getScreenWidth(mContext), DisplayUtil.dip2px(mContext, 90));

    }

    /**
     * @保存图片
     */
    private void savePicture() {
        if (shareScrollView == null) {
            return;
        }
        if (shareBitmap != null) {
            savaShareBitmap();
        } else {
            // Unlike the share path, onFinish here does not hide the wait dialog; savaShareBitmap
            // shows it again and its own callbacks hide it.
            ScreenShotUtils.getAsyncBitmapByView(shareScrollView, new OnLoadListener() {
                @Override
                public void onPrepare() {
                    showWaitDialog();
                }

                @Override
                public void onFinish(Bitmap bitmap) {
                    //执行正常的数据加载操作
                    shareBitmap = bitmap;
                    Log.e("NFC_TAG", "shareBitmap-------------" + shareBitmap);
                    savaShareBitmap();
                }
            });
        }
    }

    private void savaShareBitmap() {
        // Both onFinish and onSuccess hide the wait dialog, but the success toast appears only
        // from onSuccess.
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
     * @动态绑定图片视频语音
     */
    private void bindResultBaiscInfo(View view) {
        // Wrapping any root view in a holder lets the same binders fill both the on-screen and the
        // off-screen layout.
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        new LoveCommenorateResultBindImpl().startBind(mContext, goodsInfoByNfcResponse, baseViewHolder);
        bindVideoInfo(baseViewHolder);
        bindVoiceInfo(baseViewHolder);
    }

    /**
     * @播放语音
     */
    private void bindVoiceInfo(BaseViewHolder baseViewHolder) {
        String voiceTime = goodsInfoByNfcResponse.getVoiceDuration();
        String voiceUrl = goodsInfoByNfcResponse.getVoiceUrl();
        voicePlayDataBind = new VoicePlayDataBindImpl();
        // The duration string is passed through Integer.parseInt, which throws
        // NumberFormatException on null or non-numeric text.
        voicePlayDataBind.onPalyVoice(mContext, Integer.parseInt(voiceTime), voiceUrl, baseViewHolder, null, mediaManager);
    }

    /**
     * @播放视频
     */
    private void bindVideoInfo(BaseViewHolder baseViewHolder) {
        String videoUrl = goodsInfoByNfcResponse.getVideoUrl();
        String videoPre = goodsInfoByNfcResponse.getVideoPic();
        // With an empty video URL the video area keeps its layout state; otherwise rl_video is
        // shown, the picture list is hidden when present, and the cover is loaded from videoPic.
        if (!TextUtils.isEmpty(videoUrl)) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_video);
            RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_pic);
            baseViewHolder.setVisible(R.id.rl_video, true);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            GeekBitmap.display(mContext, imageView, videoPre);
            // Opens VideoCustomActivity with the captured URL as "videoPath" and
            // "isExternalPreviewVideo" set to true.
            ClickUtils.viewClick(imageView, view -> {
                if (mContext != null) {
                    Intent intent = new Intent(mContext, VideoCustomActivity.class);
                    intent.putExtra("videoPath", videoUrl);
                    intent.putExtra("isExternalPreviewVideo", true);
                    mContext.startActivity(intent);
                } else {
                    throw new NullPointerException("Starting the PictureSelector Activity cannot be empty ");
                }
            });
        }
    }
}
