/*
 * Runs the screen where a user with existing merchant details applies to become a factory.
 * onCreate fetches those details with NodeBo.getFactoryInfo and fills the form. The user may then
 * change the city through a dialog, request an SMS code for the phone shown, and submit. Only a
 * successful fetch fills the entity field, and submission needs that field. Each network call
 * shows the shared wait dialog first and dismisses it in its callback.
 */
package com.ld.cupidlove.activity.factory;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class BecomeFactoryActivity extends BaseActivity {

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
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    private WaitDialog waitDialog;
    private DialogCity cityDialog;
    /**
     * province and city only build the city label; pid is the area id that is submitted.
     */
    private String province;
    private String city;
    /**
     * Set from the fetched entity's city and overwritten whenever the user confirms a city in the
     * dialog, so the form can be submitted without ever opening the dialog.
     */
    private String pid;
    /**
     * Null until getFactoryInfo succeeds; apply() returns without any message while it is null.
     */
    private MerchantEntity entity;
    private GeekCountDownTimer geekCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_factory);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Keep the title bar below the status bar
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            // The cast assumes the title layout sits in a LinearLayout; any other parent would
            // throw ClassCastException here.
            linearParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(linearParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // Built with 60000, 1000 and the send-code view, and started only after the server accepts
        // a code request in getCode().
        geekCountDownTimer = new GeekCountDownTimer(60000, 1000, sendTv);
        waitDialog = new WaitDialog(mActivity);
        cityDialog = new DialogCity(mActivity);
        // Must come after waitDialog is created, because the fetch shows that dialog at once.
        getFactoryInfo();
    }

    /**
     * The details icon is bound only by the no-argument onViewClicked() below, so one tap on it
     * reaches that handler alone.
     */
    @OnClick({R.id.city, R.id.btn_go, R.id.tv_code})
    public void onViewClicked(View view) {
        // Ids outside the three cases fall through and do nothing.
        switch (view.getId()) {
            case R.id.city:
                showDialog();
                break;
            case R.id.btn_go:
                apply();
                break;
            case R.id.tv_code:
                getCode();
                break;
        }
    }

    private void showDialog() {
        // The listener is set again on every open. Cancelling keeps the previous province, city
        // and pid, while confirming province "A" and city "B" shows "AB".
        cityDialog.setClicklistener(new DialogCity.ClickListenerInterface() {
            public void doConfirm() {
                province = cityDialog.getProvince();
                city = cityDialog.getCity();
                pid = cityDialog.getAreaId();
                cityTv.setText(province + city);
                cityDialog.dismiss();
            }

            public void doCancel() {
            }
        });
        cityDialog.show();
    }

    private void apply() {
        // Fields are checked in the order shop name, contact name, code, and the first empty one
        // shows its own hint as a toast. The phone is not checked because it is the fetched value
        // held in a TextView.
        String shopName = shopNameEt.getText().toString();
        String name = contactNameEt.getText().toString();
        String code = codeEt.getText().toString();
        String phone = tvPhone.getText().toString();
        if (TextUtils.isEmpty(shopName)) {
            PrintUtil.toastMakeText(shopNameEt.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(name)) {
            PrintUtil.toastMakeText(contactNameEt.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(code)) {
            PrintUtil.toastMakeText(codeEt.getHint().toString());
            return;
        }
        // The margin checkbox must be ticked before anything is sent.
        if (!checkBox.isChecked()) {
            PrintUtil.toastMakeText("请选择保证金");
            return;
        }
        if (entity == null)
            return;
        waitDialog.show();
        NodeBo.getFactoryApply(shopName, name, pid, phone, code, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int actionId, CurrentBean result) {
                // On success the screen closes; in either branch the wait dialog is dismissed
                // afterwards.
                if (result.isSuccess()) {
                    PrintUtil.toastMakeText("成为厂家");
                    finish();
                } else {
                    PrintUtil.toastMakeText(result.getErrorMsg());
                }
                waitDialog.dismiss();
            }
        });

    }


    private void getFactoryInfo() {
        waitDialog.show();
        NodeBo.getFactoryInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int actionId, CurrentBean result) {
                if (result.isSuccess()) {
                    // The result data is turned into a string and parsed into a MerchantEntity.
                    // That entity fills the form and is kept as the gate for apply().
                    entity = JSONUtil.getObj(String.valueOf(result.getData()), MerchantEntity.class);
                    shopNameEt.setText(entity.getShopName());
                    contactNameEt.setText(entity.getName());
                    cityTv.setText(entity.getCityName());
                    tvPhone.setText(entity.getMobileNo());
                    // The margin label is the bond value with "cbit" appended, so a bond of 500
                    // shows "500cbit".
                    tvMargin.setText(entity.getPosBond() + "cbit");
                    pid = entity.getCity();
                }
                waitDialog.dismiss();
            }
        });
    }

    private void getCode() {
        // No empty check is made here: whatever text the phone view holds is sent with the type
        // "appmerchant".
        String phone = tvPhone.getText().toString();
        waitDialog.show();
        UserBo.getCode(phone, "appmerchant", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int actionId, CurrentBean result) {
                if (result.isSuccess()) {
                    // The countdown starts only on success; a failure shows the server message and
                    // leaves the send view as it was.
                    geekCountDownTimer.start();
                } else {
                    PrintUtil.toastMakeText(result.getErrorMsg());
                }
                waitDialog.dismiss();
            }
        });

    }

    /**
     * Handler for the details icon; a tap opens
     * FactoryIntroductionActivity once.
     */
    @OnClick(R.id.iv_details)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, FactoryIntroductionActivity.class));
    }

}
