/*
 * Runs the boat check-in home screen for one map point. On start it gets a location fix and
 * fetches index info: the participant count, the point name and the latest dynamic notice. It also
 * keeps a bullet-comment stream fed by paging barrages whenever the stream runs empty. Tapping the
 * go button checks GPS, then asks the server whether the fix is inside the point's range. Inside
 * the range, it either resumes an unfinished boat in BoatPlay_InputNameActivity or creates an
 * order and starts an alipay or wechat payment. The payment result arrives through handler message
 * 888 or event-bus types 23 and 24, and paySuccess moves on only after both a success and a
 * loveBoatId have been recorded, in either order.
 */
package com.ld.cupidlove.activity.love.boat;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.cunoraz.gifview.library.GifView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.BoatNoticeAdapter;
import com.ld.cupidlove.bo.BoatBo;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.callback.OnLocationInfoListener;
import com.ld.cupidlove.entity.BarragesEntity;
import com.ld.cupidlove.entity.BoatEntity;
import com.ld.cupidlove.entity.BoatInfo;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.LoveLockOrderInfo;
import com.ld.cupidlove.entity.PointsInfo;
import com.ld.cupidlove.entity.order.PayResult;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.AnimUtils;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.PayUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.views.VerticalScrollNoticeView;
import com.ld.cupidlove.widget.danku.DanMuHelper;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** 同心船首页 */
public class BoatMainActivity extends NewBaseActivity {

