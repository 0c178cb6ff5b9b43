/*
 * Runs the form for opening a new factory account: the user types shop name, contact, phone and
 * SMS code, and picks a city. A code request goes through TwoCodePresenterImp, and its result
 * arrives in the inner TwocodeSj, which shows a toast and starts the countdown on success.
 * Submitting validates the fields, then apply() calls NodeBo.applyFactory, records an "openSupply"
 * event and closes the screen on success. Only the city dialog fills the area id pid.
 */
package com.ld.cupidlove.activity.factory;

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

public class FactoryActivity extends BaseActivity {

    @BindView(R.id.title_layout)
    View titleLayout;
    @BindView(R.id.shop_name)
    EditText shopNameEt;
    @BindView(R.id.ed_lxr)
    EditText edLxr;
    @BindView(R.id.tv_pick_city)
    TextView tvPickCity;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.iv_details)
    ImageView ivDetails;

    private WaitDialog waitDialog;
    private DialogCity cityDialog;
    private String province;
    private String city;
    /**
     * Null until a city is confirmed in the dialog; it is passed into apply() as it stands.
     */
    private String pid;
    private TwoCodePresenterImp twoCodePresenterImp;
    /**
     * Started only from TwocodeSj after a code request returns retCode "0".
     */
    private GeekCountDownTimer geekCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Keep the title bar below the status bar
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            linearParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            titleLayout.setLayoutParams(linearParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        waitDialog = new WaitDialog(mActivity);
        cityDialog = new DialogCity(mActivity);

        // Built with 60000, 1000 and the send-code view.
        geekCountDownTimer = new GeekCountDownTimer(60000, 1000, tvCode);

        // The presenter gets TwocodeSj as the receiver for both the success and the failure
        // result.
        twoCodePresenterImp = new TwoCodePresenterImp(new TwocodeSj());

    }

    @OnClick({R.id.tv_pick_city, R.id.btn_go, R.id.iv_details, R.id.tv_code})
    public void onViewClicked(View view) {
        // The city picker, submit, details and code requests share this switch; ids outside the
        // four cases do nothing.
        switch (view.getId()) {
            case R.id.tv_pick_city:
                showDialog();
                break;
            case R.id.btn_go:
                String shopName = shopNameEt.getText().toString();
                String contactName = edLxr.getText().toString();
                String phone = edPhone.getText().toString();
                String code = editCode.getText().toString();

                // Checks run in the order shop name, contact, phone, code, city. The first empty
                // field shows its hint as a toast, or a fixed message for the city, and stops the
                // submit.
                if (TextUtils.isEmpty(shopName)) {
                    PrintUtil.toastMakeText(shopNameEt.getHint().toString());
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

                // The city check reads the label text rather than pid.
                if (TextUtils.isEmpty(tvPickCity.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择省份", Toast.LENGTH_SHORT).show();
                    return;
                }
                apply(shopName, contactName, pid, phone, code);
                break;
            case R.id.iv_details:
                startActivity(new Intent(mActivity, FactoryIntroductionActivity.class));
                break;
            case R.id.tv_code:
                // The phone is trimmed before both the check and the request, so " 123 " is sent
                // as "123".
                if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                    PrintUtil.toastMakeText(edPhone.getHint().toString());
                    return;
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("mobileNo", edPhone.getText().toString().trim());
                // This screen sends smsType "applysupply", while the code request in
                // BecomeFactoryActivity uses "appmerchant".
                jsonObject.addProperty("smsType", "applysupply");
                twoCodePresenterImp.mPresenter(jsonObject);
                break;
        }
    }

    private void showDialog() {
        cityDialog.setClicklistener(new DialogCity.ClickListenerInterface() {
            public void doConfirm() {
                province = cityDialog.getProvince();
                city = cityDialog.getCity();
                pid = cityDialog.getAreaId();
                tvPickCity.setText(province + city);
                cityDialog.dismiss();
            }

            public void doCancel() {
            }
        });
        cityDialog.show();
    }


    /**
     * The parameters shadow the fields of the same names; pid here is the field value handed over
     * from onViewClicked.
     */
    private void apply(String shopName, String name, String pid, String phone, String code) {
        waitDialog.show();
        NodeBo.applyFactory(shopName, name, pid, phone, code, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int actionId, CurrentBean result) {
                if (result.isSuccess()) {
                    // The event is recorded only on success, before the screen closes; the wait
                    // dialog is dismissed in both branches.
                    UmengUtil.recordEvent("openSupply");
                    PrintUtil.toastMakeText("开通厂家成功");
                    finish();
                } else {
                    PrintUtil.toastMakeText(result.getErrorMsg());
                }
                waitDialog.dismiss();
            }
        });
    }


    /**
     * Receives the code-request result from the presenter.
     */
    private class TwocodeSj implements MContant.BackResult<CurrentBean> {
        @Override
        public void success(CurrentBean currentBean) {
            // Only retCode "0" counts as sent. A null bean is ignored with no toast.
            if (currentBean != null && currentBean.getRetCode().equals("0")) {
                Toast.makeText(FactoryActivity.this.getBaseContext(), "发送消息成功", Toast.LENGTH_SHORT).show();
                geekCountDownTimer.start();
            } else if (currentBean != null) {
                Toast.makeText(FactoryActivity.this.getBaseContext(), currentBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(Throwable throwable) {

        }
    }

}
