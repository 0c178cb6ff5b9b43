/*
 * Collects recipient contact and message details in a centered dialog with Window.toPx(20) side
 * padding, and can show a reward line computed from a price. The confirm handler checks the four
 * text fields in order and toasts the first empty one's hint. Only when all four are filled does
 * it call the listener and dismiss. A text watcher keeps a character counter in step with the
 * content field. The getters and clearReceiverData let a caller read or reset the fields while
 * reusing the dialog.
 */
package com.ld.cupidlove.dialog;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.model.bean.SystemBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.FindViewById;

import java.math.BigDecimal;
import java.util.List;

/**
 * 收货人信息弹窗
 */
public class GoodReceiverInfoDialog extends GeekDialog {
    @FindViewById(id = R.id.cbit)
    private TextView cbitTv;

    @FindViewById(id = R.id.delete)
    private View deleteIv;

    @FindViewById(id = R.id.confirm)
    private View confirmTv;

    @FindViewById(id = R.id.mobile)
    private EditText mobileEt;

    @FindViewById(id = R.id.love_name)
    private EditText loveNameEt;

    @FindViewById(id = R.id.content)
    private EditText contentEt;

    @FindViewById(id = R.id.content_length)
    private TextView contentLengthTv;

    @FindViewById(id = R.id.author)
    private EditText authorEt;

    private ConfirmListener confirmListener;

    private BigDecimal priceDecimal;

    public BigDecimal getPriceDecimal() {
        return priceDecimal;
    }

    public void setPriceDecimal(BigDecimal priceDecimal) {
        this.priceDecimal = priceDecimal;

        // Looks up the multiplier under the shop_goods_amount key in the cached system
        // configuration; the first matching entry wins.
        List<SystemBean> systemBeans = JSONUtil.getListObj(StringCache.get("SYS_CONFIG"), SystemBean.class);
        String num = "";
        for (int i = 0; i < systemBeans.size(); i++) {
            if (systemBeans.get(i).getSysKey().equals("shop_goods_amount")) {
                num = systemBeans.get(i).getSysValue();
                break;
            }
        }
        // Reward = price × multiplier, cut rather than rounded to two decimals, with trailing
        // zeros then removed. For example, 3.339 × 2 = 6.678 → 6.67, and 2.50 × 2 = 5.00 → 5.
        String price = priceDecimal.multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();

        // compareTo ignores scale, so a zero in any form, such as 0.00, hides the line instead of
        // showing a zero reward.
        if (new BigDecimal(price).compareTo(new BigDecimal(0)) != 0) {
            SpannableString spannableString = new SpannableString("挖出" + price + "丘比特");
            // Only the number is coloured. The prefix literal is two characters long, so the span
            // runs from index 2 to 2 + the price length. For price 6.67 it covers indices 2 up to
            // 6.
            spannableString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.red)), 2, price.length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cbitTv.setText(spannableString);
        } else {
            cbitTv.setText("");
        }

    }

    public GoodReceiverInfoDialog(GeekActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_info_receiver_good, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setPadding(Window.toPx(20), 0, Window.toPx(20), 0);
        setGravity(Gravity.CENTER);

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = mobileEt.getText().toString();
                String loveName = loveNameEt.getText().toString();
                String content = contentEt.getText().toString();
                String author = authorEt.getText().toString();
                // Each field's hint doubles as its error message, so the layout must give every
                // field a hint. The early return keeps the dialog open for correction.
                if (TextUtils.isEmpty(mobile)) {
                    PrintUtil.toastMakeText(mobileEt.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(loveName)) {
                    PrintUtil.toastMakeText(loveNameEt.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    PrintUtil.toastMakeText(contentEt.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(author)) {
                    PrintUtil.toastMakeText(authorEt.getHint().toString());
                    return;
                }
                // With no listener the input goes unused, but the dialog still closes. The field
                // values stay in the views and can be read through the getters.
                if (confirmListener != null) {
                    confirmListener.confirm(mobile, loveName, content, author);
                }
                dismiss();
            }
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses trimmed text, so leading and trailing spaces are not counted: "
                // hi " shows 2/40. The 40 is only the displayed limit.
                String content = contentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    contentLengthTv.setText("0/40");
                } else {
                    contentLengthTv.setText(content.length() + "/40");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 清空收货人数据
     */
    public void clearReceiverData() {
        // Clearing the content field also fires the watcher, which resets the counter to 0/40.
        mobileEt.setText("");
        loveNameEt.setText("");
        contentEt.setText("");
        authorEt.setText("");
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The getters return the raw, untrimmed text, unlike the counter.
     */
    public String getRecieverTel() {
        return mobileEt.getText().toString();
    }

    public String getLoveName() {
        return loveNameEt.getText().toString();
    }

    public String getContent() {
        return contentEt.getText().toString();
    }

    public String getAuthor() {
        return authorEt.getText().toString();
    }

    public interface ConfirmListener {
        void confirm(String mobile, String loveName, String content, String author);
    }
}
