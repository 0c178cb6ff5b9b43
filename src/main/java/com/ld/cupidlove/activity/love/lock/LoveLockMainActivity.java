/*
 * Shows one love-lock point: on start it gets the device location and asks LoveLockBo for the
 * point's data, then fills the title, the latest-activity notice, the lock count and the featured
 * lock's card. Barrage messages are fetched page by page, using the cursor in lastId, whenever the
 * DanMuView reports none showing. They are fed into a DanMuHelper that onDestroy releases. The
 * lock button checks GPS, sends the current location to LoveBo.inTheRange, and opens the QR code
 * screen with the same extras only when the server answers "y". The latest dynamic is kept in a
 * field so the notice toggle can keep the notice hidden when there is none.
 */
package com.ld.cupidlove.activity.love.lock;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.LoveLockBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.BarragesEntity;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.PointsInfo;
import com.ld.cupidlove.entity.response.LoveLockResponse;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AnimUtils;
import com.ld.cupidlove.utils.LoveUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.utils.ToastFactory;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.danku.DanMuHelper;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.view.CircleImageView;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

import java.util.List;

/**
 * 爱情锁
 */

public class LoveLockMainActivity extends NewBaseActivity {


    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.danMuView)
    DanMuView danMuView;

    @BindView(R.id.danMuParent)
    DanMuParentView danMuParent;

    @BindView(R.id.btn_lock)
    Button btnLock;
    @BindView(R.id.iv_elf)
    ImageView iv_elf;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.fl_notice)
    ViewGroup fl_notice;
    @BindView(R.id.tv_lockNum)
    TextView tv_lockNum;
    @BindView(R.id.tv_news)//最新动态
            TextView tvNews;
    @BindView(R.id.tv_newsTime)//最新动态时间
            TextView tvNewsTime;


    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.tv_sendName)
    TextView tvSendName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;


    /**
     * Point id read from the "pointId" extra in initView; it stays null when there are no extras
     * and is passed as-is to both location-based requests.
     */
    String loveMapPointId;

    /**
     * Selects the barrage page size: 20 while it is 0, otherwise 10.
     */
    int pageNum = 0;
    /**
     * Paging cursor: the id of the last barrage received; empty or null means the next request
     * starts from the first page.
     */
    private String lastId;

    /**
     * Created in initView and set to null in onDestroy, which makes later barrage callbacks skip
     * adding items.
     */
    private DanMuHelper mDanMuHelper;

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loveMapPointId = bundle.getString("pointId");
        }

        mDanMuHelper = new DanMuHelper(mContext);

        btnLock.setOnClickListener(v -> checkGps());

        iv_elf.setOnClickListener(v -> showViewByClick());


    }

    /**
     * Runs the range check only when LocationUtils.checkGps returns true; onActivityResult retries
     * it for the RRQUEST_GPSCODE result.
     */
    private void checkGps() {
        if (LocationUtils.checkGps(mActivity)) {
            checkLocation();
        }
    }

    /**
     * Shows the wait dialog, takes one location fix and asks LoveBo whether it lies within this
     * point's range; success and failure both dismiss the dialog.
     */
    private void checkLocation() {

        showWaitDialog();

        LocationUtils.getInstance().startLocation(mContext, new LocationUtils.OnLocationSuccessListener() {
            @Override
            public void onLocationInfo(AMapLocation locationInfo) {
                LoveBo.inTheRange(loveMapPointId, locationInfo.getLongitude(), locationInfo.getLatitude(), new NetResultCallBack() {
                    @Override
                    public void onSuccess(int code, CurrentBean result) {

                        dismissWaitDialog();

                        // Only the string "y", in any case, counts as inside the range, so null or
                        // any other value shows the out-of-range message.
                        if ("y".equalsIgnoreCase((String) result.getData())) {

                            // Forwards this screen's extras, including pointId, unchanged to the
                            // QR code screen.
                            startActivity(LoveLockQrCodeActivity.class, getIntent().getExtras());

                        } else {
                            showToast("不在打卡点范围");
                        }

                    }

                    @Override
                    public void onFail(int code, CurrentBean result) {
                        dismissWaitDialog();
                        ToastFactory.toastShort(mContext, result.getErrorMsg());
                    }
                });
            }
        });


    }

    /**
     * 控制提示展示
     */
    private void showViewByClick() {
        // Toggles between two states: tips shown, or lock count plus notice shown; whichever is
        // visible now is hidden.
        if (tv_tips.getVisibility() == View.VISIBLE) {
            showNoticeView(View.GONE, View.VISIBLE);
        } else {
            showNoticeView(View.VISIBLE, View.GONE);
        }
    }

    /**
     * The tips take lockName's visibility and the lock count takes lockNum's; the notice follows
     * lockNum except that it stays GONE while lockDynamic is null. Example: showNoticeView(GONE,
     * VISIBLE) shows count and notice when a dynamic exists, and only the count when it does not.
     */
    private void showNoticeView(int lockName, int lockNum) {
        tv_tips.setVisibility(lockName);
        tv_lockNum.setVisibility(lockNum);
        if (lockDynamic == null) {
            fl_notice.setVisibility(View.GONE);
        } else {
            fl_notice.setVisibility(lockNum);
        }


    }

    @Override
    public void initData() {

        // The main-info request and the barrage listener start independently; barrages do not wait
        // for the location fix.
        getMainInfo();

        initDankuListener();

    }


    /**
     * Shows the wait dialog, waits for a location fix, then loads the point's main data with the
     * point id and the fix's longitude and latitude.
     */
    private void getMainInfo() {

        showWaitDialog();

        LocationUtils.getInstance().startLocation(mContext, new LocationUtils.OnLocationSuccessListener() {
            @Override
            public void onLocationInfo(AMapLocation locationInfo) {

                LoveLockBo.getLoveLockMainInfo(mContext, loveMapPointId, locationInfo.getLongitude(), locationInfo.getLatitude(), new NetResultCallBack() {
                    @Override
                    public void onSuccess(int code, CurrentBean result) {

                        LoveLockResponse loveLockResponse = JSONUtil.getObj(result.getDataString(), LoveLockResponse.class);
                        PointsInfo pointsInfo = loveLockResponse.getPoint();

                        // Binds the notice and lock count first, then the title, then the featured
                        // lock card.
                        bindLockDynamic(loveLockResponse);


                        title.setTitleName(pointsInfo.getPointName() + "-爱情锁");


                        // Set after bindLockDynamic returns; the notice it schedules is posted
                        // with a 3000 ms delay, so showNoticeView reads this field only after it
                        // has been set.
                        lockDynamic = loveLockResponse.getLockDynamic();

                        DynamicEntity lockShow = loveLockResponse.getLockShow();
                        // The featured lock card is filled and its flip listeners set only when
                        // lockShow is present; otherwise those views are left untouched.
                        if (lockShow != null) {
                            tvSendName.setText(lockShow.getFromUser().getNickName());
                            tvReceiveName.setText(lockShow.getToUser().getNickName());
                            tvTime.setText(TimeUtil.getDateToString(lockShow.getCreateTime(), "yyyy.MM.dd"));
                            GeekBitmap.display(mContext, ivAvatar, StringUtils.getRealPicThumbUrl(lockShow.getImage()));
                            // Tapping the avatar side flips to the name side, and tapping the name
                            // side flips back, both through AnimUtils with 1000.
                            rlAvatar.setOnClickListener(v -> {
                                AnimUtils.FlipAnimatorXViewShow(rlAvatar, rlName, 1000);
                            });
                            rlName.setOnClickListener(v -> {
                                AnimUtils.FlipAnimatorXViewShow(rlName, rlAvatar, 1000);
                            });


                        }

                        dismissWaitDialog();

                    }

                    @Override
                    public void onFail(int code, CurrentBean result) {
                        dismissWaitDialog();
                        showToast(result.getErrorMsg());
                    }
                });
            }
        });

    }

    /**
     * Latest dynamic from the last main-info response; while null, showNoticeView keeps the notice
     * hidden.
     */
    DynamicEntity lockDynamic;

    /**
     * 最新动态
     *
     * @param loveLockResponse
     */
    final void bindLockDynamic(LoveLockResponse loveLockResponse) {

        DynamicEntity lockDynamic = loveLockResponse.getLockDynamic();
        if (lockDynamic != null) {
            // Notice text is six leading spaces, the two nicknames joined by 和, then the dynamic's
            // content.
            tvNews.setText(String.format("      %s和%s%s",
                    lockDynamic.getFromUser().getNickName(),
                    lockDynamic.getToUser().getNickName(),
                    lockDynamic.getContent()));

            tvNewsTime.setText(LoveUtil.getTime(lockDynamic.getCreateTime()));

            //3秒后显示最新动态
            handler.postDelayed(() -> showNoticeView(View.GONE, View.VISIBLE), 3000);
        }

        //已有214人锁定爱情
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Three bold spans: the count at size 18 in textRedColor, between two white parts at size
        // 14.
        SpanBuilder spanBuilder0 = new SpanBuilder("已有", 14, mContext.getResources().getColor(R.color.white))
                .setTextStyle(TextStyle.BOLD).setTextStyle(TextStyle.BOLD);
        SpanBuilder spanBuilder = new SpanBuilder(String.valueOf(loveLockResponse.getLockNum()), 18, mContext.getResources().getColor(R.color.textRedColor))
                .setTextStyle(TextStyle.BOLD);
        SpanBuilder spanBuilde1 = new SpanBuilder("人锁定爱情", 14, mContext.getResources().getColor(R.color.white))
                .setTextStyle(TextStyle.BOLD);

        spannableStringBuilder.append(spanBuilder0).append(spanBuilder).append(spanBuilde1);
        tv_lockNum.setText(spannableStringBuilder);
    }


    /**
     * 注册监听 加载更多
     */
    private void initDankuListener() {
        // Barrages are requested only from this listener, each time the view reports that none are
        // left on screen.
        danMuView.prepare();
        mDanMuHelper.add(danMuView);
        danMuView.setOnDanMuExistListener(isExist -> {
            if (!isExist) {
                getBarrages();
            }
        });

    }


    private List<BarragesEntity> barragesEntityList;

    private void getBarrages() {
        // The first page asks for 20 barrages and later pages for 10, chosen by pageNum.
        int pageSize = pageNum == 0 ? 20 : 10;
        LoveLockBo.getLoveLockBarrages(mContext, pageSize, lastId, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean result) {
                barragesEntityList = JSONUtil.getListObj(result.getDataString(), BarragesEntity.class);

                if (barragesEntityList.size() > 0) {
                    // Moves the cursor to the last item's id before queuing, so the next request
                    // continues after this page.
                    lastId = barragesEntityList.get(barragesEntityList.size() - 1).getId();
                    for (int i = 0; i <barragesEntityList.size() ; i++) {
                        // mDanMuHelper is null after onDestroy, so items from a response arriving
                        // later are dropped here.
                        if (mDanMuHelper != null) {
                            mDanMuHelper.addDanMu(-1, R.drawable.bg_danmu_style_two, barragesEntityList.get(i));
                        }
                    }
                } else {
                    // An empty page after a non-empty cursor restarts paging: the cursor is
                    // cleared and the first page is fetched again, so barrages loop. Example:
                    // lastId "a" and an empty reply set lastId to "" and make one more request; if
                    // that reply is empty too, the cursor is already empty and recursion stops.
                    if (!TextUtils.isEmpty(lastId)) {
                        lastId = "";
                        getBarrages();
                    }
                }
            }

            @Override
            public void onFail(int code, CurrentBean result) {
                showToast(result.getErrorMsg());
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing and nulling the helper makes pending barrage callbacks skip adding items; the
        // last fetched list is cleared as well.
        if (mDanMuHelper != null) {
            mDanMuHelper.release();
            mDanMuHelper = null;
        }
        if (barragesEntityList != null) {
            barragesEntityList.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result for request RRQUEST_GPSCODE retries the location check only if GPS has since
        // been turned on.
        if (requestCode == LocationUtils.RRQUEST_GPSCODE) {
            if (LocationUtils.isOpenGps(mActivity)) {
                checkLocation();
            } else {
                showToast("位置服务未开启，无法使用此功能");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_lock_main;
    }


}
