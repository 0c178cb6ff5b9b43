/*
 * Runs one shared boat trip for two people. They enter both names and start the trip, and as the
 * device moves a heart-boat picture steps through 43 frames: 15 m per frame for the first 10, then
 * 30 m per frame. A 3-second location polling loop on the activity's handler measures movement and
 * keeps a running distance that is reported through BoatBo. Each frame advance sends a handler
 * message that, at fixed frames, opens either a two-finger hold-both-hearts round or a photo
 * button. Photos and the final page screenshot are uploaded with OSSUpload first and then recorded
 * through BoatBo together with the current distance. A cached trip passed in the intent rebuilds
 * names, photos and frame position and resumes polling without the start button.
 */
package com.ld.cupidlove.activity.love.boat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.BoatBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.callback.OnLoadListener;
import com.ld.cupidlove.callback.OnLocationInfoListener;
import com.ld.cupidlove.entity.BoatCacheInfo;
import com.ld.cupidlove.entity.BoatInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.popup.CommonTipsPop;
import com.ld.cupidlove.popup.ProgressLoadPop;
import com.ld.cupidlove.utils.AnimUtils;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.FileUtil;
import com.ld.cupidlove.utils.ScreenShotUtils;
import com.ld.cupidlove.utils.SharedPreferenceUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.RippleView;
import com.ld.cupidlove.widget.loveheart.PeriscopeLayout;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.PermissionUtils;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.oss.OSSUpload;
import com.mangjikeji.android.photoview.entity.Photo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Relies on the handler, mActivity, mContext, wait dialog and toast helpers inherited from
 * NewBaseActivity; handler message codes 12, 13 and NEXT_STEP_SMALL_METER drive the hold check,
 * the heart burst and the frame-step prompts respectively.
 */
public class BoatPlay_InputNameActivity extends NewBaseActivity {
    public static final String TAG = "BoatPlay_InputNameActivity";

    /**
     * Metres of movement per frame while framePosition is below SMALL_METER_NUM; the same value
     * doubles as the handler message code for a frame advance, which does not clash with codes 12
     * and 13.
     */
    public static final int NEXT_STEP_SMALL_METER = 15;
    /**
     * Metres of movement per frame once framePosition has reached SMALL_METER_NUM.
     */
    public static final int NEXT_STEP_BIG_METER = 30;
    /**
     * Frames covered at the small step, so the small scale spans 10 × 15 = 150 m; cached distances
     * above 150 m are mapped with the big step.
     */
    public static final int SMALL_METER_NUM = 10;
    /**
     * Delay before each location request in the polling loop, 3000 ms.
     */
    private final int LOCATION_DELAY_TIME = 1000 * 3;

