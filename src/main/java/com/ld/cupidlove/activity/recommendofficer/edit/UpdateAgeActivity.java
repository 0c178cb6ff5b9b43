/*
 * Edits the recommend officer's age. The button checks that the field is not blank and sends the
 * trimmed text to the server. On success it returns the age to the caller under the "age" extra
 * with RESULT_OK, then finishes.
 */
package com.ld.cupidlove.activity.recommendofficer.edit;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RecommendOfficerBo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.JudgeUtil;

/**
 * 说明：修改年龄界面
 */
public class UpdateAgeActivity extends NewBaseActivity {

    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.btn_register)
    Button btnRegister;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info_updateage;
    }

    @Override
    public void initView() {
        ClickUtils.viewClick(btnRegister, view -> {
            // Whitespace-only input counts as empty because the text is trimmed before the check.
            if (JudgeUtil.isNull(et_age.getText().toString().trim())) {
                showToast("请输入您的年龄");
                return;
            }
            updatePhone();
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    public void initData() {

    }

    /**
     * Sends the age through RecommendOfficerBo.updateAge; the wait dialog stays up until either
     * callback dismisses it.
     */
    private void updatePhone() {
        showWaitDialog();
        RecommendOfficerBo.updateAge(mContext, et_age.getText().toString().trim(),
                new NetResultCallBack() {
                    @Override
                    public void onSuccess(int requestTag, CurrentBean response) {
                        dismissWaitDialog();
                        showToast("修改成功");
                        Intent intent = new Intent();
                        // The text is read from the field again here, so the returned value is
                        // whatever the field holds when the response arrives. CompleteInfoActivity
                        // reads it under request code 5.
                        intent.putExtra("age", et_age.getText().toString().trim());
                        UpdateAgeActivity.this.setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFail(int requestTag, CurrentBean response) {
                        dismissWaitDialog();
                        // On failure the screen stays open with the input kept, so the user can
                        // try again.
                        showToast(response.getErrorMsg());
                    }
                });
    }

}