    @BindView(R.id.noticeView)
    VerticalScrollNoticeView noticeView;
    @BindView(R.id.fl_notice)
    FrameLayout flNotice;
    @BindView(R.id.iv_elf)
    ImageView ivElf;
    @BindView(R.id.tv_tips)
    BubbleTextView tvTips;
    @BindView(R.id.danMuView)
    DanMuView danMuView;
    @BindView(R.id.danMuParent)
    DanMuParentView danMuParent;
    @BindView(R.id.btn_go)
    DefaultBtnStyleView btnGo;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_markNum)
    TextView tvMarkNum;
    @BindView(R.id.gif_bird)
    GifView gifBird;
    @BindView(R.id.gif_bird2)
    GifView gifBird2;
    @BindView(R.id.gif_bird3)
    GifView gifBird3;
    @BindView(R.id.ll_bird)
    LinearLayout ll_bird;
    /**
     * Set once the notice adapter has been attached. onPause and onResume stop or start the notice
     * scroller only when this is true.
     */
    private boolean isSetAdapter;
    /**
     * Latest page of barrages. Each fetch replaces it, and onDestroy clears it.
     */
    private List<BarragesEntity> barragesEntityList;
    /**
     * Paging cursor holding the id of the last barrage received. When it is empty or null, the
     * next fetch starts from the beginning with a page of 20.
     */
    private String lastId;
    LoveLockOrderInfo orderInfo;//订单信息
    String loveMapPointId;//地图点id
    /**
     * Set by alipay status 9000 or event type 23. paySuccess needs it together with loveBoatId.
     */
    private boolean isSuccess;

    /**
     * Filled only by event-bus type 24.
     */
    private String loveBoatId;//同心船id
    /**
     * The point name with the boat suffix, taken from the index info. It is passed on as the TITLE
     * extra and stays null if the index info has no point.
     */
    private String titleName;

    /**
     * Feeds barrages into danMuView. onDestroy sets it to null, and getBarrages checks for null
     * before adding.
     */
    private DanMuHelper mDanMuHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_main;
    }


    @Override
    public void initView() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // pointId identifies the map point for every server call on this screen. Without
            // extras it stays null.
            loveMapPointId = extras.getString("pointId");
        }
        // Prepares the bullet view; its empty-listener is what triggers every barrage load.
        initDankuListener();
    }

    @Override
    public void initData() {
        getIndexInfo();
        BoatMainActivity activity = this;
        // Hides the elf's tip bubble after 3 seconds; after that, each tap on the elf toggles it.
        handler.postDelayed(() -> activity.tvTips.setVisibility(View.INVISIBLE), 3000);
        ivElf.setOnClickListener(v -> activity.tvTips.setVisibility(activity.tvTips.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE));

        // The flow starts with the location-service check; on success it continues to the range
        // check.
        ClickUtils.viewClick(this.btnGo, v -> activity.checkGps());
        showBirdAnim();
    }

    private void showBirdAnim() {
        gifBird.play();
        gifBird2.play();
        gifBird3.play();
        AnimUtils.translationXAnim(this.mContext, this.ll_bird);
    }

    /**
     * 判断位置服务
     */
    private void checkGps() {
        // When checkGps returns false nothing more happens here. The flow can resume in
        // onActivityResult once a RRQUEST_GPSCODE result comes back.
        if (LocationUtils.checkGps(mActivity)) {
            checkLocation();
        }
    }

    private void checkLocation() {
        showWaitDialog();
        BoatMainActivity activity = this;
        // The wait dialog stays up through the range check. On "y" (any case) it is handed to
        // getUnfinishBoatInfo, which dismisses it later. Any other answer, or a failure, dismisses
        // it here.
        LocationUtils.getInstance().startLocation(activity.mActivity, location -> LoveBo.inTheRange(activity.loveMapPointId,
                location.getLongitude(),
                location.getLatitude(),
                new NetResultCallBack() {
                    @Override
                    public void onSuccess(int flag, CurrentBean bean) {
                        String isInTheRange = (String) bean.getData();
                        if ("y".equalsIgnoreCase(isInTheRange)) {
                            activity.getUnfinishBoatInfo(loveMapPointId);
                        } else {
                            activity.showToast("不在打卡点范围");
                            dismissWaitDialog();
                        }
                    }

                    @Override
                    public void onFail(int flag, CurrentBean bean) {
                        showToast(bean.getErrorMsg());
                        dismissWaitDialog();
                    }
                }));
    }

    /**
     * 创建同心船订单
     */
    private void commitOrder() {
        showWaitDialog();
        BoatMainActivity activity = this;
        BoatBo.commitBoatOrder(this.mContext, this.loveMapPointId, new NetResultCallBack() {
            @Override
            public void onSuccess(int flag, CurrentBean bean) {
                // orderInfo is kept for pay(), which reads the order number and scene type from
                // it. The popup callback passes in the chosen pay-type string.
                orderInfo = JSONUtil.getObj(bean.getDataString(), LoveLockOrderInfo.class);
                DialogManager.getInstance().showLoveBoatPayPop(activity.mContext, orderInfo.getAmount(), type -> pay((String) type));
                activity.dismissWaitDialog();
            }

            @Override
            public void onFail(int flag, CurrentBean bean) {
                activity.dismissWaitDialog();
                activity.showToast(bean.getErrorMsg());
            }
        });
    }

    /**
     * 获取未完成的同心船信息
     */
    final void getUnfinishBoatInfo(String loveMapPointId) {
        showWaitDialog();
        BoatBo.getUnfinishBoatInfo(this.mContext, loveMapPointId, new NetResultCallBack() {
            @Override
            public void onSuccess(int flag, CurrentBean bean) {
                // A non-null BoatInfo means an unfinished boat exists, so this screen opens the
                // input-name screen with it and closes itself. Null means there is none, so a new
                // order is created, and commitOrder shows its own wait dialog.
                BoatInfo boatInfo = JSONUtil.getObj(bean.getDataString(), BoatInfo.class);
                if (boatInfo != null) {
                    Intent intent = new Intent(mContext, BoatPlay_InputNameActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATA", boatInfo);
                    bundle.putString("pointId", loveMapPointId);
                    bundle.putString("TITLE",titleName);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    dismissWaitDialog();
                } else {
                    commitOrder();
                }
            }

            @Override
            public void onFail(int flag, CurrentBean bean) {
                showToast(bean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 进行支付
     *
     * @param payType 支付方式
     */
    final void pay(String payType) {
        // Only "alipay" and "wechat" start a payment; any other type just dismisses the dialog.
        // Success is not decided here but later, through the handler or the event bus.
        OrderBo.payOrder(mContext, orderInfo.getOrderNo(), payType, orderInfo.getSceneType(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int flag, CurrentBean bean) {
                if (bean.isSuccess()) {
                    if ("alipay".equals(payType)) {
                        // The alipay result is handled in dealHandlerMsg, which acts only on
                        // message 888.
                        PayUtils.aliPay(mContext, bean.getDataString(), handler);
                    } else if ("wechat".equals(payType)) {
                        JSONObject json = JSONUtil.getJsonObject(bean.getDataString());
                        StringCache.put("wxPayType", "loveBoat");
                        // For this path, success is reported through onGetEventBusData as type 23.
                        PayUtils.wexinPay(mContext, json);
                    }
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
                dismissWaitDialog();
            }
        });
    }

    private void getIndexInfo() {
        showWaitDialog();
        // Index info needs a location fix first. If locating fails, only the dialog is dismissed,
        // and the count, title and notice keep their layout defaults.
        LocationUtils.getInstance().startLocation(mActivity, new OnLocationInfoListener() {
            @Override
            public void onLocationInfo(AMapLocation aMapLocation) {
                BoatBo.getIndexInfo(mContext, loveMapPointId, aMapLocation.getLongitude(), aMapLocation.getLatitude(), new NetResultCallBack() {
                    @Override
                    public void onSuccess(int flag, CurrentBean bean) {
                        dismissWaitDialog();
                        String result = bean.getDataString();
                        BoatEntity boatEntity = JSONUtil.getObj(result, BoatEntity.class);
                        // For example, a markUserNum of 12 is inserted at %s to give the count
                        // line.
                        tvMarkNum.setText(String.format("已有%s人永结同心", boatEntity.getMarkUserNum()));
                        PointsInfo pointsInfo = boatEntity.getPoint();
                        if (pointsInfo != null) {
                            // titleName is kept for the next screen's TITLE extra as well as shown
                            // in the title bar.
                            titleName = pointsInfo.getPointName() + "同心船";
                            title.setTitleName(titleName);
                        }
                        showNoticeInfo(boatEntity);
                    }

                    @Override
                    public void onFail(int flag, CurrentBean bean) {
                        dismissWaitDialog();
                        showToast(bean.getErrorMsg());
                    }
                });
            }

            @Override
            public void onFail() {
                dismissWaitDialog();
            }
        });
    }

    private void showNoticeInfo(BoatEntity boatEntity) {
        // Only the single dynamic item is shown.
        List<DynamicEntity> infoList = new ArrayList<>();
        DynamicEntity entity = boatEntity.getDynamic();
        if (entity != null) {
            infoList.add(entity);
            BoatNoticeAdapter boatNoticeAdapter = new BoatNoticeAdapter(infoList, mContext);
            noticeView.setAdapter(boatNoticeAdapter);
            isSetAdapter = true;
            // Stopping before starting restarts the scroller with the new adapter.
            noticeView.stop();
            noticeView.start();
            flNotice.setVisibility(View.VISIBLE);
        } else {
            // With no dynamic, the notice frame is hidden but keeps its space.
            flNotice.setVisibility(View.INVISIBLE);
        }
    }

    private void initDankuListener() {
        mDanMuHelper = new DanMuHelper(mContext);
        this.danMuView.prepare();
        mDanMuHelper.add(this.danMuView);
        BoatMainActivity activity = this;
        // Fires when the on-screen bullets run out, so the next page loads only after the current
        // one has played.
        this.danMuView.setOnDanMuExistListener(isHasDanMu -> {
            if (!isHasDanMu) {
                activity.getBarrages();
            }
        });
    }

    private void getBarrages() {
        // The first call, with no cursor, asks for 20 items; later calls ask for 10 after lastId.
        // For example, a page whose last item has id X sets lastId to X. If a page comes back
        // empty while a cursor is set, the cursor is reset and fetching restarts from the top, so
        // the stream loops. An empty first page stops loading.
        BoatBo.getLoveBoatBarrages(this.mContext, TextUtils.isEmpty(lastId) ? 20 : 10, lastId, new NetResultCallBack() {
            @Override
            public void onSuccess(int flag, CurrentBean bean) {
                barragesEntityList = JSONUtil.getListObj(bean.getDataString(), BarragesEntity.class);
                if (barragesEntityList.size() > 0) {
                    lastId = barragesEntityList.get(barragesEntityList.size() - 1).getId();
                    for (int i = 0; i < barragesEntityList.size(); i++) {
                        if (mDanMuHelper != null) {
                            mDanMuHelper.addDanMu(-1, R.drawable.bg_danmu_style_two, barragesEntityList.get(i));
                        }
                    }
                } else if (!TextUtils.isEmpty(lastId)) {
                    lastId = "";
                    getBarrages();
                }
            }


            @Override
            public void onFail(int flag, CurrentBean bean) {
                showToast(bean.getErrorMsg());
            }
        });
    }


    @Override
    public void dealHandlerMsg(Message msg) {
        // Only message 888 is handled; the existing note says status 9000 means success.
        if (msg.what == 888) {//支付宝返回信息
            String resultInfo = (String) msg.obj;
            // 判断resultStatus 为9000则代表支付成功
            PayResult payResult = new PayResult(resultInfo);
            PrintUtil.log("=========payResult:" + payResult);
            String resultStatus = payResult.getResultStatus();
            // Status 8000 shows a pending-confirmation toast and 6001 a cancel toast. Any other
            // code shows a failure toast and leaves isSuccess unchanged.
            switch (resultStatus) {
                case "9000":
                    isSuccess = true;
                    paySuccess();
                    break;
                case "8000":
                    PrintUtil.toastMakeText("支付结果确认中");
                    break;
                case "6001":
                    PrintUtil.toastMakeText("支付取消");
                    break;
                default:
                    PrintUtil.toastMakeText("支付失败");
            }
        }
    }

    @Override
    public void onGetEventBusData(EventBean busData) {
        super.onGetEventBusData(busData);
        ContentValues values = busData.getValues();
        if (values != null) {
            // values must carry "type", because it is unboxed to an int.
            int type = values.getAsInteger("type");
            if (23 == type) {//微信支付成功
                isSuccess = true;
                paySuccess();
            } else if (24 == type) {
                loveBoatId = values.getAsString("loveBoatId");
                paySuccess();
            }
        }
    }

    private void paySuccess() {
        // Both conditions are needed, so this proceeds on whichever of the two signals arrives
        // second. The launching extras, which carry pointId, are reused and extended; if there
        // were none, null extras are passed.
        if (isSuccess && !TextUtils.isEmpty(loveBoatId)) {
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                extras.putString("loveBoatId", loveBoatId);
                extras.putString("TITLE",titleName);
            }
            startActivity(BoatPlay_InputNameActivity.class, extras);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.isSetAdapter) {
            this.noticeView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isSetAdapter) {
            this.noticeView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bullet helper and sets it to null, so a barrage response that arrives late
        // skips adding.
        if (mDanMuHelper != null) {
            mDanMuHelper.release();
            mDanMuHelper = null;
        }
        if (this.barragesEntityList != null) {
            this.barragesEntityList.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取位置信息
        if (requestCode == LocationUtils.RRQUEST_GPSCODE) {
            if (LocationUtils.isOpenGps(mActivity)) {
                checkLocation();
            } else {
                showToast("位置服务未开启，无法使用此功能");
            }
        }
    }
}
