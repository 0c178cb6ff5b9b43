/*
 * Login screen. It checks the phone number, password and agreement box in order, stops at the
 * first failure with a toast, and otherwise sends the trimmed credentials through UserBo.login
 * behind a wait dialog. On success the returned user is cached, its token is saved under "token",
 * MainActivity starts and this screen finishes; on failure the server's message is shown. Other
 * taps open password recovery, registration or the agreement page. A checkbox toggles password
 * visibility, and the back key needs two presses within two seconds to close every activity.
 */
package com.ld.cupidlove.activity.set;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.activity.main.MainActivity;
import com.ld.cupidlove.activity.user.account.ForgerPasswordActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.JudgeUtil;
import com.ld.cupidlove.utils.WebUtils;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.password)
    EditText passwordEt;
    @BindView(R.id.tv_pwds)
    TextView tvPwds;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_dl)
    TextView tvDl;
    @BindView(R.id.pass_show)
    CheckBox passShowCb;
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The dialog is created once and reused for every login attempt.
        waitDialog = new WaitDialog(mActivity);
        ButterKnife.bind(this);
        // API level 21 is Lollipop; on older versions tvDl keeps its layout margin.
        if (Build.VERSION.SDK_INT >= 21) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDl.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            tvDl.setLayoutParams(layoutParams);
        }
        // The window is made full-screen and translucent, which is why tvDl gets the status bar
        // height as its top margin above.
        DecorViewUtil.setFullAndTranslucent(mActivity);
        //  密码显示与隐藏的制定
        passShowCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //显示密码
                passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Changing the transformation method resets the cursor, so it is put back at the
                // end of the current text.
                passwordEt.setSelection(passwordEt.getText().toString().length());
            } else {
                //隐藏密码
                passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordEt.setSelection(passwordEt.getText().toString().length());
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.tv_pwds, R.id.tv_zc, R.id.tv_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Each check trims the input first, so an entry of only spaces counts as empty;
                // the same trimmed values are what login receives.
                if (JudgeUtil.isNull(editPhone.getText().toString().trim())) {
                    Toast.makeText(LoginActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!JudgeUtil.isPhone(editPhone.getText().toString().trim())) {
                    Toast.makeText(LoginActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (JudgeUtil.isNull(passwordEt.getText().toString().trim())) {
                    Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The password is rejected when JudgeUtil.isPass returns true, and the
                // minimum-length toast is shown.
                if (JudgeUtil.isPass(passwordEt.getText().toString().trim())) {
                    Toast.makeText(LoginActivity.this, "密码不能少于6位", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The agreement box is checked last, so its toast appears only after the phone and
                // password checks have passed.
                if (!ckAgree.isChecked()) {
                    showToast("请同意并勾选用户协议与隐私政策");
                    return;
                }
                login(editPhone.getText().toString().trim(), passwordEt.getText().toString().trim());
                break;
            case R.id.tv_pwds:
                startActivity(new Intent(LoginActivity.this, ForgerPasswordActivity.class));
                break;
            case R.id.tv_zc:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_link:
                WebUtils.loadTitleWeb(mActivity, "https://h5.service.example/servertreaty.html", "用户协议与隐私政策");
                break;
            default:
                break;
        }
    }

    private void login(String mPhone, String pwd) {
        // The dialog is dismissed only inside the success callback, whichever branch runs.
        waitDialog.show();
        UserBo.login(mPhone, pwd, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int errorCode, CurrentBean bean) {
                waitDialog.dismiss();
                if (bean.isSuccess()) {
                    UserInfo userInfo= JSONUtil.getObj(String.valueOf(bean.getData()), UserInfo.class);
                    UserCache.putUser(userInfo);
                    PrintUtil.toastMakeText("登录成功");
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    // The token is written to StringCache separately from the cached UserInfo.
                    StringCache.put("token",userInfo.getToken());
                    startActivity(intent);
                    // Finishing removes the login screen from the back stack, so pressing back in
                    // MainActivity does not return here.
                    finish();
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; a second press
     * while it is true exits the app.
     */
    private boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 ignores auto-repeat from a held key. Example: a press at 0
        // s sets the flag, and a press at 1.5 s calls finishAll; a press at 2.5 s instead shows
        // the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isExit) {
                ActivityManager.getActivity().finishAll();
            } else {
                isExit = true;
                PrintUtil.toastMakeText(mActivity, "再按一次,退出应用");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
            // Returning true consumes the back key, so the default finish does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
