/*
 * Bottom popup that shares a love lock to the hall with a number the user sets in steps of ten.
 * initPopupContent creates the wait dialog, wires the close, share and minus/plus icons, and
 * attaches a watcher that swaps the minus icon's image depending on whether the number is above
 * zero. Share sends the lock id and the trimmed number through LoveLockBo and closes the popup at
 * once; the result arrives later as a toast. Call setLoveLockId before share is tapped.
 */
package com.ld.cupidlove.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.LoveLockBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.ToastFactory;
import com.lxj.xpopup.core.BottomPopupView;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.dialog.WaitDialog;

public class LoveLockShareToHallPop extends BottomPopupView {

    /**
     * Set through setLoveLockId; it stays null, and is sent as null, if that is never called.
     */
    private String loveLockId;
    private Context context;
    private WaitDialog waitDialog;
    private EditText et_number;

    public LoveLockShareToHallPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_love_lock_share_to_hall;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The context must be a GeekActivity because the wait dialog is built from it.
        waitDialog = new WaitDialog((GeekActivity) context);
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.btn_share).setOnClickListener(view -> {
            // The request starts first and the popup closes without waiting; the callbacks use
            // only the wait dialog and the stored context.
            shareLoveLockToHall();
            dismiss();
        });
        et_number = (EditText) findViewById(R.id.et_number);
        ImageView iv_sub = (ImageView) findViewById(R.id.iv_sub);
        ImageView iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_sub.setOnClickListener(clickListener);
        iv_add.setOnClickListener(clickListener);
        initNumberEdit(iv_sub);
    }

    private void initNumberEdit(ImageView iv_sub) {
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The minus icon shows its selected image only for a non-empty value above zero:
                // "20" selects it, while "0" or "" shows the normal one.
                if (!TextUtils.isEmpty(editable.toString()) && Integer.parseInt(et_number.getText().toString()) > 0) {
                    iv_sub.setImageResource(R.mipmap.icon_sub_select);
                } else {
                    iv_sub.setImageResource(R.mipmap.icon_sub_normal);
                }
            }
        });
    }

    private View.OnClickListener clickListener = (v) -> {
        switch (v.getId()) {
            case R.id.iv_sub:
                String value = et_number.getText().toString().trim();
                if (!TextUtils.isEmpty(value) && !value.equals("0")) {
                    // Subtracts ten with a floor at zero: 35 becomes 25, but 15 gives 5, which is
                    // below 10, so the field becomes "0". An empty field or "0" also becomes "0".
                    int currentValue = Integer.parseInt(value) - 10;
                    if (currentValue >= 10) {
                        et_number.setText(String.valueOf(currentValue));
                    } else {
                        et_number.setText("0");
                    }
                } else {
                    et_number.setText("0");
                }
                break;

            case R.id.iv_add:
                String value1 = et_number.getText().toString().trim();
                if (TextUtils.isEmpty(value1)) {
                    // An empty field counts as zero, so plus gives 10; otherwise ten is added, so
                    // 25 becomes 35.
                    et_number.setText("10");
                } else {
                    int currentValue = Integer.parseInt(value1) + 10;
                    et_number.setText(String.valueOf(currentValue));
                }
                break;
        }
    };

    public void setLoveLockId(String loveLockId) {
        this.loveLockId = loveLockId;
    }

    private void shareLoveLockToHall() {
        waitDialog.show();
        // The number is sent as the trimmed field text, which is empty if the user cleared the
        // field.
        LoveLockBo.shareLoveLock(context, loveLockId, et_number.getText().toString().trim(), new NetResultCallBack() {
            @Override
            public void onSuccess(int i, CurrentBean currentBean) {
                waitDialog.dismiss();
                ToastFactory.toastShort(context, "分享成功");
            }

            @Override
            public void onFail(int i, CurrentBean currentBean) {
                waitDialog.dismiss();
                ToastFactory.toastShort(context, currentBean.getErrorMsg());
            }
        });
    }
}
