/*
 * Presents a form for creating or editing a shipping address. If the intent carries an
 * AddressEntity under "DATA", the form is prefilled, the delete button is shown and the title
 * changes; otherwise the form starts blank. The region is picked through AddressDialog, whose
 * listener stores the province, city and area names. Save validates the inputs and calls
 * UserBo.saveAddress; delete calls UserBo.delAddress. Both finish the activity on success and
 * toast the server's error otherwise.
 */
package com.ld.cupidlove.activity.user.order;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.dialog.AddressDialog;
import com.ld.cupidlove.entity.AddressEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;
import com.zcw.togglebutton.ToggleButton;

public class AddressDetailActivity extends BaseActivity {

    @FindViewById(id = R.id.delete)
    private View deleteTv;
    @FindViewById(id = R.id.save)
    private View saveTv;
    @FindViewById(id = R.id.province)
    private TextView provinceTv;
    @FindViewById(id = R.id.address)
    private EditText addressEt;
    @FindViewById(id = R.id.button)
    private ToggleButton toggleButton;
    @FindViewById(id = R.id.nick_name)
    private EditText nickNameEt;
    @FindViewById(id = R.id.mobile)
    private EditText mobileEt;
    @FindViewById(id = R.id.title)
    private TextView titleTv;

    /**
     * The three region names come either from the entity or from the dialog listener. An empty
     * provinceName means no region has been chosen, which confirm rejects.
     */
    private String provinceName;
    private String cityName;
    private String areaName;

    private AddressDialog addressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_address);
        init();
    }

    private void init() {
        // The status bar colour and light-mode calls are made only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // A null entity means create mode: the delete button is not made visible here and the save
        // call passes a null id.
        entity = (AddressEntity) getIntent().getSerializableExtra("DATA");
        Log.e("TAG", "entity++++------------------" + new Gson().toJson(entity));
        addressDialog = new AddressDialog(mActivity);
        waitDialog = new WaitDialog(mActivity);
        addressDialog.setSelectAreaListener(selectAreaListener);
        if (entity != null) {
            provinceName = entity.getProvinceName();
            cityName = entity.getCityName();
            areaName = entity.getAreaName();
            provinceTv.setText(provinceName + cityName + areaName);
            addressEt.setText(entity.getAddress());
            nickNameEt.setText(entity.getNickName());
            mobileEt.setText(entity.getMobileNo());
            // Only the exact string "y" turns the toggle on; any other value, null included,
            // leaves it in its layout state.
            if ("y".equals(entity.getIsDefault())) {
                toggleButton.setToggleOn();
            }
            // Seeds the dialog with the stored region so it opens on the current selection.
            addressDialog.setProvinceName(provinceName, cityName, areaName);
            deleteTv.setVisibility(View.VISIBLE);
            titleTv.setText("编辑地址");
        }

        saveTv.setOnClickListener(clickListener);
        deleteTv.setOnClickListener(clickListener);
        provinceTv.setOnClickListener(clickListener);
    }

    private AddressEntity entity;

    /**
     * Dereferences entity, so it must run only in edit mode. Unlike confirm, it shows no wait
     * dialog.
     */
    private void deleteAddress() {
        UserBo.delAddress(entity.getId(), new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean obj) {
                Log.e("AddressDetailActivity", "删除--------" + new Gson().toJson(obj));
                if (obj.isSuccess()) {
                    PrintUtil.toastMakeText("删除成功");
                    finish();
                } else {
                    PrintUtil.toastMakeText(obj.getErrorMsg());
                }
            }
        });
    }

    private WaitDialog waitDialog;

    private void confirm() {
        // When no region is set, the toast reuses the region view's current text as its message.
        if (TextUtils.isEmpty(provinceName)) {
            PrintUtil.toastMakeText(provinceTv.getText().toString());
            return;
        }
        String address = addressEt.getText().toString();
        String nickName = nickNameEt.getText().toString();
        String mobile = mobileEt.getText().toString();
        // Checks run in the order region, address, name, mobile, and the first empty one stops the
        // save. Only emptiness is tested, so whitespace-only input passes. The address message
        // prefixes "请输入" to the hint, while the others show the hint alone.
        if (TextUtils.isEmpty(address)) {
            PrintUtil.toastMakeText("请输入" + addressEt.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            PrintUtil.toastMakeText(nickNameEt.getHint().toString());
            return;
        }
        if(TextUtils.isEmpty(mobile)){
            PrintUtil.toastMakeText(mobileEt.getHint().toString());
            return;
        }
        // Encodes the toggle as "y" or "n", the same values init reads back.
        String isDefault = "n";
        if (toggleButton.isToggleOn()) {
            isDefault = "y";
        }
        // The wait dialog is dismissed in the callback before the result is checked, so it closes
        // on both success and error replies.
        waitDialog.show();
        // Passes the entity's id when editing and null when creating, followed by the three region
        // names, the field texts and the default flag.
        UserBo.saveAddress(entity != null ? entity.getId() : null, provinceName, cityName, areaName, address, nickName, mobile, isDefault, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean obj) {
                waitDialog.dismiss();
                if (obj.isSuccess()) {
                    PrintUtil.toastMakeText("保存成功");
                    finish();
                } else {
                    PrintUtil.toastMakeText(obj.getErrorMsg());
                }
            }
        });

    }

    /**
     * One listener serves all three views and dispatches on view identity; a view matching none of
     * them is ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == saveTv) {
                confirm();
            } else if (v == provinceTv) {
                addressDialog.show();
            } else if (v == deleteTv) {
                deleteAddress();
                // This log runs as soon as the request is sent, before any response arrives.
                Log.e("AddressDetailActivity", "entity.getId()------------" + entity.getId());
            }
        }
    };

    /**
     * The parameters shadow the fields, hence the qualified this. Each selection overwrites all
     * three names together and refreshes the region label.
     */
    private AddressDialog.SelectAreaListener selectAreaListener = new AddressDialog.SelectAreaListener() {
        @Override
        public void select(String provinceName, String cityName, String areaName) {
            AddressDetailActivity.this.provinceName = provinceName;
            AddressDetailActivity.this.cityName = cityName;
            AddressDetailActivity.this.areaName = areaName;
            provinceTv.setText(provinceName + cityName + areaName);
        }
    };
}
