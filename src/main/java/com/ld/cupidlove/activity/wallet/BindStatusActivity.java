/*
 * Loads the account's wallet addresses into a list, binds a new address after an SMS code, and
 * unbinds one after a confirm dialog. getCode asks the server to send a code to the number shown
 * in phoneTv and starts a one-minute countdown once the request is accepted. bind checks both
 * inputs and hands the address, the cached token, that phone number and the code to
 * AddRessBindListPresenterImp, whose answer arrives in BindAddress. A successful bind or unbind
 * calls getAddressList again, so the list always comes from the server. Each request shows the
 * wait dialog, and its callback dismisses it.
 */
package com.ld.cupidlove.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.adapter.MoneyAddressAdapter;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.contant.MContant;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.MoneyAddressBean;
import com.ld.cupidlove.presenter.AddRessBindListPresenterImp;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.countdown.GeekCountDownTimer;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定状态: the wallet addresses bound to the account, binding a new one with an SMS code sent to
 * the account's phone, and unbinding one.
 */
public class BindStatusActivity extends BaseActivity {

    @FindViewById(id = R.id.recycleview)
    private RecyclerView recyclerView;
    @FindViewById(id = R.id.et_address)
    private EditText addressEt;
    @FindViewById(id = R.id.tv_phone)
    private TextView phoneTv;
    @FindViewById(id = R.id.et_code)
    private EditText codeEt;
    @FindViewById(id = R.id.tv_code)
    private TextView sendTv;
    @FindViewById(id = R.id.btn_bind)
    private View bindBtn;

    private MoneyAddressAdapter adapter;
    private GeekCountDownTimer geekCountDownTimer;
    private AddRessBindListPresenterImp bindPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_status);
        // The code goes to the account's own phone, so the number is shown but not editable.
        UserInfo user = UserCache.getUser();
        if (user != null) {
            phoneTv.setText(user.getMobile());
        }
        // The countdown runs for 60 000 ms in steps of 1000 ms on sendTv. It starts only after the
        // server accepts a code request.
        geekCountDownTimer = new GeekCountDownTimer(60 * 1000, 1000, sendTv);
        // The presenter reports its result to BindAddress, which ends the wait dialog that bind
        // opened.
        bindPresenter = new AddRessBindListPresenterImp(new BindAddress());

        RecycleviewLayoutMangerUtils.setVerticalManager(recyclerView, mContext);
        // The list starts empty until the first getAddressList answer replaces it.
        adapter = new MoneyAddressAdapter(R.layout.item_money_address, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // A click on any child view of a row opens the unbind dialog for that row. The cast holds
        // because getAddressList only ever fills the adapter with AddressItem rows.
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                showUnbindDialog((AddressItem) adapter.getItem(position)));

        sendTv.setOnClickListener(v -> getCode());
        bindBtn.setOnClickListener(v -> bind());
        getAddressList();
    }

    /**
     * 钱包地址列表
     */
    private void getAddressList() {
        UserBo.getWalletAddressList(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean bean) {
                if (bean.isSuccess()) {
                    // Rows are parsed as AddressItem so that each one keeps its id for unbinding.
                    List<AddressItem> list = JSONUtil.getListObj(bean.getDataString(), AddressItem.class);
                    // A null parse result becomes an empty list, so the adapter never gets null.
                    // Copying into an ArrayList of MoneyAddressBean gives the adapter the element
                    // type it takes.
                    adapter.setNewData(list == null ? new ArrayList<>() : new ArrayList<MoneyAddressBean>(list));
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    private void getCode() {
        showWaitDialog();
        // The number comes from phoneTv, which stays empty if no user was cached. "addAddress"
        // names the purpose of the code. A failed request leaves the timer stopped, so the user
        // can ask again at once.
        UserBo.getCode(phoneTv.getText().toString(), "addAddress", new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean bean) {
                dismissWaitDialog();
                if (bean.isSuccess()) {
                    geekCountDownTimer.start();
                } else {
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }

    private void bind() {
        String address = addressEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        // Both inputs are trimmed, and the address is checked before the code. No request is sent
        // while either one is empty.
        if (TextUtils.isEmpty(address)) {
            PrintUtil.toastMakeText("请输入钱包地址");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            PrintUtil.toastMakeText("请输入验证码");
            return;
        }
        showWaitDialog();
        // The wait dialog opened here is closed in BindAddress, on success and on failure alike.
        bindPresenter.mPresenter(address, StringCache.get("token"), phoneTv.getText().toString(), code);
    }

    /**
     * Unbinding asks first; the list is reloaded after the server has removed the address.
     */
    private void showUnbindDialog(AddressItem item) {
        new AlertDialog.Builder(this).setMessage("确定解绑该钱包地址？").setPositiveButton("确定", (dialog, which) -> {
            showWaitDialog();
            // The server removes the address by the row's id.
            UserBo.delWalletAddress(item.id, new NewResultCallBack() {
                @Override
                public void onResultSuccess(int what, CurrentBean bean) {
                    dismissWaitDialog();
                    if (bean.isSuccess()) {
                        PrintUtil.toastMakeText("解绑成功");
                        getAddressList();
                    } else {
                        PrintUtil.toastMakeText(bean.getErrorMsg());
                    }
                }
            });
        }).setNegativeButton("取消", null).show();
    }

    private class BindAddress implements MContant.BackResult<CurrentBean> {
        @Override
        public void success(CurrentBean bean) {
            dismissWaitDialog();
            if (bean.isSuccess()) {
                PrintUtil.toastMakeText("绑定成功");
                // The inputs are cleared so that the next bind starts empty.
                addressEt.setText("");
                codeEt.setText("");
                getAddressList();
            } else {
                PrintUtil.toastMakeText(bean.getErrorMsg());
            }
        }

        @Override
        public void fail(Throwable error) {
            // A transport failure only closes the dialog and shows no message.
            dismissWaitDialog();
        }
    }

    /**
     * A row of the address list with the id that unbinding sends as cbitAddressesId.
     */
    static class AddressItem extends MoneyAddressBean {
        private String id;
    }
}
