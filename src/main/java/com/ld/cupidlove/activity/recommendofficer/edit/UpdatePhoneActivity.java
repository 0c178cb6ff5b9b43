/*
 * Edits the recommend officer's phone number. The save button checks the trimmed input first for
 * emptiness and then with JudgeUtil.isPhone, each failure with its own toast; commit then sends it
 * to updatePhone and on success returns it as the "phone" result and closes, while a failure shows
 * the server's message and keeps the screen open.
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
 * 说明：推荐官资料-修改电话界面
 */
public class UpdatePhoneActivity extends NewBaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_register)
    Button btnRegister;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info_updatephone;
    }

    @Override
    public void initView() {
        ClickUtils.viewClick(btnRegister, view -> {
            if (JudgeUtil.isNull(et_phone.getText().toString().trim())) {
                showToast("请输入您的手机号码");
                return;
            }
            // The format check runs only on non-empty input, so an empty field always gets the
            // empty-field message rather than the format one.
            if (!JudgeUtil.isPhone(et_phone.getText().toString().trim())) {
                showToast("请输入正确的手机号码");
                return;
            }
            commit();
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
     * Saves the 电话 on the server, then hands it back to CompleteInfoActivity.
     */
    private void commit() {
        // Read again here rather than passed in; the callback keeps this value, so the phone
        // handed back is the one that was saved.
        String value = et_phone.getText().toString().trim();
        showWaitDialog();
        RecommendOfficerBo.updatePhone(mContext, value, new NetResultCallBack() {
            @Override
            public void onSuccess(int requestTag, CurrentBean response) {
                dismissWaitDialog();
                showToast("修改成功");
                Intent intent = new Intent();
                // The "phone" extra is what CompleteInfoActivity reads for this request code.
                intent.putExtra("phone", value);
                // setResult comes before finish so the caller gets RESULT_OK together with the
                // extra.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(int requestTag, CurrentBean response) {
                dismissWaitDialog();
                showToast(response.getErrorMsg());
            }
        });
    }
}
