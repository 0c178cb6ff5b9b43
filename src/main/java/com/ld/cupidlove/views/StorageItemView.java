/*
 * Shows a stored-amount row that inflates its own layout into itself and can switch from its
 * content area to an amount area. setAmount writes the amount with a leading plus sign, and
 * getDouble parses that text back into a BigDecimal.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.android.geek.view.InjectedView;

import java.math.BigDecimal;

/**
 * Description: 存粮视图
 */
public class StorageItemView extends RelativeLayout{
    @FindViewById(id = R.id.amount)
    private TextView amountTv;
    @FindViewById(id = R.id.content_layout)
    private View contentLayout;
    @FindViewById(id = R.id.amount_layout)
    private View amountLayout;

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Empty text yields 0; otherwise the text is parsed as is, and BigDecimal accepts the leading
     * plus, so after setAmount("12.5") this returns 12.5, while non-numeric text throws
     * NumberFormatException.
     */
    public BigDecimal getDouble(){
        if(TextUtils.isEmpty(amountTv.getText().toString())){
            return new BigDecimal(0);
        }else{
            return new BigDecimal(amountTv.getText().toString());
        }
    }

    public StorageItemView(Context context) {
        super(context);
        initView(context);
    }

    public StorageItemView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    public StorageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated with this view as its parent, and the annotated fields are bound
     * afterwards, so they must not be used before this call finishes.
     */
    private void initView(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        View item = mInflater.inflate(R.layout.view_storage_list,this);
        InjectedView.init(this,item);
    }

    public void setAmount(String amount){
        amountTv.setText("+"+amount);
    }

    public void startAnim(){
        // INVISIBLE keeps the content's space reserved, so the row does not change size when the
        // amount area appears.
        contentLayout.setVisibility(INVISIBLE);
        amountLayout.setVisibility(VISIBLE);
    }
}
