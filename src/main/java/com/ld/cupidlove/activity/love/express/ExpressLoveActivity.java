/*
 * Runs a four-step wizard for composing a love expression, submitting it, paying for it and moving
 * on to an animation page. Steps one to three are fragments swapped into containerLayout, and each
 * hands an ExpressLoveEntity to the next through its next-listener. Step three's result goes to
 * checkOrder, which either shows step four to choose a payment, or submits directly with pay type
 * "noPAy" when the settled price is not above zero. addLove submits the entity, then pay either
 * requests payment data or goes straight to checkHasCoupon. Success reaches checkHasCoupon through
 * handler message 888 or an event of type 26, and it may show a coupon popup before
 * intentToResultPage opens ExpressLoveAnimActivity with the stored orderNo.
 */
package com.ld.cupidlove.activity.love.express;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.entity.AddLoveOrderInfo;
import com.ld.cupidlove.entity.CouponEntity;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.ExpressLoveEntity;
import com.ld.cupidlove.entity.GiftEntity;
import com.ld.cupidlove.entity.order.PayResult;
import com.ld.cupidlove.entity.response.AddLoveResponse;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.popup.CommonTipsPop;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.CheckTools;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.PayUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.utils.WebUtils;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * @description 和ta表白
 */

public class ExpressLoveActivity extends NewBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Each step fragment is created only when the user advances to it, so a later step's field
     * stays null until reached; clickBack checks which one is showing to pick the previous step.
     */
    private ExpressLoveMsgStepOneFrg stepOneFrg;
    private ExpressLoveMsgStepTwoFrg stepTwoFrg;
    private ExpressLoveMsgStepThreeFrg stepThreeFrg;
    private ExpressLoveMsgStepFourFrg stepFourFrg;
    /**
     * Read from the launching intent; it is passed to step one and, in checkHasCoupon, decides
     * whether a coupon lookup happens at all.
     */
    private boolean isShowLocation;
    /**
     * Set by pay before any payment is requested, and later sent to the animation page as
     * ORDER_NO.
     */
    private String orderNo;
    private String sceneType;
