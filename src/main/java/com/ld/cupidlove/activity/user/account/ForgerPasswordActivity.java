/*
 * Recovers a forgotten password using a phone number, an SMS code and a new password entered
 * twice. The obtain-code view sends a "forgetPwd" code request for the entered number and, on
 * success, starts a 60-second countdown tied to that same view. The go button checks the four
 * fields in a fixed order and stops with a toast at the first failure. It then calls
 * UserBo.forgetPwd and finishes on success. One wait dialog is shown before each request and
 * dismissed when that request's callback arrives.
 */
package com.ld.cupidlove.activity.user.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.JudgeUtil;
import com.alranex.android.geek.countdown.GeekCountDownTimer;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.PrintUtil;

public class ForgerPasswordActivity extends BaseActivity {
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ed_numbercode)
    EditText edNumbercode;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ed_pwd_agin)
    EditText edPwdAgin;
    @BindView(R.id.btn_go)
    Button btnGo;
    /**
     * A single instance is reused for both the code request and the reset request.
     */
    private WaitDialog waitDialog;
    @BindView(R.id.tv_obtaincode)
    TextView sendTv;
    /**
     * Built in onCreate with 60000 ms total and 1000 ms ticks, and given sendTv as its view.
     */
    private GeekCountDownTimer geekCountDownTimer;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        DecorViewUtil.setFullAndTranslucent(mActivity);
        waitDialog = new WaitDialog(mActivity);
        geekCountDownTimer = new GeekCountDownTimer(60000, 1000, sendTv);
        // The back image gets its own listener here instead of going through onViewClicked.
        iv_back.setOnClickListener(view -> finish());
    }

    @OnClick({R.id.tv_code, R.id.tv_obtaincode, R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_obtaincode:
                sendCode();
                break;
            case R.id.btn_go:
                String phone = edNumber.getText().toString().trim();
                String code = edNumbercode.getText().toString().trim();
                String password = edPwd.getText().toString().trim();
                String agin_password = edPwdAgin.getText().toString().trim();
                // The checks run in this order: phone, code, both passwords present, length rule,
                // then match. Only the first one that fails is reported.
                if (JudgeUtil.isNull(phone)) {
                    Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (JudgeUtil.isNull(code)) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (JudgeUtil.isNull(password) || JudgeUtil.isNull(agin_password)) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (JudgeUtil.isPass(password) && JudgeUtil.isPass(agin_password)) {
                    Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both values were trimmed, so leading or trailing spaces never cause a mismatch.
                if (!password.equals(agin_password)) {
                    Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                waitDialog.show();
                // On failure the page stays open with the server's message, so the user can
                // correct the fields and retry.
                UserBo.forgetPwd(phone, code, password, agin_password, new NewResultCallBack() {
                    @Override
                    public void onResultSuccess(int i, CurrentBean bean) {
                        waitDialog.dismiss();
                        if (bean.isSuccess()) {
                            PrintUtil.toastMakeText("密码找回成功");
                            finish();
                        } else {
                            PrintUtil.toastMakeText(bean.getErrorMsg());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Only the trimmed number's emptiness is checked before the request is sent.
     */
    private void sendCode() {
        String phoneNumber = edNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            PrintUtil.toastMakeText("请输入手机号");
            return;
        }
        waitDialog.show();
        UserBo.getCode(phoneNumber, "forgetPwd", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int i, CurrentBean currentBean) {
                waitDialog.dismiss();
                if (currentBean.isSuccess()) {

                    PrintUtil.toastMakeText("验证码已发送，请注意查收");
                    // Started only after the server accepts the request, so a failed send does not
                    // start the 60-second wait.
                    geekCountDownTimer.start();
                } else {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());

                }
            }
        });
    }
}
