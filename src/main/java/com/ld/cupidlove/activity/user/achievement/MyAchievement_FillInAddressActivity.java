/*
 * Collects a recipient's name, phone number and address, either typed in or taken from an address
 * picked in ManagerAddressActivity. Tapping the select-address text opens the picker for a result
 * under SELECTADDRESS_CODE. onActivityResult then copies the returned AddressEntity into the three
 * fields. The finish button checks the fields in order and, when all pass, starts
 * MyAchievementActivity with no extras.
 */
package com.ld.cupidlove.activity.user.achievement;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.user.order.ManagerAddressActivity;
import com.ld.cupidlove.entity.AddressEntity;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.JudgeUtil;
import com.ld.cupidlove.views.ClearEditText;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.TitleBar;
import com.alranex.android.geek.view.CircleImageView;

/**
 * 功能描述：填写地址
 */
public class MyAchievement_FillInAddressActivity extends NewBaseActivity {
    @BindView(R.id.iv_bling)
    ImageView ivBling;
    @BindView(R.id.iv_goodsPic)
    CircleImageView ivGoodsPic;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_address)
    ClearEditText etAddress;
    @BindView(R.id.tv_selectAddress)
    TextView tvSelectAddress;
    @BindView(R.id.sv_finish)
    DefaultBtnStyleView svFinish;
    @BindView(R.id.title)
    TitleBar title;

    /**
     * This request code ties the picker's result back to this screen in onActivityResult.
     */
    public final int SELECTADDRESS_CODE = 11;

    @Override
    public void initView() {
        svFinish.setOnClickListener(v -> submit());
    }

    /**
     * Checks stop at the first failure, each with its own toast: an empty name, then a phone
     * number JudgeUtil.isPhone rejects, then an empty address. The text is trimmed first, so input
     * made only of spaces counts as empty.
     */
    private void submit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
            return;
        } else if (!JudgeUtil.isPhone(phone)) {
            showToast("请输入正确手机号");
            return;
        } else if (TextUtils.isEmpty(address)) {
            showToast("请输入正确收货地址");
            return;
        }
        startActivity(MyAchievementActivity.class, null);

    }

    @Override
    public void initData() {
        ClickUtils.viewClick(tvSelectAddress, v -> {
            // The picker is started for a result, so its choice comes back through
            // onActivityResult.
            startActivityResult(ManagerAddressActivity.class, null, SELECTADDRESS_CODE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. A cancelled picker or any other
        // request leaves the fields untouched.
        if (Activity.RESULT_OK == resultCode && SELECTADDRESS_CODE == requestCode) {
            if (data == null) return;
            // The chosen address is read from the "DATA" extra as a Serializable. A missing extra
            // leaves the fields unchanged.
            AddressEntity addressEntity = (AddressEntity) data.getSerializableExtra("DATA");
            if (addressEntity != null) {
                // Province, city, area and street are joined with no separators, so parts A, B, C
                // and D become ABCD. A null part is printed as the text null.
                etAddress.setText(String.format("%s%s%s%s", addressEntity.getProvinceName(), addressEntity.getCityName(), addressEntity.getAreaName(), addressEntity.getAddress()));
                etPhone.setText(addressEntity.getMobileNo());
                etName.setText(addressEntity.getNickName());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_achievement__fill_in_address;
    }
}
