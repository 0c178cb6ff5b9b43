/*
 * Guards receipt of a gift with a password. initView stores the GoodsInfoByNfcResponse from the
 * DATA extra. The next button opens GiftOpen_Activity with the same extras only when the trimmed
 * input is non-empty and equals that response's password.
 */
package com.ld.cupidlove.activity.love.goods.gift.receive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;

public class GiftReceive_InputPwdActivity extends NewBaseActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;

    private GoodsInfoByNfcResponse goodsInfoByNfcResponse;

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            goodsInfoByNfcResponse = (GoodsInfoByNfcResponse) bundle.getSerializable("DATA");

        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            if (checkValue()) {
                startActivity(GiftOpen_Activity.class, getIntent().getExtras());
            }
        }
    }

    /**
     * The empty check comes before the comparison so an empty field gets its own toast; trimming
     * makes surrounding spaces irrelevant, so " abc " matches abc.
     */
    private boolean checkValue() {
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            showToast("请输入爱情密码");
            return false;
        }
        if (!etPwd.getText().toString().trim().equals(goodsInfoByNfcResponse.getPassword())) {
            showToast("爱情密码错误");
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_receive;
    }
}
