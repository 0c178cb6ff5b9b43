/*
 * Screen for applying to become a merchant when the server already holds the applicant's details.
 * On creation it shows a wait dialog and loads the merchant record, which fills the form, the
 * phone label, the deposit amount and the default area id. A tap then opens the introduction
 * screen, opens the city picker (which overwrites that area id), requests an SMS code for the
 * loaded phone number, or submits the form. Submission sends the loaded record's id, so the load
 * must succeed before apply does anything.
 */
package com.ld.cupidlove.activity.merchant;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.custom.DialogCity;
import com.ld.cupidlove.entity.MerchantEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.countdown.GeekCountDownTimer;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;

/**
 * 成为商家-申请
 */
public class BecomeMerchantActivity extends BaseActivity {

    @BindView(R.id.iv_details)
    ImageView ivDetails;
    @BindView(R.id.shop_name)
    EditText shopNameEt;
    @BindView(R.id.contact_name)
    EditText contactNameEt;
    @BindView(R.id.city)
    TextView cityTv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.code)
    EditText codeEt;
    @BindView(R.id.tv_code)
    TextView sendTv;
    @BindView(R.id.cb_margin)
    CheckBox checkBox;
    @BindView(R.id.tv_margin)
    TextView tvMargin;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.relative)
    RelativeLayout titleLayout;
    /**
     * Shown before each of the three server calls and dismissed in each callback, whether the call
     * succeeded or not.
     */
    private WaitDialog waitDialog;
    private DialogCity cityDialog;

    /**
     * pid is the area id sent on submission. It starts as the loaded record's city and is replaced
     * when the city picker is confirmed; province and city only build the label.
     */
    private String province, city, pid;

    /**
     * Filled only when getMerchantInfo succeeds; while it is null, apply returns early.
     */
    private MerchantEntity entity;

    /**
     * Bound to the send-code label and started only after the server accepts a code request.
     */
    private GeekCountDownTimer geekCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_becomemerchant);
        ButterKnife.bind(this);

        // From API 21 the title bar is pushed down by the status-bar height, and the status bar is
        // made white in light mode; the cast needs the title's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // 60 000 ms in total with a 1 000 ms tick, so the countdown runs for 60 ticks on sendTv.
        geekCountDownTimer = new GeekCountDownTimer(60 * 1000, 1000, sendTv);
        waitDialog = new WaitDialog(mActivity);
        cityDialog = new DialogCity(mActivity);
        // Must come after waitDialog is created, because this call shows it at once.
        getMerchantInfo();
    }

    @OnClick({R.id.iv_details, R.id.city, R.id.tv_code, R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_details: {
                startActivity(new Intent(mActivity, MerchantIntroductionActivity.class));
                break;
            }
            case R.id.city: {
                showDialog();
                break;
            }
            case R.id.tv_code: {
                getCode();
                break;
            }
            case R.id.btn_go: {
                apply();
                break;
            }
            default: {
                break;
            }
        }
    }

    private void showDialog() {
        // A new listener replaces the previous one on every opening, so the latest confirm writes
        // these fields; cancel keeps the earlier choice.
        cityDialog.setClicklistener(new DialogCity.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                province = cityDialog.getProvince();
                city = cityDialog.getCity();
                pid = cityDialog.getAreaId();
                cityTv.setText(province + city);
                cityDialog.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });
        cityDialog.show();
    }

    private void apply() {
        String shopName = shopNameEt.getText().toString();
        String contactName = contactNameEt.getText().toString();
        String code = codeEt.getText().toString();
        // The phone is read from the label that getMerchantInfo filled, not typed by the user, so
        // it is not checked here.
        String phone = tvPhone.getText().toString();
        // Checks run in form order and stop at the first empty field, using that field's hint text
        // as the toast message.
        if (TextUtils.isEmpty(shopName)) {
            PrintUtil.toastMakeText(shopNameEt.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(contactName)) {
            PrintUtil.toastMakeText(contactNameEt.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(code)) {
            PrintUtil.toastMakeText(codeEt.getHint().toString());
            return;
        }
        if (!checkBox.isChecked()) {
            PrintUtil.toastMakeText("请选择保证金");
            return;
        }
        // Ignores the tap until the merchant record has loaded, since its id is part of the
        // request.
        if (entity == null) return;

        waitDialog.show();
        // pid here is either the loaded record's city or the last area id picked in the dialog.
        NodeBo.getMerchantApply(shopName, pid, contactName, phone, code, entity.getId(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean entity) {
                if (entity.isSuccess()) {
                    // The screen closes only on success; on failure it stays open and shows the
                    // server's error message.
                    BecomeMerchantActivity.this.finish();
                    PrintUtil.toastMakeText("成为商家");
                } else {
                    PrintUtil.toastMakeText(entity.getErrorMsg());
                }
                waitDialog.dismiss();
            }
        });
    }

    private void getMerchantInfo() {
        waitDialog.show();
        NodeBo.getMerchantInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean entity) {
                if (entity.isSuccess()) {
                    // The callback parameter shadows the field, hence the qualified name; the
                    // response data is turned into a string and parsed into a MerchantEntity.
                    BecomeMerchantActivity.this.entity = JSONUtil.getObj(String.valueOf(entity.getData()), MerchantEntity.class);
                    shopNameEt.setText(BecomeMerchantActivity.this.entity.getShopName());
                    contactNameEt.setText(BecomeMerchantActivity.this.entity.getName());
                    cityTv.setText(BecomeMerchantActivity.this.entity.getCityName());
                    tvPhone.setText(BecomeMerchantActivity.this.entity.getMobileNo());
                    // Shows the bond with the unit appended, e.g. a bond of 500 becomes "500cbit".
                    tvMargin.setText(BecomeMerchantActivity.this.entity.getPosBond() + "cbit");
                    // Sets pid so the form can be submitted without opening the city picker.
                    pid = BecomeMerchantActivity.this.entity.getCity();
                } else {
                    PrintUtil.toastMakeText(entity.getErrorMsg());
                }
                waitDialog.dismiss();
            }
        });
    }

    private void getCode() {
        // Sends whatever the phone label holds with the code type "appmerchant", the same type
        // MerchantActivity uses.
        String phoneNo = tvPhone.getText().toString();
        waitDialog.show();
        UserBo.getCode(phoneNo, "appmerchant", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int requestCode, CurrentBean entity) {
                if (entity.isSuccess()) {
                    geekCountDownTimer.start();
                } else {
                    PrintUtil.toastMakeText(entity.getErrorMsg());
                }
                waitDialog.dismiss();
            }
        });
    }
}
