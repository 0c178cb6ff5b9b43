/*
 * Shows a centred dialog that asks the user to pick a cancellation reason before confirming. The
 * constructor wires the two buttons and then starts an asynchronous fetch of the reason list from
 * OrderBo. When the fetch succeeds, one radio button is added per reason, and checking a button
 * stores its text in the reason field. Confirm refuses to proceed while reason is empty; otherwise
 * it calls the caller's listener, which can read getReason(), and then dismisses.
 */
package com.ld.cupidlove.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.OrderBo;
import com.ld.cupidlove.entity.order.CancelOrderEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

import java.util.List;

public class CancelOrderDialog extends GeekDialog {

    @FindViewById(id =R.id.cancel)
    private View cancelTv;
    @FindViewById(id =R.id.confirm)
    private View confirmTv;
    @FindViewById(id =R.id.cause_group)
    private RadioGroup causeGroup;
    private View.OnClickListener clickListener;
    /**
     * Null until a radio button is checked or setReason is called, and confirm is blocked while it
     * is null or empty.
     */
    private String reason;

    public CancelOrderDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_order_cancel, -1, -2);
        setPadding(Window.toPx(20),Window.toPx(100),Window.toPx(20),Window.toPx(100));
        setGravity(Gravity.CENTER);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard comes before the listener so the caller never receives a confirm
                // without a reason; after the toast the dialog stays open.
                if(TextUtils.isEmpty(reason)){
                    PrintUtil.toastMakeText("请选择理由");
                    return;
                }
                if (clickListener != null){
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs after the listeners are set, so cancel already works while the reason list is still
        // loading.
        initData();
    }

    public void setConfirmListener(View.OnClickListener listener){
        this.clickListener = listener;
    }

    private void initData(){
        OrderBo.getCancelOrderList(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int position, CurrentBean currentBean) {
                // On a failed response no buttons are added, so confirm can only show the toast
                // unless setReason was used.
                if (currentBean.isSuccess()){
                    String allData = currentBean.getDataString();
                    List<CancelOrderEntity> list = JSONUtil.getListObj(allData,CancelOrderEntity.class);
                    initButton(list);
                }
            }
        });
    }

    private void initButton(List<CancelOrderEntity> entities){
        for (int i = 0;i<entities.size();i++){
            final CancelOrderEntity entity = entities.get(i);
            // The button is inflated without a parent, so its size comes from the explicit params
            // below: full width and 42 dp tall.
            RadioButton button = (RadioButton)mInflater.inflate(R.layout.item_cause_button,null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Window.toPx(42));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            button.setText(entity.getReason());
            causeGroup.addView(button,layoutParams);
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The RadioGroup unchecks the previous button, which fires this with false;
                    // ignoring that case keeps reason set to the newly chosen entry.
                    if (isChecked){
                        reason = entity.getReason();
                    }
                }
            });
        }
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