    @BindView(R.id.gif_bird)
    GifView gifBird;
    @BindView(R.id.gif_bird2)
    GifView gifBird2;
    @BindView(R.id.gif_bird3)
    GifView gifBird3;
    @BindView(R.id.et_otherName)
    EditText etOtherName;
    @BindView(R.id.et_myMame)
    EditText etMyMame;
    @BindView(R.id.btn_sure)
    DefaultBtnStyleView btnSure;
    @BindView(R.id.iv_elf)
    ImageView ivElf;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tips)
    BubbleTextView tvTips;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.iv_duck)
    ImageView ivDuck;
    @BindView(R.id.titleView)
    RelativeLayout titleView;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.btn_record)
    DefaultBtnStyleView btnRecord;
    @BindView(R.id.iv_heartBoat)
    ImageView iv_heartBoat;
    @BindView(R.id.rl_loveBtn1)
    RelativeLayout rlLoveBtn1;
    @BindView(R.id.rl_loveBtn2)
    RelativeLayout rlLoveBtn2;
    @BindView(R.id.btn_start)
    DefaultBtnStyleView btn_start;
    @BindView(R.id.rippleView1)
    RippleView rippleView1;
    @BindView(R.id.rippleView2)
    RippleView rippleView2;
    @BindView(R.id.ll_loveBtn)
    LinearLayout llLoveBtn;
    @BindView(R.id.tv_btn1)
    TextView tvBtn1;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    @BindView(R.id.fl_loveAnim)
    PeriscopeLayout fl_loveAnim;
    @BindView(R.id.ll_bg_boats)
    LinearLayout llBgBoats;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.iv_finishHeart)
    ImageView ivFinishHeart;
    @BindView(R.id.rl_heart)
    RelativeLayout rlHeart;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.ll_bird)
    LinearLayout ll_bird;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;
    @BindView(R.id.iv_heart1)
    ImageView iv_heart1;
    @BindView(R.id.iv_heart2)
    ImageView iv_heart2;
    @BindView(R.id.iv_heart3)
    ImageView iv_heart3;
    @BindView(R.id.iv_heart4)
    ImageView iv_heart4;

    /**
     * Duck slide animation, kept so onDestroy can cancel it.
     */
    private Animation transAnim;
    /**
     * Pressed state of heart button 1 and heart button 2; the hold check starts only while both
     * are true.
     */
    private boolean isOnTouch;
    private boolean isOnTouch2;
    /**
     * Time of the latest ACTION_DOWN on either heart, reset to 0 by any ACTION_UP; the delayed
     * hold check compares against it.
     */
    private long pressTime = 0;

    /**
     * Frames of the heart-boat picture, 43 entries; framePosition indexes the next one to show and
     * is capped at this length.
     */
    Integer[] loveHearAnimPic = new Integer[]{
            R.mipmap.icon_love_heart_boat_1,
            R.mipmap.icon_love_heart_boat_2,
            R.mipmap.icon_love_heart_boat_3,
            R.mipmap.icon_love_heart_boat_4,
            R.mipmap.icon_love_heart_boat_5,
            R.mipmap.icon_love_heart_boat_6,
            R.mipmap.icon_love_heart_boat_7,
            R.mipmap.icon_love_heart_boat_8,
            R.mipmap.icon_love_heart_boat_9,
            R.mipmap.icon_love_heart_boat_10,
            R.mipmap.icon_love_heart_boat_11,
            R.mipmap.icon_love_heart_boat_12,
            R.mipmap.icon_love_heart_boat_13,
            R.mipmap.icon_love_heart_boat_14,
            R.mipmap.icon_love_heart_boat_15,
            R.mipmap.icon_love_heart_boat_16,
            R.mipmap.icon_love_heart_boat_17,
            R.mipmap.icon_love_heart_boat_18,
            R.mipmap.icon_love_heart_boat_19,
            R.mipmap.icon_love_heart_boat_20,
            R.mipmap.icon_love_heart_boat_21,
            R.mipmap.icon_love_heart_boat_22,
            R.mipmap.icon_love_heart_boat_23,
            R.mipmap.icon_love_heart_boat_24,
            R.mipmap.icon_love_heart_boat_25,
            R.mipmap.icon_love_heart_boat_26,
            R.mipmap.icon_love_heart_boat_27,
            R.mipmap.icon_love_heart_boat_28,
            R.mipmap.icon_love_heart_boat_29,
            R.mipmap.icon_love_heart_boat_30,
            R.mipmap.icon_love_heart_boat_31,
            R.mipmap.icon_love_heart_boat_32,
            R.mipmap.icon_love_heart_boat_33,
            R.mipmap.icon_love_heart_boat_34,
            R.mipmap.icon_love_heart_boat_35,
            R.mipmap.icon_love_heart_boat_36,
            R.mipmap.icon_love_heart_boat_37,
            R.mipmap.icon_love_heart_boat_38,
            R.mipmap.icon_love_heart_boat_39,
            R.mipmap.icon_love_heart_boat_40,
            R.mipmap.icon_love_heart_boat_41,
            R.mipmap.icon_love_heart_boat_42,
            R.mipmap.icon_love_heart_boat_43,
    };

    /**
     * Trip id sent with every BoatBo call; taken from the cached BoatInfo or from the loveBoatId
     * extra, and cleared after a successful finish.
     */
    String loveBoatId;

    //当前位置
    LatLng currentLatlng;
    //上次轮询的位置
    LatLng lastLatlng;
    /**
     * Number of frames reached so far; the next advance shows loveHearAnimPic[framePosition], and
     * showBtnWhenNextStep keys its prompts on the count after it has been incremented.
     */
    int framePosition = 0;
    //距离
    BigDecimal allDistance = new BigDecimal("1.1");
    /**
     * Local trip record: initView creates it empty, commitNameSuccess marks the names as entered,
     * and on finish it is replaced by one with empty ids and saved as JSON under LOVE_BOAT_KEY.
     */
    BoatCacheInfo boatCacheInfo;

    private boolean isCacheShowLoveBtn;//是否按缓存状态显示过爱心按钮
    private boolean isBoatFinish;//是否已结束游船

    /**
     * Progress popup for the final screenshot upload; created in onPrepare and closed by the
     * upload or finish callbacks.
     */
    ProgressLoadPop progressLoadPop;
    /**
     * Names shown in the finish popup; filled from the input boxes in commitName or from cached
     * BoatInfo.
     */
    String sendNickName;
    String receiveNickName;
    /**
     * Count of hold rounds opened, also advanced once per cached photo; values 1 to 4 choose which
     * heart and photo slot is filled next.
     */
    private int heartPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_play_input_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; every view field is null until this line has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Starts with an empty record; its input-name flag is set only once the names are
        // committed.
        boatCacheInfo = new BoatCacheInfo();
    }

    @Override
    public void initData() {
        // Posting defers the uploader setup to the handler, so it runs after initData has returned
        // rather than inside it.
        handler.post(() -> OSSUpload.getUpload().init(mActivity, "https://app.example/common/alioss/distribute_token"));
        // Subscribes to both name boxes so the confirm button tracks whether both are filled.
        checkEdit();
        initClickListener();
        Bundle bundle = getIntent().getExtras();
        // A BoatInfo with a non-empty id means a trip already in progress, so names, photos and
        // distance are restored from it; otherwise only the trip id is read from the extras.
        if (bundle != null) {
            titleName.setText(bundle.getString("TITLE"));
            BoatInfo info = (BoatInfo) bundle.getSerializable("DATA");
            if (info != null && !TextUtils.isEmpty(info.getId())) {
                // A cached distance replaces the 1.1 default, so later reports continue from the
                // saved total.
                if (info.getDistance() != null) {
                    allDistance = info.getDistance();
                }
                loveBoatId = info.getId();
                sendNickName = info.getMyName();
                receiveNickName = info.getTaName();
                // Order matters: showCahcePic calls commitNameSuccess, which makes the start
                // button visible, and showCacheLoveHeartAnim then hides it again when the cached
                // distance is above zero. showLoveBtn there also adds to a heartPosition that
                // already counts the cached photos.
                showCahcePic(info);
                showCacheLoveHeartAnim(info);
            } else {
                loveBoatId = bundle.getString("loveBoatId");
            }
        }

        // Ambient animations run on every open, whether or not a trip is being restored.
        showBirdAnim();
        startDuckAnim();
    }

    private void showBirdAnim() {
        gifBird.play();
        gifBird2.play();
        gifBird3.play();
        // Slides the row holding the three bird GIFs horizontally.
        AnimUtils.translationXAnim(mContext, ll_bird);
    }

    /*
     显示缓存的名字状态和已上传的照片
     */
    private void showCahcePic(BoatInfo boatInfo) {
        // Only a trip whose names were already committed is restored here; an empty name leaves
        // the input form on screen.
        if (!TextUtils.isEmpty(boatInfo.getMyName())) {
            tv_finish.setVisibility(View.VISIBLE);
            commitNameSuccess();
            tvTips.setText("永结同心仪式已启动，在仪式的过程中会出现意想不到的体验效果哦！");
            List<String> pics = boatInfo.getPics();
            //已上传照片数量
            if (pics.size() <= 0) {
                heartPosition = 0;
            } else {
                for (String s : pics) {
                    heartPosition++;
                    showHearByPosition();
                    // False marks a stored path, so updatePicSuccess builds thumbnail and
                    // full-size URLs from it. isCacheShowLoveBtn is still false at this point, so
                    // showHearByPosition offers no photo button here.
                    updatePicSuccess(s, false);
                }
            }
        }
    }

    /**
     * Rebuilds the heart-boat frame and the prompt state from a cached distance, then resumes
     * location polling when the trip is already under way.
     */
    private void showCacheLoveHeartAnim(BoatInfo boatInfo) {
        BigDecimal distance = boatInfo.getDistance();
        List<String> pics = boatInfo.getPics();
        // No saved distance means the trip never started: the first frame is shown and the start
        // button is offered.
        if (distance == null) {
            iv_heartBoat.setImageResource(loveHearAnimPic[0]);
            btn_start.setVisibility(View.VISIBLE);
        } else {
            //显示距离0特殊情况
            if (distance.compareTo(new BigDecimal(0)) > 0) {
                btn_start.setVisibility(View.GONE);
            } else {
                btn_start.setVisibility(View.VISIBLE);
            }

            // Above 150 m the big scale applies: a hold round is reopened if fewer than four
            // photos exist, and the frame is 10 plus the whole number of 30 m steps past 150 m.
            // For 250 m, (250 − 150) / 30 = 3 gives frame 13; for 200 m the quotient is 1, and
            // quotients of 0 or 1 both give frame 10.
            if (distance.compareTo(new BigDecimal(SMALL_METER_NUM * NEXT_STEP_SMALL_METER)) > 0) {
                if (pics.size() < 4) {
                    isCacheShowLoveBtn = true;
                    showLoveBtn();
                }
                //大尺度，以NEXT_STEP_BIG_METER米为一级尺度为一格
                BigDecimal divide = distance.subtract(new BigDecimal(SMALL_METER_NUM * NEXT_STEP_SMALL_METER)).divideToIntegralValue(new BigDecimal(NEXT_STEP_BIG_METER));
                if (divide.compareTo(new BigDecimal(1)) > 0) {
                    framePosition = divide.add(new BigDecimal(SMALL_METER_NUM)).intValue();
                } else {
                    framePosition = SMALL_METER_NUM;
                }
            } else {
                //小尺度，以NEXT_STEP_SMALL_METER米为一级尺度为一格
                int position = distance.divideToIntegralValue(new BigDecimal(NEXT_STEP_SMALL_METER)).intValue();
                if (position <= 0) {
                    framePosition = 1;
                } else {
                    framePosition = position;
                }
                // A round is reopened when no photo exists and frame 5 has been passed, or when
                // exactly one photo exists and frame 10 has been reached; isCacheShowLoveBtn
                // records this for showHearByPosition.
                if (pics.size() <= 0 && framePosition >= SMALL_METER_NUM / 2) {
                    isCacheShowLoveBtn = true;
                    showLoveBtn();
                } else if (pics.size() == 1 && framePosition >= SMALL_METER_NUM) {
                    isCacheShowLoveBtn = true;
                    showLoveBtn();
                }
            }
            // Caps the count at 43 so the loop below stays inside the frame array.
            if (framePosition > loveHearAnimPic.length) {
                framePosition = loveHearAnimPic.length;
            }
            // Each pass replaces the image, so what stays on screen is frame framePosition − 1,
            // e.g. loveHearAnimPic[12] for frame 13.
            for (int i = 0; i < framePosition; i++) {
                iv_heartBoat.setImageResource(loveHearAnimPic[i]);
            }
        }

        // Resume tracking from a fresh fix when the trip is under way; otherwise the start button
        // begins it. This has no failure callback, so polling starts only once a location arrives.
        if (btn_start.getVisibility() != View.VISIBLE) {
            LocationUtils.getInstance().startLocation(mActivity, location -> {
                // This first fix becomes the anchor that startLocation measures frame steps from.
                currentLatlng = new LatLng(location.getLatitude(), location.getLongitude());
                startLocation();
            });
        }
    }

    private void initClickListener() {
        // ClickUtils.viewClick wires each control; the photo button opens the single-image picker,
        // whose result comes back through onActivityResult.
        ClickUtils.viewClick(btnSure, view -> commitName());
        ClickUtils.viewClick(ivBack, view -> finish());
        ClickUtils.viewClick(tv_finish, view -> showFinishBoatDialog());
        ClickUtils.viewClick(btnRecord, view -> ImageScanMananger.selectSingleImage(mActivity));
    }

    /**
     * Only onSure ends the trip; cancelling leaves polling running.
     */
    private void showFinishBoatDialog() {
        //结束，请确认
        DialogManager.getInstance().showCommonTipsPop(mContext, "温馨提示",
                "请确认永结同心之旅是否已完成，确认结束后，系统将根据你们实际的游船里程和全程互动，生成专属于你们、独一无二的游船足迹哦~", "取消", "确定",
                new CommonTipsPop.OnBtnCliclListener() {
                    @Override
                    public void onSure() {
                        finishBoat();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Ends the trip locally, then hands off to the screenshot and upload chain.
     */
    @SuppressLint("LongLogTag")
    private void finishBoat() {
        Log.e(TAG, "loveHearAnimPic.length----------" + loveHearAnimPic.length);
        // The final frame is set regardless of distance travelled and, with llBgBoats shown
        // further down, is in place before updateBoatPic captures the page.
        iv_heartBoat.setImageResource(loveHearAnimPic[loveHearAnimPic.length - 1]);
        // Clears every pending poll, touch check and heart tick, and a fix still on its way starts
        // no new poll, which ends the location loop.
        isBoatFinish = true;
        handler.removeCallbacksAndMessages(null);
        // Controls hidden here are left out of the screenshot taken next.
        llLoveBtn.setVisibility(View.GONE);
        ivElf.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        btnRecord.setVisibility(View.GONE);
        llBgBoats.setVisibility(View.VISIBLE);
        updateBoatPic();
    }

    /**
     * 截取游船页面生成图片，保存到本地后上传
     */
    private void updateBoatPic() {
        // Captures scroll_view asynchronously: onPrepare opens the progress popup with both names,
        // and onFinish receives the bitmap.
        ScreenShotUtils.getAsyncBitmapByView(scroll_view, new OnLoadListener() {
            @Override
            @SuppressLint("LongLogTag")
            public void onPrepare() {
                Log.e(TAG, "sendNickName----------------" + sendNickName);
                Log.e(TAG, "receiveNickName----------------" + receiveNickName);
                progressLoadPop = DialogManager.getInstance().showProgressPop(mContext, sendNickName, receiveNickName);
            }

            @Override
            public void onFinish(Bitmap bitmap) {
                // The save-and-upload lambda is passed as the callback of the permission check for
                // location and storage permissions.
                PermissionUtils.getInstance().checkPermission(
                        mActivity,
                        (requestCode, permissions) -> {
                            // Saves the bitmap under a millisecond timestamp name and uploads it;
                            // on success the URL goes to startFinishBoat, while a failed upload
                            // closes the popup and leaves the trip marked finished with polling
                            // stopped.
                            String path = FileUtil.saveFile(mActivity, "" + System.currentTimeMillis(), bitmap);
                            OSSUpload.getUpload().uploadImage(path, new OSSUpload.OnOSSUploadCallback() {
                                @Override
                                @SuppressLint("LongLogTag")
                                public void onProgress(long currentSize, long totalSize, int percent) {
                                }

                                @Override
                                public void onSuccess(String imgUrl) {
                                    startFinishBoat(imgUrl);
                                }

                                @Override
                                public void onFailure() {
                                    // OSS calls back off the main thread.
                                    runOnUiThread(() -> {
                                        progressLoadPop.dismiss();
                                        dismissWaitDialog();
                                        showToast("上传图片失败");
                                    });
                                }
                            });
                        },
                        new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"});

            }
        });
    }

    @Override
    protected void setStatusBar() {
        // Pushes the title bar down by the status bar height on Lollipop and later so it sits
        // below the translucent status bar; nothing changes if the layout has no titleView.
        View tv_title = findViewById(R.id.titleView);
        if (tv_title != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 调用系统api获取状态栏的高度
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
                layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
                tv_title.setLayoutParams(layoutParams);
            }
            DecorViewUtil.setFullAndTranslucent(mActivity);
        }
    }

    /**
     * Called from the start button: advances framePosition by one (0 to 1 on a fresh trip), takes
     * one fix as the anchor and starts polling. If that fix fails the anchor stays null and the
     * first poll sets it instead.
     */
    private void showLoveHeartAnim() {
        framePosition++;
        LocationUtils.getInstance().startLocation(mActivity, new OnLocationInfoListener() {
            @Override
            public void onLocationInfo(AMapLocation aMapLocation) {
                currentLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                startLocation();
            }

            @Override
            public void onFail() {
                startLocation();
            }
        });
    }

    /**
     * This is a polling loop. Every LOCATION_DELAY_TIME (3 s) it takes a fix and schedules the
     * next poll from every branch, including failure. It stops once finishBoat has run.
     */
    final void startLocation() {
        if (isBoatFinish) return;
        handler.postDelayed(() -> LocationUtils.getInstance().startLocation(mActivity, new OnLocationInfoListener() {
            @Override
            public void onLocationInfo(AMapLocation aMapLocation) {
                // currentLatlng is the anchor where the last frame advanced, so dis measures
                // movement since that frame; lastLatlng only feeds the running total.
                if (currentLatlng != null) {
                    float dis;
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    dis = AMapUtils.calculateLineDistance(currentLatlng, latLng);
                    // Each poll adds the distance moved since the previous poll to the running
                    // total, whether or not a frame advances.
                    allDistance = allDistance.add(new BigDecimal(AMapUtils.calculateLineDistance(lastLatlng != null ? lastLatlng : currentLatlng, latLng)));
                    lastLatlng = latLng;
                    // Example: with framePosition 3, a fix 16 m from the anchor shows
                    // loveHearAnimPic[3], moves the anchor to this fix and makes framePosition 4;
                    // a fix 9 m away only schedules the next poll. On this scale the distance is
                    // reported only when a frame advances.
                    if (framePosition < SMALL_METER_NUM) {
                        //小尺度，每隔NEXT_STEP_SMALL_METER米显示一级
                        if (dis >= NEXT_STEP_SMALL_METER) {
                            iv_heartBoat.setImageResource(loveHearAnimPic[framePosition]);
                            currentLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            framePosition++;
                            sendNextHeatMsg();
                            startLocation();
                            recordCurrentDistance();
                        } else {
                            startLocation();
                        }
                    } else {
                        //大尺度，每隔NEXT_STEP_BIG_METER米显示一级
                        if (dis >= NEXT_STEP_BIG_METER && framePosition < loveHearAnimPic.length) {
                            iv_heartBoat.setImageResource(loveHearAnimPic[framePosition]);
                            currentLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            framePosition++;
                            sendNextHeatMsg();
                        }
                        //重新开始定时器，用来不断刷新
                        startLocation();
                        recordCurrentDistance();
                    }
                } else {
                    // First usable fix after start, or after a failed initial fix: it becomes the
                    // anchor without adding any distance.
                    currentLatlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    startLocation();
                }
            }

            @Override
            public void onFail() {
                startLocation();
            }
        }), LOCATION_DELAY_TIME);
    }


    /**
     * Queues a frame-advance message; callers send it after framePosition++, so
     * showBtnWhenNextStep sees the new count.
     */
    final void sendNextHeatMsg() {
        Message msg = new Message();
        msg.what = NEXT_STEP_SMALL_METER;
        handler.sendMessage(msg);
    }

    final void recordCurrentDistance() {
        // Reports the running total as a decimal string; success is ignored and a failure shows
        // the server's error text.
        BoatBo.currentDistance(mContext, loveBoatId, String.valueOf(allDistance), new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean currentBean) {

            }

            @Override
            public void onFail(int code, CurrentBean currentBean) {
                showToast(currentBean.getErrorMsg());
            }
        });
    }

    private void startDuckAnim() {
        // Keeps the returned animation so onDestroy can cancel it.
        transAnim = AnimUtils.translationXAnim(mContext, ivDuck);
    }

    /**
     * Message 12 re-evaluates the two-finger hold on every press and release of either heart.
     */
    private void sendTouchMsg() {
        Message message = new Message();
        message.what = 12;
        handler.sendMessage(message);
    }

    @Override
    public void dealHandlerMsg(Message msg) {
        super.dealHandlerMsg(msg);
        if (msg.what == 12) {
            // Both hearts must be held. The delayed check reads pressTime 3 s later: a release
            // sets it back to 0 and a new press changes it, and either cancels that check's
            // outcome, so only an unbroken hold counts.
            if (isOnTouch && isOnTouch2) {
                // Captures this press's timestamp so the check can tell whether the same hold is
                // still unbroken 3 s later.
                final long holdTime = pressTime;
                handler.postDelayed(() -> {
                    if (pressTime != 0 && pressTime == holdTime) {
                        tvTips.setText("恭喜你们完成挑战！快看，刚刚这段旅程已经出现真爱之心啦！每一次互动都为这段游船足迹增加了独特的风景！");
                        // A completed hold merges the hearts, starts a heart burst and reports the
                        // interaction at the current distance.
                        showLoveAnim();
                        recordLoveInteraction();
                    }
                }, 3000);
            }
        } else if (msg.what == 13) {
            // Message 13 is one tick of the heart burst: timeNum starts at 1 and each tick adds a
            // heart and re-sends itself after 100 ms until timeNum reaches 30, so one burst adds
            // 29 hearts over about 2.9 s before the heart slot for heartPosition is revealed and
            // the counter resets.
            fl_loveAnim.addHeart();
            timeNum++;
            if (timeNum < 30) {
                sendHearAnimMsg();
            } else {
                showHearByPosition();
                timeNum = 1;
            }
        } else if (msg.what == NEXT_STEP_SMALL_METER) {
            // A frame advance may open a hold round or the photo button.
            showBtnWhenNextStep();
        }
    }

    /**
     * Prompts at fixed frame counts: hold rounds at 5, 15, 28 and 39, the photo button at 10, 20,
     * 34 and 43. Rounds after the first open only if the photo slot for the current round is
     * filled; e.g. at frame 28 with heartPosition 2, iv2 must be visible, and with heartPosition
     * 1, iv1.
     */
    private void showBtnWhenNextStep() {
        if (framePosition == 5) {
            showLoveBtn();
        } else if (framePosition == SMALL_METER_NUM) {
            showBtnRecord();
        } else if (framePosition == 15) {
            if (iv1.getVisibility() == View.VISIBLE) {
                showLoveBtn();
            }
        } else if (framePosition == 20) {
            showBtnRecord();
        } else if (framePosition == 28) {
            if (heartPosition == 2) {
                if (iv2.getVisibility() == View.VISIBLE) {
                    showLoveBtn();
                }
            } else {
                if (iv1.getVisibility() == View.VISIBLE) {
                    showLoveBtn();
                }
            }
        } else if (framePosition == 34) {
            showBtnRecord();
        } else if (framePosition == 39) {
            if (heartPosition == 3) {
                if (iv3.getVisibility() == View.VISIBLE) {
                    showLoveBtn();
                }
            } else if (heartPosition == 2) {
                if (iv2.getVisibility() == View.VISIBLE) {
                    showLoveBtn();
                }
            } else {
                if (iv1.getVisibility() == View.VISIBLE) {
                    showLoveBtn();
                }
            }
        } else if (framePosition == 43) {
            showBtnRecord();
        }
    }

    /**
     * Reveals the heart slot for heartPosition: 1 to 3 map to their own slots, and any other
     * value, 0 or above 4 included, shows the fourth. When isCacheShowLoveBtn is set, the photo
     * button is offered as well.
     */
    private void showHearByPosition() {
        if (isCacheShowLoveBtn) {
            showBtnRecord();
        }

        if (heartPosition == 1) {
            iv_heart1.setVisibility(View.VISIBLE);
        } else if (heartPosition == 2) {
            iv_heart2.setVisibility(View.VISIBLE);
        } else if (heartPosition == 3) {
            iv_heart3.setVisibility(View.VISIBLE);
        } else {
            iv_heart4.setVisibility(View.VISIBLE);
        }
    }

    private void showBtnRecord() {
        // Shows the photo button only when it is not already showing and the hold row is GONE, so
        // it never appears alongside the heart buttons.
        if (btnRecord.getVisibility() != View.VISIBLE && llLoveBtn.getVisibility() == View.GONE) {
            tvTips.setText("眼前有最美的风景和最爱的人，还不快拍张照片留着这美好的一刻，永远留在你们的游船足迹上！");
            tvTips.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tick counter for the heart burst; it must start at 1 for the 29-tick count.
     */
    private int timeNum = 1;

    /**
     * 真爱之心互动
     */
    private void recordLoveInteraction() {
        // Reports a completed hold with the distance at that moment; only failures are shown to
        // the user.
        BoatBo.loveInteraction(mContext, loveBoatId, String.valueOf(allDistance), new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean currentBean) {

            }

            @Override
            public void onFail(int code, CurrentBean currentBean) {
                showToast(currentBean.getErrorMsg());
            }
        });
    }

    private void commitName() {
        //提交名字
        showWaitDialog();
        // Both names are trimmed and stored before the request, so the finish popup can show them.
        sendNickName = etMyMame.getText().toString().trim();
        receiveNickName = etOtherName.getText().toString().trim();
        BoatBo.inputName(mContext, loveBoatId, sendNickName, receiveNickName, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean currentBean) {
                dismissWaitDialog();
                // The start button appears only after the names are accepted.
                commitNameSuccess();
            }

            @Override
            public void onFail(int code, CurrentBean currentBean) {
                dismissWaitDialog();
                showToast(currentBean.getErrorMsg());
            }
        });
    }

    private void commitNameSuccess() {
        llName.setVisibility(View.GONE);
        ivElf.setVisibility(View.VISIBLE);
        tvTips.setText("鸳鸯承载着你们的爱情，你们将永远幸福地在一起！");
        btnSure.setVisibility(View.GONE);
        boatCacheInfo.setInputName(true);
        btn_start.setVisibility(View.VISIBLE);
        // The start button hides itself and starts frame counting and polling.
        ClickUtils.viewClick(btn_start, view -> {
            tvTips.setText("永结同心仪式已启动，在仪式的过程中会出现意想不到的体验效果哦！");
            btn_start.setVisibility(View.GONE);
            showLoveHeartAnim();
        });
    }

    /**
     * 点击效果
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showLoveBtn() {
        // Each call opens a new round and advances the slot counter that the next photo and heart
        // will use.
        heartPosition++;
        ivElf.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText("请伸出你们的手指，分别按住这颗心吧，当它们合二为一之时，这段旅程将会有真爱之心出现，永久地纪念你们的游船足迹哦！");
        llLoveBtn.setVisibility(View.VISIBLE);
        tv_finish.setVisibility(View.VISIBLE);
        AnimUtils.getInstance().showScaleAnim(tvBtn1);
        AnimUtils.getInstance().showScaleAnim(tvBtn2);
        // Listeners are installed again for every round. Returning true consumes the touch so each
        // heart keeps receiving its ACTION_UP; a press sets its flag and timestamp, a release
        // clears both.
        rlLoveBtn1.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    PrintUtil.log("按钮1按下");
                    isOnTouch = true;
                    sendTouchMsg();
                    rippleView1.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    pressTime = 0;
                    isOnTouch = false;
                    PrintUtil.log("按钮1抬起");
                    rippleView1.setVisibility(View.GONE);
                    sendTouchMsg();
                    break;
                default:
                    break;
            }
            return true;
        });

        rlLoveBtn2.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    isOnTouch2 = true;
                    sendTouchMsg();
                    rippleView2.setVisibility(View.VISIBLE);
                    PrintUtil.log("按钮2按下");
                    break;
                case MotionEvent.ACTION_UP:
                    pressTime = 0;
                    isOnTouch2 = false;
                    rippleView2.setVisibility(View.GONE);
                    PrintUtil.log("按钮2抬起");
                    sendTouchMsg();
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    private void showLoveAnim() {
        // When the slide finishes, the hold row is hidden, both hearts are moved back for the next
        // round and the heart burst begins.
        AnimUtils.showTranslationAnim(rlLoveBtn1, rlLoveBtn2, animator -> {
            llLoveBtn.setVisibility(View.GONE);
            AnimUtils.showOrginalView(rlLoveBtn1, rlLoveBtn2);
            sendHearAnimMsg();
        });
    }

    private void sendHearAnimMsg() {
        Message message = new Message();
        message.what = 13;
        // The 100 ms delay sets the pace of the burst.
        handler.sendMessageDelayed(message, 100);
    }

    private void checkEdit() {
        // combineLatest emits whenever either box changes once both have emitted;
        // RxTextView.textChanges emits the current text on subscribe, so the confirm button state
        // is set right away.
        Observable.combineLatest(RxTextView.textChanges(etOtherName),
                RxTextView.textChanges(etMyMame),
                (char1, char2) -> {
                    // Non-empty text is replaced by StringUtils.getLimitSubstring's result for a
                    // limit of 12, when that result is non-empty, with the caret moved to the end.
                    if (!TextUtils.isEmpty(char1)) {
                        String nickName = StringUtils.getLimitSubstring(mActivity, char1.toString(), 12, true);
                        if (!TextUtils.isEmpty(nickName)) {
                            etOtherName.setText(nickName);
                            etOtherName.setSelection(nickName.length());
                        }
                    }
                    if (!TextUtils.isEmpty(char2)) {
                        String nickName = StringUtils.getLimitSubstring(mActivity, char2.toString(), 12, true);
                        if (!TextUtils.isEmpty(nickName)) {
                            etMyMame.setText(nickName);
                            etMyMame.setSelection(nickName.length());
                        }
                    }
                    // True only when both boxes hold text, which shows the confirm button.
                    boolean flag = !TextUtils.isEmpty(char1) && !TextUtils.isEmpty(char2);
                    return flag;
                }
        )
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean arg) {
                        if (arg) {
                            btnSure.setVisibility(View.VISIBLE);
                            tvTips.setText("鸳鸯带着你们的名字和爱情，将永远幸福地在一起！确定名字正确无误吗？");
                        } else {
                            btnSure.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setPicClick(ImageView iv, String lagerUrl) {
        // Opens the image viewer on a one-item list at index 0 for this slot's full-size image.
        ClickUtils.viewClick(iv, v -> {
            List<String> bigImages = new ArrayList<>();
            bigImages.add(lagerUrl);
            ImageScanMananger.scanBigImage(mContext, 0, bigImages, true);
        });
    }

    /**
     * 提交游船截图并结束游船
     */
    final void startFinishBoat(String imgUrl) {
        BoatBo.finishBoat(mContext, loveBoatId, String.valueOf(allDistance), imgUrl, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean currentBean) {
                // The popup exists only if the screenshot's onPrepare has run.
                if (progressLoadPop != null) {
                    progressLoadPop.loadFinish();
                }
                tv_finish.setVisibility(View.GONE);
                tvTips.setText("船已停泊，但爱永不停歇，恭喜你们已经成功永结同心了！每一次互动都为这段游船足迹增加了独特的风景！");
                ivElf.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.VISIBLE);
                // The cleared record is saved only when the heart animation ends, after the result
                // screen has been started; loveBoatId is put into the bundle before it is cleared.
                boatCacheInfo = new BoatCacheInfo();
                boatCacheInfo.setLoveBoatId("");
                boatCacheInfo.setLoveMapPointId("");
                AnimUtils.getInstance().startAccelerateAnim(rlHeart, animator -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("loveBoatId", loveBoatId);
                    startActivity(BoatResultActivity.class, bundle);
                    finish();
                    loveBoatId = "";
                    SharedPreferenceUtil.putStringValue("LOVE_BOAT_KEY", new Gson().toJson(boatCacheInfo));
                });
                dismissWaitDialog();
            }

            @Override
            public void onFail(int code, CurrentBean currentBean) {
                if (progressLoadPop != null) {
                    progressLoadPop.dismiss();
                }
                showToast(currentBean.getErrorMsg());
                dismissWaitDialog();
            }
        });

    }

    /**
     * Uploads a picked photo with OSSUpload, then records its URL against the trip in commitPic;
     * the wait dialog stays up across both steps.
     */
    private void updataPic(String photoPath) {
        showWaitDialog();
        OSSUpload.getUpload().uploadImage(photoPath, new OSSUpload.OnOSSUploadCallback() {
            @Override
            @SuppressLint("LongLogTag")
            public void onProgress(long currentSize, long totalSize, int percent) {
                Log.d("picSize = ", "总大小：" + totalSize + "当前进度：" + currentSize);
            }

            @Override
            public void onSuccess(String imgUrl) {
                commitPic(imgUrl, photoPath);
            }

            @Override
            public void onFailure() {
                // OSS calls back off the main thread.
                runOnUiThread(() -> {
                    dismissWaitDialog();
                    showToast("上传图片失败");
                });
            }
        });
    }

    private void commitPic(String imgUrl, String photoPath) {
        // Records the photo at the current distance; on success the slot shows the local file
        // path, not the uploaded URL.
        BoatBo.picRecord(mContext, loveBoatId, String.valueOf(allDistance), imgUrl, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean currentBean) {
                showToast("上传成功");
                updatePicSuccess(photoPath, true);
                dismissWaitDialog();
            }

            @Override
            public void onFail(int code, CurrentBean currentBean) {
                showToast(currentBean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * isShowAnim true means realPath is a local file shown as is; false means a stored path turned
     * into a thumbnail URL for display and a full URL for the viewer. heartPosition 1 to 4 picks
     * the slot; other values fill none, though the button and tip still change.
     */
    private void updatePicSuccess(String realPath, boolean isShowAnim) {
        btnRecord.setVisibility(View.GONE);
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText("爱的留影已永远记录在这段游船上，点击照片可以放大查看哦~每一次互动都为这段游船足迹增加了独特的风景！");
        if (heartPosition == 1) {
            iv1.setVisibility(View.VISIBLE);
            GeekBitmap.display(mActivity, iv1, isShowAnim ? realPath : StringUtils.getRealPicThumbUrl(realPath));
            setPicClick(iv1, isShowAnim ? realPath : StringUtils.getRealUrl(realPath));
        } else if (heartPosition == 2) {
            iv2.setVisibility(View.VISIBLE);
            GeekBitmap.display(mActivity, iv2, isShowAnim ? realPath : StringUtils.getRealPicThumbUrl(realPath));
            setPicClick(iv2, isShowAnim ? realPath : StringUtils.getRealUrl(realPath));
        } else if (heartPosition == 3) {
            iv3.setVisibility(View.VISIBLE);
            GeekBitmap.display(mActivity, iv3, isShowAnim ? realPath : StringUtils.getRealPicThumbUrl(realPath));
            setPicClick(iv3, isShowAnim ? realPath : StringUtils.getRealUrl(realPath));
        } else if (heartPosition == 4) {
            iv4.setVisibility(View.VISIBLE);
            GeekBitmap.display(mActivity, iv4, isShowAnim ? realPath : StringUtils.getRealPicThumbUrl(realPath));
            setPicClick(iv4, isShowAnim ? realPath : StringUtils.getRealUrl(realPath));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK uploads; the picked Photo arrives under the PHOTO
        // extra.
        if (resultCode == Activity.RESULT_OK) {
            Photo photo = (Photo) data.getSerializableExtra("PHOTO");
            switch (requestCode) {
                case 1:
                    updataPic(photo.getPhotoPath());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the duck animation started in initData.
        if (transAnim != null) {
            transAnim.cancel();
        }
    }

}
