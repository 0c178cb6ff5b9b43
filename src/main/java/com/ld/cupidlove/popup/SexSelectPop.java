/*
 * Bottom sheet for choosing a sex between two options coded "01" and "02". The code passed to the
 * constructor decides which option is highlighted when the content is built. Tapping an option
 * stores its code, highlights it, reports the code to the OnSelectSexListener if one is set, and
 * closes the sheet.
 */
package com.ld.cupidlove.popup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.DisplayUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.alranex.android.geek.view.CircleImageView;

public class SexSelectPop extends BottomPopupView {

    private TextView tv_man;
    private TextView tv_woman;
    private LinearLayout ll_man;
    private LinearLayout ll_woman;
    private CircleImageView cv_woman;
    private CircleImageView cv_man;
    /**
     * The current code; any value other than "01", including null, shows the "02" option as
     * selected at the start.
     */
    private String sex;
    private Context mContext;

    public SexSelectPop(@NonNull Context context, String sex) {
        super(context);
        this.sex = sex;
        mContext = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ll_man = findViewById(R.id.ll_man);
        cv_man = findViewById(R.id.cv_man);
        tv_man = findViewById(R.id.tv_man);
        ll_woman = findViewById(R.id.ll_woman);
        cv_woman = findViewById(R.id.cv_woman);
        tv_woman = findViewById(R.id.tv_woman);
        if ("01".equals(sex)) {
            setSelectMan();
        } else {
            setSelectWoman();
        }
        ll_man.setOnClickListener(v -> {
            sex = "01";
            setSelectMan();
            // The listener is optional; without one, the tap only updates the look and closes the
            // sheet.
            if (selectSexListener!=null){
                selectSexListener.onSexValue(sex);
            }
            dismiss();
        });
        ll_woman.setOnClickListener(v -> {
            sex = "02";
            setSelectWoman();
            if (selectSexListener!=null){
                selectSexListener.onSexValue(sex);
            }
            dismiss();
        });
    }

    /**
     * Highlights one option by giving its avatar a 2dp border, converted to pixels, and the red
     * text color, while the other option gets no border and the plain text color; setSelectMan
     * mirrors this for the other side.
     */
    private void setSelectWoman() {
        cv_woman.setBorderWidth(DisplayUtil.dip2px(mContext, 2f));
        cv_man.setBorderWidth(0);
        tv_woman.setTextColor(mContext.getResources().getColor(R.color.textRedColor));
        tv_man.setTextColor(mContext.getResources().getColor(R.color.textcoloe3));
    }

    private void setSelectMan() {
        cv_man.setBorderWidth(DisplayUtil.dip2px(mContext, 2f));
        cv_woman.setBorderWidth(0);
        tv_man.setTextColor(mContext.getResources().getColor(R.color.textRedColor));
        tv_woman.setTextColor(mContext.getResources().getColor(R.color.textcoloe3));
    }

    private OnSelectSexListener selectSexListener;
    public void setOnSelectSexListener(OnSelectSexListener listener){
        selectSexListener=listener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sex_select_view;
    }

    /**
     * Receives "01" or "02" on each tap.
     */
    public interface OnSelectSexListener{
        void onSexValue(String sex);
    }
}
