/*
 * Shows the outcome of a love expression, either just after publishing or when reading an existing
 * one. init() reads the launch extras and picks the mode: read-detail, or anything else, which is
 * treated as publish-success. That mode sets the button labels, the description sentence and what
 * the main button does. initData() then loads one ReceiveLoveInfo, by order number or by record
 * id, and fills the basic, video, voice and picture sections from it. For saving and sharing, the
 * scroll view's content is captured as a bitmap and combined with a share-code bitmap. The
 * MediaManager created in init() is released together with the voice binding in onDestroy().
 */
package com.ld.cupidlove.activity.love.express;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.databind.impl.VoicePlayDataBindImpl;
import com.ld.cupidlove.adapter.GridImageResultAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.ReceiveLoveInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.manage.MediaManager;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.FileUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.ScreenShotUtils;
import com.ld.cupidlove.utils.ShareCodeUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.utils.ToastFactory;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.audio.VoiceWaveView;
import com.ld.cupidlove.widget.share.ContentShare;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PermissionUtils;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.view.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：爱情表达结果展示页
 */
public class ExpressLoveResultActivity extends NewBaseActivity {

    /**
     * Values for the TYPE extra. Only TYPE_READ_DETAIL is tested, so any other value, including a
     * missing one, gets the publish-success behaviour in the click handler and in the description
     * text.
     */
    public static final String TYPE_PUB_SUCCESS = "pubSuccess";
    public static final String TYPE_READ_DETAIL = "readDatil";
    public static final String TYPE = "type";

