/*
 * Shows a centered list of radio buttons, one per reason that OrderBo returns for a refund type,
 * and keeps the checked reason's text in reason. show(type) clears the old state before loading.
 * Confirm will not go on until a reason is checked. The caller's listener reads the choice with
 * getReason() inside its onClick, before the dialog is dismissed.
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

/**
 * Picks the reason for a refund from the server's list for the refund type ("1" refund and
 * return, "2" refund only); the picked text is read back through getReason(). The entries have
 * the same shape as the cancel reasons of CancelOrderDialog.
 */
public class RefuseReasonDialog extends GeekDialog {

    @FindViewById(id = R.id.cancel)
    private View cancelTv;
    @FindViewById(id = R.id.confirm)
    private View confirmTv;
    @FindViewById(id = R.id.cause_group)
    private RadioGroup causeGroup;
    private View.OnClickListener clickListener;
    private String reason;

    public RefuseReasonDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_refuse_reason, -1, -2);
        // Window.toPx converts each padding value: 20 on the left and right, 100 at the top and
        // bottom.
        setPadding(Window.toPx(20), Window.toPx(100), Window.toPx(20), Window.toPx(100));
        setGravity(Gravity.CENTER);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While nothing is checked, reason is null, so confirm shows a toast and keeps the
                // dialog open without calling the listener.
                if (TextUtils.isEmpty(reason)) {
                    PrintUtil.toastMakeText("请选择理由");
                    return;
                }
                if (clickListener != null) {
                    // The confirm view itself is passed to the listener as the clicked view.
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
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Shows the reasons of one refund type, loaded afresh, with nothing picked.
     */
    public void show(String type) {
        // Both resets come before showing, so a pick from an earlier show(type) cannot pass
        // confirm against a new list.
        reason = null;
        causeGroup.removeAllViews();
        // The dialog appears at once, and the buttons are added when the reply arrives.
        show();
        OrderBo.getRefuseReasonList(type, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int position, CurrentBean currentBean) {
                // After a failed load the group stays empty, so no reason can be checked and
                // confirm always stops at the toast.
                if (!currentBean.isSuccess()) {
                    PrintUtil.toastMakeText(currentBean.getErrorMsg());
                    return;
                }
                List<CancelOrderEntity> list = JSONUtil.getListObj(currentBean.getDataString(), CancelOrderEntity.class);
                // A reply with no data leaves the group empty.
                if (list != null) {
                    initButton(list);
                }
            }
        });
    }

    /**
     * Adds one button per entity, in the server's order. RadioGroup keeps only one button checked;
     * the unchecked callback is ignored, so reason always holds the last reason checked.
     */
    private void initButton(List<CancelOrderEntity> entities) {
        for (int i = 0; i < entities.size(); i++) {
            final CancelOrderEntity entity = entities.get(i);
            // Inflating with a null parent drops the item layout's own root layout params, so the
            // params built below set the size instead.
            RadioButton button = (RadioButton) mInflater.inflate(R.layout.item_cause_button, null);
            // Each button fills the width and is 42 high after toPx; these LinearLayout params fit
            // because RadioGroup extends LinearLayout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Window.toPx(42));
            button.setText(entity.getReason());
            causeGroup.addView(button, layoutParams);
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        reason = entity.getReason();
                    }
                }
            });
        }
    }

    /**
     * Returns null until a reason has been checked after the latest show(type).
     */
    public String getReason() {
        return reason;
    }
}
