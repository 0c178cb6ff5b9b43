/*
 * Shows four frozen amounts fetched from the server as soon as the dialog is built, with one
 * confirm button that closes it. Views are bound through ButterKnife after the layout is set, and
 * then the request is started. Its callback fills the four text views from the parsed result.
 */
package com.ld.cupidlove.dialog;

import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.entity.FreezeEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.utils.JSONUtil;

public class FreezeDialog extends GeekDialog {

    @BindView(R.id.tocash)
    TextView tocashTv;
    @BindView(R.id.node)
    TextView nodeTv;
    @BindView(R.id.merchant)
    TextView merchantTv;
    @BindView(R.id.supply)
    TextView supplyTv;

    public FreezeDialog(GeekActivity activity) {
        super(activity);

        setContentView(R.layout.dialog_freeze, -1, -2);
        setGravity(Gravity.CENTER);
        setPadding();
        // Binding must come after setContentView, because the binder looks views up in the
        // window's decor view. getInfo must come after binding, because its callback writes to the
        // bound fields.
        ButterKnife.bind(this);

        getInfo();
    }

    private void getInfo() {
        UserBo.getFreezeInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int id, CurrentBean result) {
                // An unsuccessful result leaves the text views as the layout defines them. The
                // data is turned into a string and parsed as JSON into FreezeEntity. toPlainString
                // prints without exponents, so 1E+3 appears as 1000.
                if (result.isSuccess()) {
                    FreezeEntity freezeEntity = JSONUtil.getObj(String.valueOf(result.getData()), FreezeEntity.class);
                    tocashTv.setText(freezeEntity.getTocashFreeAmount().toPlainString());
                    nodeTv.setText(freezeEntity.getNodeFreeAmount().toPlainString());
                    merchantTv.setText(freezeEntity.getMerchantFreeAmount().toPlainString());
                    supplyTv.setText(freezeEntity.getSupplyFreeAmount().toPlainString());
                }
            }
        });
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        dismiss();
    }
}
