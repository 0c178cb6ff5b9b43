/*
 * Runs the withdrawal screen: the user types or scans a wallet address, enters an amount and sees
 * a fee computed from a cached rate as they type. Pressing next calls WalletBo.checkTocash, and
 * only a successful reply opens WithdrawDialog. Its confirm button opens a SelectPopupWindow for
 * the password, and the popup's sure callback sends address, amount and password to
 * WalletBo.addCash. The scan icon passes through a camera permission check before opening
 * TwoCodeActivity, and the record link opens WithdrawListActivity. The rate in sysValue feeds both
 * the percentage label and the live fee text, which the dialog later copies.
 */
package com.ld.cupidlove.activity.wallet;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.TwoCodeActivity;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.activity.user.IdCodeActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.WalletBo;
import com.ld.cupidlove.cache.RateCache;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.custom.SelectPopupWindow;
import com.ld.cupidlove.dialog.ToastDialog;
import com.ld.cupidlove.dialog.WithdrawDialog;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.utils.PrintUtil;

import java.math.BigDecimal;

/**
 * Implements the popup listener so the password popup reports back to onPopWindowClickListener on
 * this same instance.
 */
public class ExtractActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener {

    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.next)
    Button nextBtn;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.tv_jl)
    TextView tvJl;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ic_avtar)
    ImageView icAvtar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    @BindView(R.id.relative_one)
    RelativeLayout relativeOne;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.relative_two)
    RelativeLayout relativeTwo;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.relative_three)
    RelativeLayout relativeThree;
    @BindView(R.id.view_three)
    View viewThree;
    /**
     * Shown before each of the two WalletBo calls and dismissed first thing in their callbacks.
     */
    private WaitDialog waitDialog;
    private ToastDialog toastDialog;
    private WithdrawDialog withdrawDialog;
    /**
     * Replaced with a new popup on every inoutPsw call; onPopWindowClickListener reads the
     * password from the popup opened last, so it relies on inoutPsw having run first.
     */
    private SelectPopupWindow menuWindow;
    private String token;
    /**
     * Fee rate as a decimal string, read once when the activity object is constructed, before
     * onCreate; both the label and the live fee parse it with new BigDecimal.
     */
    private String sysValue = RateCache.getCashFeeData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract);
        ButterKnife.bind(this);
        // The cast needs relativeLayout's parent in activity_extract to be a LinearLayout; the
        // header gets a top margin equal to the status bar height, and the status bar is set to
        // white in light mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams.topMargin = DecorViewUtil.getStatusBarHeight(mActivity);
            relativeLayout.setLayoutParams(layoutParams);
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        // The rate is shown as a percentage, cut to two places without rounding up, then trailing
        // zeros are dropped: a rate of 0.005 gives 0.500, then 0.50, then 0.5, so the label ends
        // in 0.5%.
        tvInfo.setText("提取手续费为提取金额的" + new BigDecimal(sysValue).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "%");
        waitDialog = new WaitDialog(mActivity);
        toastDialog = new ToastDialog(mActivity);
        withdrawDialog = new WithdrawDialog(mActivity);
        token = StringCache.get("token");
        UserInfo userInfo = UserCache.getUser();
        // An empty or null avatar falls back to the bundled default image instead of loading a
        // remote one.
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            GeekBitmap.display(mActivity, icAvtar, "http://images.example/" + userInfo.getAvatar());
        } else {
            icAvtar.setImageResource(R.mipmap.boy);
        }
        tvName.setText(userInfo.getNickName());

        //扫描回来
        String address = getIntent().getStringExtra("result");
        // A missing extra yields null, which setText treats as empty text, so a launch without a
        // scan result starts with a blank address.
        edAddress.setText(address);

        //文本数量改变
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // new BigDecimal throws on incomplete text such as "." or "-"; such text shows a
                // zero fee until the number is complete.
                String usdtNumStr = s.toString().trim();
                if (!TextUtils.isEmpty(usdtNumStr)) {
                    BigDecimal usdtNum;
                    try {
                        usdtNum = new BigDecimal(usdtNumStr);
                    } catch (NumberFormatException e) {
                        tvCost.setText("0.00");
                        return;
                    }
                    BigDecimal rate = new BigDecimal(sysValue);
                    // Fee is amount times rate at two places with HALF_DOWN: 12.345 at a rate of
                    // 0.005 gives 0.061725, shown as 0.06, and 100 gives 0.50. showBottomDialog
                    // copies this text into the confirm dialog.
                    BigDecimal cost = usdtNum.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    tvCost.setText("" + cost);
                } else {
                    tvCost.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.iv_code, R.id.next, R.id.tv_jl})
    public void onViewClicked(View view) {
        // Each case id must also appear in @OnClick and in the binding class, which is what wires
        // these views to this method.
        switch (view.getId()) {
            case R.id.iv_code:
                checkedPermission();
                break;
            case R.id.next:
                checkTocash();
                break;
            case R.id.tv_jl:
                startActivity(new Intent(mActivity, WithdrawListActivity.class));
                break;
        }
    }

    private void checkTocash() {
        String address = edAddress.getText().toString();
        String num = edNum.getText().toString();
        // Only emptiness is checked here; the amount's format is left to the server calls.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(num)) {
            Toast.makeText(this, "输入钱包地址和数量", Toast.LENGTH_SHORT).show();
            return;
        }
        waitDialog.show();
        WalletBo.checkTocash(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int code, CurrentBean currentBean) {
                waitDialog.dismiss();
                // Only a successful check leads on to the confirm dialog; a failure ends the flow
                // with a message.
                if(currentBean.isSuccess()){
                    showBottomDialog();
                }else{
                    // One specific server message is swapped for a longer explanatory text; any
                    // other error message is shown as received.
                    if("你没有提币权限".equals(currentBean.getErrorMsg())){
                        toastDialog.Toast("该功能刚刚上线，需要时间审核，符合条件的用户将陆续在一个月内开通，请耐心等待");
                    }else{
                        toastDialog.Toast(currentBean.getErrorMsg());
                    }
                }
            }
        });

    }

    /**
     * Fills the confirm dialog with the field values and fee text as they stand when it opens.
     */
    private void showBottomDialog() {
        String address = edAddress.getText().toString();
        String num = edNum.getText().toString();
        withdrawDialog.setEdAddressTv(address);
        withdrawDialog.setNumTv(num);
        withdrawDialog.setCostTv(tvCost.getText().toString());
        withdrawDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inoutPsw();
            }
        });
        withdrawDialog.show();
    }

    /**
     * Opens the password popup at the bottom of the decor view, raised by the decor height minus
     * the visible frame's bottom: a decor height of 2000 with a visible frame ending at 1400 lifts
     * it by 600 pixels, and with nothing covering the window the offset is 0.
     */
    public void inoutPsw() {
        menuWindow = new SelectPopupWindow(this, this);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = getWindow().getDecorView().getHeight();
        //动态调整SelectPopupWindow的高度来实现点击输入框addPriceEt 时软键盘不会挡住SelectPopupWindow
        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, statusBarHeight - rect.bottom);
    }

    @Override
    public void onPopWindowClickListener(String content, boolean isSure) {
        // Runs only when the popup reports confirmation; cancelling does nothing. Address and
        // amount are read again and trimmed at submit time.
        if (isSure) {
            String address = edAddress.getText().toString().trim();
            String numInput = edNum.getText().toString().trim();
            String psw = menuWindow.getPassword();
            waitDialog.show();
            WalletBo.addCash(address, numInput, psw, new NewResultCallBack() {
                @Override
                public void onResultSuccess(int code, CurrentBean currentBean) {

                    waitDialog.dismiss();
                    if (currentBean.isSuccess()) {
                        PrintUtil.toastMakeText("提币成功");
                    } else {
                        // This return code sends the user to IdCodeActivity after showing the
                        // server's message; other failures only show the message.
                        if(currentBean.getRetCode().equals("40016")){
                            PrintUtil.toastMakeText(currentBean.getErrorMsg());
                            startActivity(new Intent(mActivity, IdCodeActivity.class));
                        }else{
                            PrintUtil.toastMakeText(currentBean.getErrorMsg());
                        }

                    }
                }
            });

        }
    }


    /**
     * Requests CAMERA with request code 100 when it is not yet granted and leaves the rest to
     * onRequestPermissionsResult; if it is already granted, the scanner opens directly.
     */
    private void checkedPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            } else {
                startActivity(new Intent(mActivity, TwoCodeActivity.class));
            }

        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the request in checkedPermission; an empty or denied result leaves the
        // user on this screen.
        switch (requestCode) {
            case 100:
                //允许权限，打开扫码页面
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(mActivity, TwoCodeActivity.class));
                }
                break;
        }
    }


}
