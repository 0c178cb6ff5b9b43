/*
 * Screen for applying to become a merchant by typing every detail, including the phone number.
 * Tapping the send-code label checks the phone and asks a presenter to send an SMS code. Its
 * result returns through the inner TwocodeSj, which starts the 60-second countdown on success.
 * Tapping the city row opens the picker, which sets the area id. The submit button checks the
 * fields in order before calling NodeBo.applyMerchant; within this class pid is set only when the
 * picker is confirmed.
 */
package com.ld.cupidlove.activity.merchant;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.custom.DialogCity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.presenter.TwoCodePresenterImp;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.UmengUtil;
import com.alranex.android.geek.countdown.GeekCountDownTimer;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.PrintUtil;

public class MerchantActivity extends BaseActivity {


    @BindView(R.id.iv_details)
    ImageView ivDetails;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.ed_sj)
    EditText edSj;
    @BindView(R.id.ed_lxr)
    EditText edLxr;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.tv_pick_city)
    TextView tvPickCity;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.btn_go)
    Button btnGo;
    /**
     * Counts down on tvCode and is started only from TwocodeSj after a successful send.
     */
    private GeekCountDownTimer countDownTimer;
    /**
     * Presenter for the SMS code request; it reports back through the TwocodeSj passed in when it
     * is built.
     */
    private TwoCodePresenterImp twoCodePresenterImp;
    private WaitDialog waitDialog;
    @BindView(R.id.relative_three)
    View relativeThree;
    @BindView(R.id.title_layout)
    View titleLayout;
    @BindView(R.id.relative_one)
    View relativeOne;
    @BindView(R.id.relative_two)
    View relativeTwo;

    private DialogCity cityDialog;
    /**
     * Written only by the city picker's confirm; pid is the area id submitted with the
     * application.
     */
    private String province, city, pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        waitDialog = new WaitDialog(mActivity);
        ButterKnife.bind(this);

        // From API 21 the title is moved below the status bar, and the status bar is made white in
        // light mode; the cast needs the title's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        cityDialog = new DialogCity(mActivity);
        // 60 000 ms with 1 000 ms ticks on the send-code label, giving 60 ticks.
        countDownTimer = new GeekCountDownTimer(60 * 1000, 1000, tvCode);
        twoCodePresenterImp = new TwoCodePresenterImp(new TwocodeSj());
    }

    @OnClick({R.id.iv_details, R.id.relative_three, R.id.tv_code, R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_details: {
                startActivity(new Intent(mActivity, MerchantIntroductionActivity.class));
                break;
            }
            case R.id.relative_three: {
                showDialog();
                break;
            }
            case R.id.tv_code: {
                // The trimmed phone must not be empty; otherwise its hint is shown and no request
                // is made.
                if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                    PrintUtil.toastMakeText(edPhone.getHint().toString());
                    return;
                }
                // The request body has two properties: mobileNo, trimmed, and smsType
                // "appmerchant".
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("mobileNo", edPhone.getText().toString().trim());
                jsonObject.addProperty("smsType", "appmerchant");
                twoCodePresenterImp.mPresenter(jsonObject);
                break;
            }
            case R.id.btn_go: {
                String shopName = edSj.getText().toString();
                String contactName = edLxr.getText().toString();
                String phone = edPhone.getText().toString();
                String code = editCode.getText().toString();
                // Stops at the first missing value, in the order shop name, contact, phone, code,
                // city, showing the field's hint or a city prompt.
                if (TextUtils.isEmpty(shopName)) {
                    PrintUtil.toastMakeText(edSj.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(contactName)) {
                    PrintUtil.toastMakeText(edLxr.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    PrintUtil.toastMakeText(edPhone.getHint().toString());
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    PrintUtil.toastMakeText(editCode.getHint().toString());
                    return;
                }
                // The city is checked through its label, not pid; confirming the picker writes
                // both of them.
                if (TextUtils.isEmpty(tvPickCity.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择省份", Toast.LENGTH_SHORT).show();
                    return;
                }
                apply(shopName, contactName, pid, phone, code);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void showDialog() {
        // The listener is replaced each time the picker opens; cancelling keeps the previous
        // choice.
        cityDialog.setClicklistener(new DialogCity.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                province = cityDialog.getProvince();
                city = cityDialog.getCity();
                pid = cityDialog.getAreaId();
                tvPickCity.setText(province + city);
                cityDialog.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });
        cityDialog.show();
    }

    private void apply(String shopName, String name, String cityId, String mobileNo, String code) {
        waitDialog.show();
        NodeBo.applyMerchant(shopName, name, cityId, mobileNo, code, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean entity) {
                if (entity.isSuccess()) {
                    // Records the analytics event only when the server reports success, then
                    // closes the screen.
                    UmengUtil.recordEvent("openMecharnt");
                    PrintUtil.toastMakeText("申请商家成功");
                    finish();
                } else {
                    PrintUtil.toastMakeText(entity.getErrorMsg());
                }
                // Dismissed after either outcome, so on an error the user is left on the form with
                // the message.
                waitDialog.dismiss();
            }
        });
    }

    // Result of the SMS verification code request
    private class TwocodeSj implements MContant.BackResult<CurrentBean> {
        /**
         * A retCode of "0" counts as sent and starts the countdown. Any other code shows the
         * server's error message, and a null result shows nothing.
         */
        @Override
        public void success(CurrentBean resultEntity) {
            if (resultEntity != null && resultEntity.getRetCode().equals("0")) {
                Toast.makeText(getBaseContext(), "发送消息成功", Toast.LENGTH_SHORT).show();
                countDownTimer.start();
            } else if (resultEntity != null) {
                Toast.makeText(getBaseContext(), resultEntity.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(Throwable error) {

        }
    }
}
