/*
 * Second registration step. It reads the phone, code and both passwords from the starting intent,
 * lets the user pick a gender and enter a name, and then calls UserBo.register with all of them.
 * Gender is held as a code string that the two gender rows overwrite and restyle. A checked
 * agreement box is required before the request is sent. On success LoginActivity opens and this
 * screen finishes; otherwise the server's message is shown, and the wait dialog is closed in both
 * cases.
 */
package com.ld.cupidlove.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.WebUtils;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.CircleImageView;

public class NextRegisterActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_zc)
    TextView tvZcTv;
    @BindView(R.id.cv_woman)
    CircleImageView cvWoman;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.ll_woman)
    LinearLayout llWoman;
    @BindView(R.id.cv_man)
    CircleImageView cvMan;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;
    @BindView(R.id.iv_back)
    ImageView iv_back;


    /**
     * The man row sets "01" and the woman row sets "02"; it starts as "01", so registering without
     * tapping either row sends "01".
     */
    private String mGender = "01";
    private String phone,code,pwd, qrpwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.next_register);
        ButterKnife.bind(this);
        DecorViewUtil.setFullAndTranslucent(mActivity);
        iv_back.setOnClickListener(v->{
            finish();
        });

        Intent intent=getIntent();
         // The extras are read once here; getStringExtra returns null for an absent key, and that
         // null is passed to register unchanged.
         phone=intent.getStringExtra("mobile");
         code=intent.getStringExtra("code");
         pwd=intent.getStringExtra("password");
         qrpwd=intent.getStringExtra("confirmPassword");

         llMan.setOnClickListener(v->{
             mGender="01";
             setSelectMan();
         });
         llWoman.setOnClickListener(v->{
             mGender="02";
             setSelectWoman();
         });
    }
    private void setSelectWoman(){
        // The selected avatar gets a 2 dp border, converted to pixels, and the other gets none;
        // the text colours swap the same way.
        cvWoman.setBorderWidth(DisplayUtil.dip2px(mActivity, 2.0F));
        cvMan.setBorderWidth(0);

        tvWoman.setTextColor(mActivity.getResources().getColor(R.color.textRedColor));
        tvMan.setTextColor(mActivity.getResources().getColor(R.color.textcoloe3));
    }
    private void setSelectMan(){
        cvMan.setBorderWidth(DisplayUtil.dip2px(mActivity, 2.0F));
        cvWoman.setBorderWidth(0);

        tvMan.setTextColor(mActivity.getResources().getColor(R.color.textRedColor));
        tvWoman.setTextColor(mActivity.getResources().getColor(R.color.textcoloe3));
    }

    @OnClick({R.id.btn_register, R.id.tv_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
               register();
                break;
            case R.id.tv_link:
                WebUtils.loadTitleWeb(mActivity, "https://h5.service.example/servertreaty.html", "用户协议与隐私政策");
                break;
            default:
                break;
        }
    }

    private void register(){
        // The agreement box is checked before the wait dialog appears, so an unchecked box only
        // shows a toast.
        if (!ckAgree.isChecked()) {
            PrintUtil.toastMakeText("请勾选用户协议与隐私政策");
            return;
        }
        WaitDialog waitDialog = WaitDialog.show(mActivity);

        // The name is sent exactly as typed, with no trimming; the passwords and code come from
        // the intent, not from this screen.
        UserBo.register(phone, code, editName.getText().toString(), mGender, pwd, qrpwd, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int errorCode, CurrentBean bean) {
                if (bean.isSuccess()) {
                    PrintUtil.toastMakeText("注册成功");
                    // After a successful registration the login screen starts fresh, and finishing
                    // removes this step from the back stack.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    finish();
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
                // The dialog is dismissed after both branches, so it closes whether or not
                // registration succeeded.
                waitDialog.dismiss();
            }
        });
    }
}