    @BindView(R.id.tv_desc)
    BubbleTextView tvDesc;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_drillNum)
    TextView tvDrillNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_hashNum)
    TextView tvHashNum;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Inflated only by setVideoInfo, and only when the record has a video URL; without one the
     * video section never appears.
     */
    @BindView(R.id.viewStub_video)
    ViewStub viewStubVideo;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_voiceDuration)
    TextView tvVoiceDuration;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.btn_express)
    Button tvExpress;
    @BindView(R.id.tv_share)
    Button tvShare;
    @BindView(R.id.ll_hash)
    LinearLayout ll_hash;
    @BindView(R.id.wave_view)
    VoiceWaveView wave_view;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.iv_sendUserAvatar)
    CircleImageView ivSendUserAvatar;
    @BindView(R.id.iv_recieverUserAvatar)
    CircleImageView ivRecieverUserAvatar;
    @BindView(R.id.tv_recieverUserName)
    TextView tvRecieverUserName;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    /**
     * When non-empty, initData fetches by this order number; otherwise it uses loveRecordId, which
     * getInt leaves at 0 when that extra is absent.
     */
    private String orderNo;
    private int loveRecordId;
    private String type;

    /**
     * Created in init(), passed to the voice binding, and released in onDestroy().
     */
    MediaManager mediaManager;

    /**
     * init() runs first, so the extras are read and the button labels set before the main button,
     * share button and title handlers are attached.
     */
    @Override
    public void initView() {
        init();
        initClickListener();
        initTitleListener();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        mediaManager = new MediaManager();
        if (null != bundle) {
            type = bundle.getString(TYPE);
            orderNo = bundle.getString("ORDER_NO");
            loveRecordId = bundle.getInt("loveArticleId");
            // In read-detail mode the main button starts a new expression and saving moves to the
            // title's right text. Otherwise the main button saves and the right text is cleared.
            // If there are no extras, neither branch runs.
            if (TYPE_READ_DETAIL.equals(this.type)) {
                tvExpress.setText("我也要表达");
                title.setTitleRightText("保存为图片");
            } else {
                tvExpress.setText("保存为图片");
                title.setTitleRightText("");
            }
        }

    }

    /**
     * type is read when the click happens, not when the listener is attached, so it reflects the
     * value set in init().
     */
    private void initClickListener() {
        //我也要表达，或保存为图片
        ClickUtils.viewClick(tvExpress, (v -> {
            if (TYPE_READ_DETAIL.equals(this.type)) {
                Bundle bundle = new Bundle();
                // Extras for ExpressLoveActivity: a fixed scene type, with location display turned
                // off.
                bundle.putString("sceneType", "line_love");
                bundle.putBoolean("isShowLocation", false);
                startActivity(ExpressLoveActivity.class, bundle);
            } else {
                savePicture();
            }
        }));

        tvShare.setOnClickListener((v) -> {
            //分享
            showShareDialog();
        });
    }


    private void initTitleListener() {
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View view) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View view) {
                // Same save path as the main button; in publish-success mode this button's text is
                // empty.
                savePicture();
            }
        });
    }


    private void savePicture() {
        // The capture and save run only inside the permission callback. The file name is the
        // current time in milliseconds, and the toast appears only when FileUtil reports success.
        PermissionUtils.getInstance().checkPermission(mActivity, (requestCode, permissions) -> {
            Bitmap bitmap = getShareFinalBitmap();
            if (FileUtil.savePicture(mContext, bitmap, System.currentTimeMillis() + "")) {
                showToast("保存成功");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Builds the same composite bitmap as saving does; the share dialog opens only if that bitmap
     * is non-null, otherwise nothing visible happens.
     */
    private void showShareDialog() {
        ContentShare contentShare = new ContentShare(mContext);
        Bitmap finalBitmap = getShareFinalBitmap();
        Log.e("TAG", "finalBitmap--------------" + finalBitmap);
        if (finalBitmap != null) {
            contentShare.setShareBitmap(finalBitmap);
            DialogManager.getInstance().showShareDialog(mContext, contentShare);
        }
    }

    private Bitmap getShareFinalBitmap() {
        // Share-code image drawn with the red text colour resource and white.
        Bitmap shareCodeBitmap = ShareCodeUtils.getShareCodeBitmap(mContext, R.color.textRedColor, Color.WHITE);
        // Captures the whole ScrollView content, not just the visible part; the share code is then
        // merged onto it to form one image.
        Bitmap bitmapByView = ScreenShotUtils.getBitmapByView(scroll_view);
        Bitmap finalBitmap = ScreenShotUtils.combineBitmapsIntoOnlyOne(bitmapByView, shareCodeBitmap, (Activity) mContext);
        return finalBitmap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_love_result;
    }

    /**
     * The wait dialog opens before the request, and each callback on each path closes it on both
     * success and failure.
     */
    @Override
    public void initData() {
        showWaitDialog();
        Log.e("tag", "orderNo" + orderNo);
        // A null or empty order number selects the record-id lookup.
        if (TextUtils.isEmpty(orderNo)) {
            getDetailByLoveRecordId();
        } else {
            getDetailByOrderNo();
        }
    }

    private void getDetailByOrderNo() {
        // On success the response data string is parsed into ReceiveLoveInfo and the four sections
        // are filled in a fixed order: basic, video, voice, pictures.
        LoveBo.getLoveInfo(orderNo, new NetResultCallBack() {
            @Override
            public void onSuccess(int where, CurrentBean currentBean) {
                dismissWaitDialog();
                ReceiveLoveInfo receiveLoveInfo = JSONUtil.getObj(currentBean.getDataString(), ReceiveLoveInfo.class);
                setBasicInfo(receiveLoveInfo);
                setVideoInfo(receiveLoveInfo);
                setVoiceInfo(receiveLoveInfo);
                setImagInfo(receiveLoveInfo);
            }

            @Override
            public void onFail(int where, CurrentBean currentBean) {
                dismissWaitDialog();
                showToast(currentBean.getErrorMsg());
            }
        });
    }

    private void getDetailByLoveRecordId() {
        MainBo.getMainLoveInfo(loveRecordId, new NetResultCallBack() {
            @Override
            public void onSuccess(int where, CurrentBean currentBean) {
                Log.e("tag", "json" + currentBean.toString());
                // This response carries its values in other fields, so they are copied into the
                // ones setBasicInfo and setVideoInfo read: create time into transaction time,
                // reamrk into remark, sender name into author, receiver name into nick name, both
                // avatars, and stars amount into amount.
                ReceiveLoveInfo receiveLoveInfo = JSONUtil.getObj(currentBean.getDataString(), ReceiveLoveInfo.class);
                receiveLoveInfo.setTransactionTime(receiveLoveInfo.getCreateTime());
                receiveLoveInfo.setRemark(receiveLoveInfo.getReamrk());
                receiveLoveInfo.setAuthor(receiveLoveInfo.getSendUserName());
                receiveLoveInfo.setNickName(receiveLoveInfo.getRecieverUserName());
                receiveLoveInfo.setSendAvatar(receiveLoveInfo.getSendUserAvatar());
                receiveLoveInfo.setRecieverAvatar(receiveLoveInfo.getRecieverUserAvatar());
                receiveLoveInfo.setAmount(receiveLoveInfo.getStarsAmount());
                setBasicInfo(receiveLoveInfo);
                setVideoInfo(receiveLoveInfo);
                setVoiceInfo(receiveLoveInfo);
                setImagInfo(receiveLoveInfo);
                // On this path the dialog closes after the views are filled; on the order-number
                // path it closes before.
                dismissWaitDialog();
            }

            @Override
            public void onFail(int where, CurrentBean currentBean) {
                ToastFactory.toastShort(mContext, currentBean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 基本信息
     */
    private void setBasicInfo(ReceiveLoveInfo item) {
        // Read-detail mode says the author's love for "you" is set in the heart diamond. Other
        // modes name both author and nick name as having completed a love expression on the
        // blockchain.
        if (TYPE_READ_DETAIL.equals(type)) {
            tvDesc.setText(String.format("%s对你的爱已凝结在心钻中", item.getAuthor()));
        } else {
            tvDesc.setText(String.format("%s和%s在区块链上完成了爱情表达，是真爱哦", item.getAuthor(), item.getNickName()));
        }

        // The amount is written only when it is present and positive; null or zero leaves
        // tvDrillNum as it was.
        if (null != item.getAmount() && item.getAmount().compareTo(BigDecimal.ZERO) > 0) {
            tvDrillNum.setText(BigDecimalUtil.rvZeroAndDot(item.getAmount().toString()));
        }

        tvName.setText(String.format("%s&%s", item.getAuthor(), item.getNickName()));
        tvRecieverUserName.setText(item.getNickName());
        GeekBitmap.display(mContext, ivSendUserAvatar, StringUtils.getRealPicThumbUrl(item.getSendAvatar()));
        GeekBitmap.display(mContext, ivRecieverUserAvatar, StringUtils.getRealPicThumbUrl(item.getRecieverAvatar()));
        // The time row shows only for a timestamp above 0 and is formatted with TimeUtil's
        // hour-minute pattern; 0 or a negative value hides the row.
        if (item.getTransactionTime() > 0) {
            ll_time.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtil.getDateToString(item.getTransactionTime(), TimeUtil.DEFAULT_HOUR_MINUTE_FORMAT));
        } else {
            ll_time.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getAddress())) {
            ll_address.setVisibility(View.GONE);
        } else {
            ll_address.setVisibility(View.VISIBLE);
            tvAddress.setText(item.getAddress());
        }
        // The hash row hides when the hash is empty. The copy listener is still attached and
        // copies this captured value.
        String transacationHash = item.getTransactionHash();
        if (TextUtils.isEmpty(transacationHash)) {
            ll_hash.setVisibility(View.GONE);
        } else {
            ll_hash.setVisibility(View.VISIBLE);
            tvHashNum.setText(transacationHash);
        }
        ivCopy.setOnClickListener((v) -> {
            AppUtils.copy(mContext, transacationHash);
        });

        tvContent.setText(item.getRemark());
    }

    private void setVideoInfo(ReceiveLoveInfo item) {
        // Read up front because it is used only inside the video branch, to show the gift line.
        BigDecimal amount = item.getAmount();
        String videoUrl = item.getVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            // The inflated layout supplies the thumbnail, the gift row and its count text.
            View inflatedView = viewStubVideo.inflate();
            ImageView ivVideo = inflatedView.findViewById(R.id.iv_video);
            LinearLayout llVideoDrill = inflatedView.findViewById(R.id.ll_videoDrill);
            TextView tvVideoDrillNum = inflatedView.findViewById(R.id.tv_videoDrillNum);
            GeekBitmap.display(mContext, ivVideo, item.getVideoPic());
            // Tapping the thumbnail plays the video URL through PictureSelector's external video
            // player.
            ivVideo.setOnClickListener((v) -> {
                //视频播放
                PictureSelector.create((Activity) mContext)
                        .themeStyle(R.style.picture_default_style)
                        .externalPictureVideo(videoUrl);
            });
            // The gift line ("given to everyone" plus the amount) shows only for a positive amount
            // and is hidden otherwise.
            if (null != amount && amount.compareTo(BigDecimal.ZERO) > 0) {
                llVideoDrill.setVisibility(View.VISIBLE);
                tvVideoDrillNum.setText(String.format("送给大家%s", BigDecimalUtil.rvZeroAndDot(amount.toString())));
            } else {
                llVideoDrill.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 图片
     */
    private void setImagInfo(ReceiveLoveInfo item) {
        // Three-column grid with 5dp spacing. The decoration is added on each call, but initData
        // calls this only once per successful load.
        RecycleviewLayoutMangerUtils.setGridManager(rvPic, mContext, 3);
        rvPic.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(mContext, 5), false));
        List<String> picList = new ArrayList<>();
        // item.getPic() is split on commas into the list backing the grid.
        picList.addAll(AppUtils.getStringToList(item.getPic(), ","));
        // An empty list hides the grid, but the adapter is still created and attached.
        if (picList.size() <= 0) {
            rvPic.setVisibility(View.GONE);
        } else {
            rvPic.setVisibility(View.VISIBLE);
        }
        GridImageResultAdapter imageResultAdapter = new GridImageResultAdapter(picList);
        rvPic.setAdapter(imageResultAdapter);
        imageResultAdapter.bindToRecyclerView(rvPic);

        // A tap opens the large-image viewer at the tapped position over the full list, so the
        // user can swipe to other pictures.
        imageResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageScanMananger.scanBigImage(mContext, position, picList);
        });
    }

    /**
     * Created only when the posted runnable in setVoiceInfo runs, so it can still be null in
     * onDestroy; hence the null check there.
     */
    private VoicePlayDataBindImpl voicePlayDataBind;

    /**
     * 语音
     */
    private void setVoiceInfo(ReceiveLoveInfo item) {
        // The holder wraps the window's decor view instead of a list item, so it covers the whole
        // page.
        BaseViewHolder baseViewHolder = new BaseViewHolder(getWindow().getDecorView());
        // Binding is posted to the handler, so it runs after the current message rather than
        // inside the network callback. The duration string is parsed as an int of whatever unit it
        // holds.
        handler.post(new Runnable() {
            @Override
            public void run() {
                voicePlayDataBind = new VoicePlayDataBindImpl();
                voicePlayDataBind.onPalyVoice(mActivity, Integer.parseInt(item.getVoiceDuration()), item.getVoiceUrl(), baseViewHolder, null, mediaManager);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the shared MediaManager first, then lets the voice binding clean up, if it was
        // ever created.
        super.onDestroy();
        if (mediaManager != null) {
            mediaManager.release();
        }
        if (voicePlayDataBind != null) {
            voicePlayDataBind.onDestory();
        }

    }
}
