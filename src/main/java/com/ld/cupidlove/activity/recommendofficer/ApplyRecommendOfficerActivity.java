/*
 * Runs the form for applying as a recommendation officer: it collects phone, name, city and a star
 * level, submits them, then either finishes at once or takes the user through payment. Level,
 * province and city are written into pointsEntity as the user picks them; phone and name are
 * written only at submit. The server reply becomes orderInfo, which both commitSuccess and pay
 * read. Alipay results come back as handler message 888 and WeChat results as event bus type 21.
 * Every successful route ends in paySuccess, which opens ApplySuccessActivity and closes both the
 * intro screen and this form.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.map.CityFilterActivity;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.bo.RecommendOfficerBo;
import com.ld.cupidlove.entity.ApplyRecOfficerParamsInfo;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.LoveLockOrderInfo;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.entity.order.PayResult;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.popup.ScenesFilterPop;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.PayUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.utils.WebUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 申请爱情推荐官页面
 */
public class ApplyRecommendOfficerActivity extends NewBaseActivity {
    @BindView(R.id.btn_commit)
    DefaultBtnStyleView btnCommit;
    @BindView(R.id.cb_recommend)
    CheckBox cbRecommend;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_cityName)
    TextView etCityName;
    @BindView(R.id.ll_read)
    LinearLayout llRead;
    @BindView(R.id.cb_select)
    CheckBox cb_select;

    /**
     * Created on the first check of cbRecommend and reused afterwards, so the level list passed at
     * creation is the one it keeps.
     */
    private ScenesFilterPop scenesFilterPop;
    /**
     * Request body for the application. It is created in initView, so the level popup and the city
     * result, which write into it, rely on initView having run first.
     */
    private ApplyRecOfficerParamsInfo pointsEntity;
    /**
     * Null until applyOrder succeeds. It holds the order number, amount, scene type and the
     * need-pay flag used by the payment steps.
     */
    private LoveLockOrderInfo orderInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_recommend_officer;
    }

    @Override
    public void initData() {
        initRecommendLevelCheckListener();
        checkEdit();
    }

    @Override
    public void initView() {
        // A user who never opens the level popup therefore submits level "1".
        pointsEntity = new ApplyRecOfficerParamsInfo();
        //初始化默认1星推荐官
        pointsEntity.setLevel("1");

        ClickUtils.viewClick(btnCommit, clickListener);
        ClickUtils.viewClick(llRead, clickListener);
        ClickUtils.viewClick(etCityName, clickListener);
    }

    private void checkEdit() {
        // combineLatest emits only after all three sources have emitted once.
        // RxTextView.textChanges emits the current text on subscribe, so the button state is set
        // right away and again on every edit of any field.
        Observable.combineLatest(RxTextView.textChanges(etPhone), RxTextView.textChanges(etName), RxTextView.textChanges(etCityName), (phone, name, cityName) -> {
            // When the helper returns a non-empty string, the name field is replaced with it and
            // the cursor moves to the end. That setText fires textChanges again, so this combiner
            // runs a second time with the new text.
            String limitSubstring = StringUtils.getLimitSubstring(mActivity, name.toString(), 12, true);
            if (!TextUtils.isEmpty(limitSubstring)) {
                etName.setText(limitSubstring);
                etName.setSelection(limitSubstring.length());
            }
            // Only emptiness is checked here, so the button can be enabled with a short phone
            // number; length is enforced later in checkInfo.
            return !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(name) || TextUtils.isEmpty(cityName));
        }).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean isLegal) {
                if (isLegal) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
            }
        });

    }

    private void initRecommendLevelCheckListener() {
        // Checking the box opens the level popup. Both popup callbacks uncheck it again, so each
        // later tap checks it and reopens the popup.
        cbRecommend.setOnCheckedChangeListener((buttonView, ischecked) -> {
            if (ischecked) {
                List<ScenesTypeEntity> list = new ArrayList<>();
                // Builds five entries whose values are "1" to "5" and whose texts are "1星推荐官" to
                // "5星推荐官". The list is rebuilt on each check but only used when the popup is first
                // created.
                for (int i = 0; i < 5; i++) {
                    list.add(new ScenesTypeEntity(String.valueOf(i + 1), (i + 1) + "星推荐官"));
                }

                if (null != scenesFilterPop) {
                    scenesFilterPop.show();
                } else {
                    scenesFilterPop = DialogManager.getInstance().showScenecFilterPop(mContext, cbRecommend, true, list, object -> {
                        cbRecommend.setChecked(false);
                        ScenesTypeEntity scenesTypeEntity = (ScenesTypeEntity) object;
                        cbRecommend.setText(scenesTypeEntity.getText());
                        // The entry's value string, "1" to "5", becomes the submitted level, and
                        // its text is shown on the checkbox.
                        pointsEntity.setLevel(scenesTypeEntity.getVal());
                    }, new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            // Dismissing without a choice also unchecks the box, so the next tap
                            // can fire the checked listener again.
                            cbRecommend.setChecked(false);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    /**
     * This is a field initializer, so the listener already exists when initView passes it to
     * ClickUtils.viewClick.
     */
    ClickUtils.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.btn_commit:
                if (checkInfo()) {
                    commitApplyInfo();
                }
                break;

            case R.id.et_cityName:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSendEventMsg", false);
                bundle.putBoolean("ISSHOW_TAB", false);
                // Request code SELECT_CITY_CODE is matched in onActivityResult to read the chosen city.
                startActivityResult(CityFilterActivity.class, bundle, CityFilterActivity.SELECT_CITY_CODE);
                break;

            case R.id.ll_read:
                WebUtils.loadTitleWeb(mContext, "https://h5.matchmaker.example/recommendation.html", "推荐官须知");
                break;
        }
    };

    /**
     * 检查信息
     */
    private boolean checkInfo() {
        // Only the trimmed length is checked. "1381234567" (10 characters) is rejected, while any
        // text of 11 or more characters passes.
        if (etPhone.getText().toString().trim().length() < 11) {
            showToast("手机号码格式错误");
            return false;
        }

        // Submission is blocked until the agreement checkbox is ticked, even when the fields are
        // valid.
        if (!cb_select.isChecked()) {
            showToast("请勾选城市推荐官须知");
            return false;
        }

        return true;
    }


    /**
     * 提交申请信息
     */
    private void commitApplyInfo() {
        // Both callbacks below dismiss this dialog, so it closes whether the request succeeds or
        // fails.
        showWaitDialog();

        // Phone and name are copied in only at submit time. Level and city were stored earlier by
        // the popup and the city result.
        pointsEntity.setTelephone(etPhone.getText().toString().trim());
        pointsEntity.setUserName(etName.getText().toString().trim());
        RecommendOfficerBo.applyOrder(mContext, pointsEntity, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean bean) {
                // orderInfo must be set before commitSuccess, which reads it straight away.
                orderInfo = JSONUtil.getObj(bean.getDataString(), LoveLockOrderInfo.class);
                commitSuccess();
                dismissWaitDialog();
            }

            @Override
            public void onFail(int code, CurrentBean bean) {
                showToast(bean.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 提交成功，如果需要支付跳转支付弹窗否则跳转申请成功界面
     */
    private void commitSuccess() {
        // The need-pay flag is compared case-insensitively with "y". Any other value, including
        // null, skips payment and goes straight to the success screen.
        if ("y".equalsIgnoreCase(orderInfo.getNeedPay())) {
            // The popup hands back the chosen pay type as an Object, which is cast to String for
            // pay.
            DialogManager.getInstance().showApplyRecommendPayPop(mContext, orderInfo.getAmount(), payType -> pay((String) payType));
        } else {
            paySuccess();
        }
    }

    /**
     * 支付
     */
    private void pay(String payType) {
        // Requests payment data for the created order. A pay type other than "alipay" or "wechat"
        // only dismisses the wait dialog.
        OrderBo.payOrder(mContext, orderInfo.getOrderNo(), payType, orderInfo.getSceneType(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean bean) {
                if (bean.isSuccess()) {
                    if ("alipay".equals(payType)) {
                        // The Alipay SDK result is posted to handler and arrives in dealHandlerMsg
                        // as message 888.
                        PayUtils.aliPay(mContext, bean.getDataString(), handler);
                    } else if ("wechat".equals(payType)) {
                        JSONObject jsonObject = JSONUtil.getJsonObject(bean.getDataString());
                        // The marker is stored under "wxPayType" before WeChat Pay starts. Success
                        // reaches this screen through onGetEventBusData with type 21, not through
                        // a direct callback.
                        StringCache.put("wxPayType", "applyRecommend");
                        PayUtils.wexinPay(mContext, jsonObject);
                    }
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
                dismissWaitDialog();
            }
        });
    }

    @Override
    public void dealHandlerMsg(Message msg) {
        switch (msg.what) {
            // 支付宝支付结果
            case 888:
                // msg.obj carries the raw Alipay result string, which PayResult parses to get the
                // status.
                PayResult payResult = new PayResult((String) msg.obj);
                PrintUtil.log("=========payResult:" + payResult);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                switch (resultStatus){
                    case "9000":
                        paySuccess();
                        break;

                    case "6001":
                        PrintUtil.toastMakeText("支付取消");
                        break;

                    case "8000":
                        PrintUtil.toastMakeText("支付结果确认中");
                        break;

                    default:
                        PrintUtil.toastMakeText("支付失败");
                }
                break;
        }
    }

    @Override
    public void onGetEventBusData(EventBean eventBean) {
        super.onGetEventBusData(eventBean);
        // Events without values are ignored. Of the events that carry values, only type 21 acts
        // here.
        ContentValues values = eventBean.getValues();
        if (values == null) {
            return;
        }

        int type = values.getAsInteger("type");
        switch (type) {
            // 微信支付成功
            case 21:
                paySuccess();
                break;
        }
    }


    /**
     * 支付成功 跳转申请成功界面
     */
    private void paySuccess() {
        // Closing RecommendOfficerIntroActivity and this form means pressing back on the success
        // screen does not return to either of them.
        startActivity(ApplySuccessActivity.class, null);
        ActivityManager.getActivity().finish(RecommendOfficerIntroActivity.class);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data leave the current city unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == CityFilterActivity.SELECT_CITY_CODE) {
                String cityName = data.getStringExtra("SELECTED_CITY_NAME");
                String province = data.getStringExtra("SELECTED_PROVINCE");
                // When the picker returns no province, the city name is geocoded and the province
                // is taken from the result. In that case the field and pointsEntity are updated
                // only after the geocode callback runs.
                if (TextUtils.isEmpty(province)){
                    LocationUtils.getInstance()
                            .getLatlngByCityName(mContext, cityName, geocodeAddress ->
                                    setSelectCity(cityName,geocodeAddress.getProvince()));
                }else {
                    setSelectCity(cityName,province);
                }
            }
        }
    }

    /**
     * Setting the city text also emits on etCityName's textChanges, so the commit button state is
     * checked again.
     */
    private void setSelectCity(String cityname,String province){
        pointsEntity.setProvince(province);
        pointsEntity.setCity(cityname);
        etCityName.setText(cityname);
    }
}
