/*
 * Collects a love password for the gift info passed as "CONTENT" and submits it with
 * GoodsBo.addGoodsLove. The order in the reply decides the next screen. A positive pay price leads
 * to payment selection; zero or less goes straight to the send result. Both screens receive the
 * response under "DATA".
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.GoodsBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.AddGoodsGiftInfo;
import com.ld.cupidlove.entity.AddLoveOrderInfo;
import com.ld.cupidlove.entity.response.AddLoveResponse;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.utils.JSONUtil;

import java.math.BigDecimal;

/**
 * @description: 设置密码页面
 * 获取密码 调用接口 赠送流程（支付成功 进入支付结果页面）
 */
public class GiftAdd_SettingPwdActivity extends NewBaseActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    private AddGoodsGiftInfo addGoodsGiftInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_add_setting_pwd;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            addGoodsGiftInfo = (AddGoodsGiftInfo) bundle.getSerializable("CONTENT");
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (checkValue()) {
                    addGoodsLove();
                }
                break;
            default:
                break;
        }
    }

    private boolean checkValue() {
        // Whitespace-only input counts as empty. The trimmed text is what gets stored.
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            showToast("请设置爱情密码");
            return false;
        }
        // Writes the password onto the gift info object received from the extras, which
        // addGoodsLove then submits.
        addGoodsGiftInfo.setPwd(etPwd.getText().toString().trim());
        return true;
    }

    private void addGoodsLove() {
        showWaitDialog();
        GoodsBo.addGoodsLove(addGoodsGiftInfo, new NetResultCallBack() {

            @Override
            public void onSuccess(int resultCode, CurrentBean bean) {
                dismissWaitDialog();
                // The data string becomes an AddLoveResponse. Its order field is itself a JSON
                // string, parsed again below to read the price.
                AddLoveResponse obj = JSONUtil.getObj(bean.getDataString(), AddLoveResponse.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", obj);
                String order = obj.getOrder();
                Log.e("NFC_TAG", "GiftAdd_SettingPwdActivity---爱情商品下单-obj-----" +new Gson().toJson(obj));
                Log.e("NFC_TAG", "GiftAdd_SettingPwdActivity---爱情商品下单-order-----" +new Gson().toJson(order));
                AddLoveOrderInfo orderInfo = JSONUtil.getObj(order, AddLoveOrderInfo.class);
                // compareTo ignores scale. A price of 0.00 therefore counts as free and goes to
                // the result screen, while 0.01 goes to payment.
                if (orderInfo.getPayPrice().compareTo(BigDecimal.ZERO) > 0) {
                    // Only the free branch finishes this screen. On the payment path it stays in
                    // the back stack behind the payment screen.
                    startActivity(GiftAdd_SelectPayTypeActivity.class, bundle);
                    Log.e("NFC_TAG", "GiftAdd_SettingPwdActivity---爱情商品下单-orderInfo-----" +new Gson().toJson(orderInfo));
                } else {
                    startActivity(GiftAdd_ResultActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void onFail(int resultCode, CurrentBean bean) {
                // On failure the dialog closes and the server's message is shown. The entered
                // password stays in the field for another try.
                dismissWaitDialog();
                showToast(bean.getErrorMsg());
            }
        });
    }

}
