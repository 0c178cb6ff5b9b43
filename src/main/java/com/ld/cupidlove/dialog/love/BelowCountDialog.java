package com.ld.cupidlove.dialog.love;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.ToastFactory;

import java.math.BigDecimal;

/**
 * Bottom-anchored, full-width dialog for entering a count. Values below minAmount are pushed back
 * up to minAmount once they are as long as it, or refused on submit, and the entered text goes to
 * the Sure listener on submit.
 */
public class BelowCountDialog
{

    private Context context;
    private Dialog dialog;
    private BigDecimal minAmount;
    /**
     * Holds this instance so setSureListener can return it for chained calls.
     */
    private BelowCountDialog belowDialog;

    public BelowCountDialog(Context context,BigDecimal minAmount)
    {
        this.context = context;
        belowDialog = this;
        this.minAmount = minAmount;
    }

    /**
     * Each call inflates a new view and creates a new Dialog, replacing the one held in the dialog
     * field.
     */
    public void show()
    {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_count, null);
        ViewHolder viewHolder = new ViewHolder(dialogView);

        viewHolder.etCount.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // An empty field, or a lone "." that starts a decimal, is skipped while typing.
                if (!TextUtils.isEmpty(s.toString())&&!".".equals(s.toString()))
                {
                   BigDecimal count=new BigDecimal(s.toString());
                   // Entries at least as long as the minimum that are still below it are reset to the minimum
                   if (minAmount!=null&&s.length()>=BigDecimalUtil.rvZeroAndDot(minAmount.toPlainString()).length()&&count.compareTo(minAmount)<0)
                   {
                       ToastFactory.toastShort(context,"输入的心钻数量不能小于" + BigDecimalUtil.rvZeroAndDot(minAmount.toPlainString()));
                       String tex=BigDecimalUtil.rvZeroAndDot(minAmount.toPlainString());
                       // setText here fires this watcher again. The new text equals minAmount, so
                       // it no longer compares below and the loop stops after one pass.
                       viewHolder.etCount.setText(tex);
                       // Puts the cursor after the reset text, e.g. after "10" at index 2.
                       viewHolder.etCount.setSelection(tex.length());
                   }
                }
            }
        });

        viewHolder.ivClose.setOnClickListener(v ->
        {
            // dialog is assigned before show(), so it is set by the time any click can arrive.
            dialog.dismiss();
        });

        viewHolder.tvSubmit.setOnClickListener(v ->
        {
            // Emptiness and the minimum are checked here. Shorter entries below the minimum are
            // not reset while typing, so they are rejected on submit.
            if (TextUtils.isEmpty(viewHolder.etCount.getText().toString()))
            {
                ToastFactory.toastShort(context, "请输入心钻数量");
            }
            else if (minAmount!=null&&(".".equals(viewHolder.etCount.getText().toString())||new BigDecimal(viewHolder.etCount.getText().toString()).compareTo(minAmount)<0))
            {
                ToastFactory.toastShort(context,"输入的心钻数量不能小于" + BigDecimalUtil.rvZeroAndDot(minAmount.toPlainString()));
            }
            else
            {
                // The dialog closes before the listener runs. The listener gets the raw field
                // text, not a parsed number.
                dialog.dismiss();
                sure.onSure(viewHolder.etCount.getText().toString());
            }

        });

        // The preset value passes through the text watcher like typed input, so a preset below
        // minAmount is reset or rejected on submit as well.
        viewHolder.tvTc1.setOnClickListener(v ->
        {
            viewHolder.etCount.setText(viewHolder.tvTc1.getText().toString());
        });
        viewHolder.tvTc2.setOnClickListener(v ->
        {
            viewHolder.etCount.setText(viewHolder.tvTc2.getText().toString());
        });
        viewHolder.tvTc3.setOnClickListener(v ->
        {
            viewHolder.etCount.setText(viewHolder.tvTc3.getText().toString());
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(dialogView);
        dialog.show();
        // The window attributes are changed after show(), on the window the dialog now has.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Left-bottom gravity with zero offsets and full width pins the dialog across the bottom
        // edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    static class ViewHolder
    {
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.et_count)
        EditText etCount;
        @BindView(R.id.tv_tc1)
        TextView tvTc1;
        @BindView(R.id.tv_tc2)
        TextView tvTc2;
        @BindView(R.id.tv_tc3)
        TextView tvTc3;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    public BelowCountDialog setSureListener(Sure sure)
    {
        // Set this before the dialog can be submitted, because submit calls sure.onSure.
        this.sure = sure;
        return belowDialog;
    }

    public Sure sure;


    public interface Sure
    {
        void onSure(String text);
    }
}