// 表达爱 场景常量：SCENIC（景点）  line_love（线上）
    public final static String SCENETYPE_SCENIC = "scenic";
    public final static String SCENETYPE_LINE_LOVE = "line_love";

    /**
     * merchantId (extra "ID") is set on every addLove submission and used for the coupon lookup;
     * pointType (extra "TYPE") picks the coupon scene.
     */
    private String merchantId,pointType;
    public static final String ISSHOWLOCATION = "isShowLocation";
    public static final String SCENETYPE = "sceneType";// SCENIC（景点）

    @Override
    public void initView() {
        // All four extras are optional: with no extras bundle the flag stays false and the strings
        // stay null.
        Bundle bundleBefore = getIntent().getExtras();
        if (bundleBefore != null) {
            isShowLocation = bundleBefore.getBoolean(ISSHOWLOCATION);
            sceneType = bundleBefore.getString(SCENETYPE);
            merchantId = bundleBefore.getString("ID");
            pointType = bundleBefore.getString("TYPE");
        }
        DecorViewUtil.setFullAndTranslucent(mActivity);
        ivBack.setOnClickListener(view -> clickBack());
    }

    @Override
    public void initData() {
        showStepOneFrg();
    }

    private void showStepOneFrg() {
        // Step one is installed as the default fragment; its next-listener carries the composed
        // entity into step two.
        stepOneFrg = ExpressLoveMsgStepOneFrg.newsInstance(isShowLocation);
        setDefaultFragment(stepOneFrg, R.id.containerLayout);
        stepOneFrg.setOnNextListener(result -> showStepTwoFrg((ExpressLoveEntity) result));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down, the soft keyboard is hidden when AppUtils.isShouldHideInput accepts the
        // focused view and touch, and the event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (AppUtils.isShouldHideInput(view, ev)) {  //这里过滤掉edittext的点击事件，避免view点击事件失效
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other actions go to the window first and fall back to onTouchEvent only when no view
        // consumes them.
        return onTouchEvent(ev);
    }

    private void showStepTwoFrg(ExpressLoveEntity entity) {
        // The scene type from the intent overwrites whatever step one set, so later steps and the
        // submission carry it.
        entity.setSceneType(sceneType);
        stepTwoFrg = ExpressLoveMsgStepTwoFrg.newsInstance(entity);
        stepTwoFrg.setOnNextListener(result -> showStepThreeFrg((ExpressLoveEntity) result));
        switchFragment(stepTwoFrg, R.id.containerLayout);
    }

    private void showStepThreeFrg(ExpressLoveEntity entity) {
        stepThreeFrg = ExpressLoveMsgStepThreeFrg.newsInstance(entity);
        stepThreeFrg.setOnNextListener(result -> {
            ExpressLoveEntity entityOfStepThree = (ExpressLoveEntity) result;
            GiftEntity giftEntity = entityOfStepThree.getGiftEntity();
            // A missing gift is sent as an empty gift id, and the entity's split amount is sent as
            // the pay price.
            checkOrder(giftEntity != null ? giftEntity.getId() : "", entityOfStepThree.getSplitAmount(), entityOfStepThree);
        });
        switchFragment(stepThreeFrg, R.id.containerLayout);
    }

    /**
     * The entity is captured so that the pay-type string chosen in step four can be submitted
     * together with it.
     */
    private void showStepFourFrg(AddLoveOrderInfo addLoveOrderInfo,ExpressLoveEntity entity) {
        stepFourFrg = ExpressLoveMsgStepFourFrg.newsInstance(addLoveOrderInfo);
        stepFourFrg.setOnNextListener(result -> {
                addLove(entity,(String) result);
        });
        switchFragment(stepFourFrg, R.id.containerLayout);
    }


    private void pay(String orderNo, String payType) {
        // Stored before branching, so intentToResultPage has the number whichever route leads
        // there.
        this.orderNo = orderNo;
        Log.e("tag","orderNo-------"+orderNo);

        // "noPAy" is the pay type checkOrder uses when nothing is due; no payment request is made
        // and the flow goes straight to the coupon check.
        if ("noPAy".equals(payType)){
            checkHasCoupon();
        }else {
            OrderBo.payOrder(mContext, orderNo, payType, "love", new NewResultCallBack() {
                @Override
                public void onResultSuccess(int code, CurrentBean dataBean) {
                    Log.e("tag","支付所需数据"+dataBean.getDataString());
                    if (dataBean.isSuccess()) {
                        // For alipay, the data string is passed together with handler, and the
                        // result returns as message 888 in dealHandlerMsg; for wechat, the data is
                        // parsed as JSON and a wxPayType marker is cached, and no result is
                        // handled in this method.
                        if ("alipay".equals(payType)) {
                            PayUtils.aliPay(mContext, dataBean.getDataString(), handler);
                        } else if ("wechat".equals(payType)) {
                            JSONObject obj = JSONUtil.getJsonObject(dataBean.getDataString());
                            StringCache.put("wxPayType", "expressLove");
                            PayUtils.wexinPay(mContext, obj);
                        }

                    } else {
                        PrintUtil.toastMakeText(dataBean.getErrorMsg());
                    }
                    dismissWaitDialog();
                }
            });
        }
    }


    /**
     *  表达爱结算接口
     * @param giftId 礼物
     * @param payPrice 礼物支付的金钻
     * @param entity 参数集合
     */
    private void checkOrder(String giftId, String payPrice,ExpressLoveEntity entity) {
        // The positive-price and fail paths dismiss this dialog; the zero-price path leaves it to
        // addLove, which shows its own.
        showWaitDialog();
        LoveBo.checkOrder(giftId, payPrice, entity.getNum(), new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean dataBean) {
                AddLoveOrderInfo addLoveOrderInfo = JSONUtil.getObj(dataBean.getDataString(), AddLoveOrderInfo.class);
                  // Example: a settled payPrice of 0.00 compares equal to ZERO, because compareTo
                  // ignores scale, so the love is submitted with "noPAy"; a price of 5 opens step
                  // four instead.
                  if (addLoveOrderInfo.getPayPrice().compareTo(BigDecimal.ZERO) > 0) {
                    // 结算的价格有值弹出支付方式页面 弹出4.0 页面
                      showStepFourFrg(addLoveOrderInfo,entity);
                      dismissWaitDialog();
                  }else {
                      addLove(entity,"noPAy");
                  }
            }

            @Override
            public void onFail(int code, CurrentBean dataBean) {
                dismissWaitDialog();
                // Only retCode 30004 gets a tips popup with the error message plus a hint line and
                // icon; its sure button opens the guide page in a web view, and cancel does
                // nothing. Any other failure is shown as a toast.
                if ("30004".equals(dataBean.getRetCode())) {
                    SpannableString spannableString = StringUtils.getDrawableSpannbleString(mContext, dataBean.getErrorMsg(), "\n可查看金钻攻略了解如何获得更多金钻哦", R.mipmap.icon_drill);
                    DialogManager.getInstance().showCommonTipsPop(mContext, "温馨提示", spannableString, "取消上链", "金钻攻略", new CommonTipsPop.OnBtnCliclListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSure() {
                            WebUtils.loadTitleWeb(mActivity, "https://h5.shop.example/diamondDrill.html", "金钻攻略");
                        }
                    });
                }else {
                    showToast(dataBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 提交表达爱，成功后按支付方式支付订单
     * @param entity 参数实体
     */
    private void addLove(ExpressLoveEntity entity,String payType) {
        // The merchant id from the intent is set on each submission and overwrites any earlier
        // value on the entity.
        entity.setUserMerchantId(merchantId);
        showWaitDialog();
        Log.e("表达爱", "params------------" +  new Gson().toJson(entity));
        LoveBo.addLove(entity, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean dataBean) {
                // The order is nested in the response, and its orderNo drives payment with the pay
                // type chosen in step four, or with "noPAy".
                AddLoveResponse addLoveResponse = JSONUtil.getObj(dataBean.getDataString(), AddLoveResponse.class);
                AddLoveOrderInfo addLoveOrderInfo = JSONUtil.getObj(addLoveResponse.getOrder(), AddLoveOrderInfo.class);
                pay(addLoveOrderInfo.getOrderNo(),payType);
            }
            @Override
            public void onFail(int code, CurrentBean dataBean) {
                dismissWaitDialog();
                showToast(dataBean.getErrorMsg());
            }
        });
    }

    private void clickBack() {
        // Back moves one step toward step one and finishes the activity only from step one; if no
        // step matches, nothing happens.
        if (CheckTools.isFragmentShowed(stepOneFrg)) {
            finish();
        } else if (CheckTools.isFragmentShowed(stepTwoFrg)) {
            switchFragment(stepOneFrg, R.id.containerLayout);
        } else if (CheckTools.isFragmentShowed(stepThreeFrg)) {
            switchFragment(stepTwoFrg, R.id.containerLayout);
        }else if (CheckTools.isFragmentShowed(stepFourFrg)) {
            switchFragment(stepThreeFrg, R.id.containerLayout);
        }
    }

    @Override
    protected int getLayoutId() {
        // A single-container layout; every step is swapped into containerLayout.
        return R.layout.layout_frg;
    }


    @Override
    public void dealHandlerMsg(Message msg) {
        // 888：支付宝支付结果
        if (msg.what == 888) {
            Log.e("tag","Message-"+(String) msg.obj);
            // msg.obj is the raw result string; only status 9000 continues to the coupon check,
            // and the other statuses just show a toast without leaving the page.
            PayResult payResult = new PayResult((String) msg.obj);
            PrintUtil.log("=========payResult:" + payResult);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
            switch (resultStatus) {
                case "9000":
                    // 支付成功
                    checkHasCoupon();
                    break;
                case "8000":
                    // 支付结果确认中
                    PrintUtil.toastMakeText("支付结果确认中");
                    break;
                case "6001":
                    // 支付取消
                    PrintUtil.toastMakeText("支付取消");
                    break;
                default:
                    // 支付失败
                    PrintUtil.toastMakeText("支付失败");
                    break;
            }
        }
    }

    /**
     * 事件类型为26时检查是否有可领取的优惠券
     * @param eventBean
     */
    @Override
    public void onGetEventBusData(EventBean eventBean) {
        // The base class handles the event first; events without values are then ignored.
        super.onGetEventBusData(eventBean);
        ContentValues contentValues = eventBean.getValues();
        if (contentValues==null)return;
        int type = contentValues.getAsInteger("type");
        if(26 == type){
            checkHasCoupon();
        }
    }

    private void checkHasCoupon(){
        showWaitDialog();
        // When the location flag is off, no coupon is requested and the result page opens at once.
        if (!isShowLocation){
            intentToResultPage();
        }else {
            // pointType "SCENIC", matched in any letter case, maps to scene LOVE; any other value,
            // including null, maps to LOVE_WALL.
            String scene = "SCENIC".equalsIgnoreCase(pointType)?"LOVE":"LOVE_WALL";
            LoveBo.getGiftCoupon(mContext, scene, merchantId, new NetResultCallBack() {
                @Override
                public void onSuccess(int code, CurrentBean dataBean) {
                    dismissWaitDialog();
                    final CouponEntity couponEntity = JSONUtil.getObj(dataBean.getDataString(),
                            CouponEntity.class);
                    // With a coupon, the result page opens only after the coupon popup is
                    // dismissed; a null coupon or a failed request goes straight on.
                    if (couponEntity!=null){
                        DialogManager.getInstance().showGetCouponPop(mContext, couponEntity, new SimpleCallback(){
                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                intentToResultPage();
                            }
                        });
                    }else {
                        intentToResultPage();
                    }
                }
                @Override
                public void onFail(int code, CurrentBean dataBean) {
                    dismissWaitDialog();
                    intentToResultPage();
                }
            });
        }

    }

    private void intentToResultPage(){
        // The animation page receives the order number, and this activity finishes with RESULT_OK
        // so the caller sees the flow completed.
        Bundle mBundle = new Bundle();
        mBundle.putString("ORDER_NO", orderNo);
        startActivity(ExpressLoveAnimActivity.class, mBundle);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded only to step one, and only once it has been created.
        if (stepOneFrg != null) {
            stepOneFrg.onActivityResults(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        // The key is always reported as handled, so back navigation runs through clickBack instead
        // of finishing the activity outright.
        clickBack();
        return true;
    }
}
