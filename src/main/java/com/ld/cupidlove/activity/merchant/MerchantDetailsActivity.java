/*
 * Shows the signed-in user's merchant record and leads on to quitting. onCreate inflates the
 * layout, wires the quit button and calls getInfo once. getInfo asks NodeBo for the record and, on
 * success, parses it into MerchantEntity and fills the five text views.
 */
package com.ld.cupidlove.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.NodeBo;
import com.ld.cupidlove.entity.MerchantEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.view.FindViewById;

/**
 * 商家详情: the user's own merchant record, with the way on to quitting. OutMerchantActivity closes this
 * screen once the user has quit.
 */
public class MerchantDetailsActivity extends BaseActivity {

    @FindViewById(id = R.id.tv_shopName)
    private TextView shopNameTv;
    @FindViewById(id = R.id.tv_name)
    private TextView nameTv;
    @FindViewById(id = R.id.tv_city)
    private TextView cityTv;
    @FindViewById(id = R.id.tv_phone)
    private TextView phoneTv;
    @FindViewById(id = R.id.tv_posBond)
    private TextView posBondTv;
    @FindViewById(id = R.id.btn_out)
    private View outBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_details);
        // Opens OutMerchantActivity with no extras.
        outBtn.setOnClickListener(v -> startActivity(new Intent(mActivity, OutMerchantActivity.class)));
        // Loaded once per creation; coming back from OutMerchantActivity without quitting does not
        // reload.
        getInfo();
    }

    /**
     * 获取自己的商家信息
     */
    private void getInfo() {
        NodeBo.getMerchantInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean bean) {
                if (bean.isSuccess()) {
                    MerchantEntity entity = JSONUtil.getObj(bean.getDataString(), MerchantEntity.class);
                    // Data that does not parse leaves the views with their layout text.
                    if (entity != null) {
                        shopNameTv.setText(entity.getShopName());
                        nameTv.setText(entity.getName());
                        cityTv.setText(entity.getCityName());
                        phoneTv.setText(entity.getMobileNo());
                        // The bond is formatted by BigDecimalUtil.rvZeroAndDot, and then "cbit" is
                        // appended.
                        posBondTv.setText(BigDecimalUtil.rvZeroAndDot(entity.getPosBond()) + "cbit");
                    }
                } else {
                    // Failure shows the server's error message, and the fields stay unfilled.
                    PrintUtil.toastMakeText(bean.getErrorMsg());
                }
            }
        });
    }
}
