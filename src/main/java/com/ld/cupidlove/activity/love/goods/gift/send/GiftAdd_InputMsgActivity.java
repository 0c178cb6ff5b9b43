/*
 * Collects the gift message and star amount. The "TYPE" extra selects one of two modes: send,
 * which shows the minimum amount from the NFC goods data, or return, which prefills a thank-you
 * text and an amount of 1. A text watcher passes every edit through StringUtils' 140 limit, and a
 * dialog can replace the star amount. Next writes the amount and remark into the AddGoodsGiftInfo
 * taken from "CONTENT". It then forwards the incoming extras to the send or return person-info
 * screen.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.goods.gift.receive.GiftReturn_InputPersenInfoActivity;
import com.ld.cupidlove.dialog.love.BelowCountDialog;
import com.ld.cupidlove.entity.AddGoodsGiftInfo;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.StringUtils;

import java.math.BigDecimal;

/**
 * 邮一份礼物--输入留言、收益星星数
 */
public class GiftAdd_InputMsgActivity extends NewBaseActivity {

    /**
     * These are the values of the "TYPE" extra. They are compared case-insensitively, and any
     * value other than SEND_GIFT, including null, takes the return path.
     */
    public static final String SEND_GIFT = "sendGift";
    public static final String RETURN_GIFT = "returnGift";
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_changecount)
    TextView tvChangecount;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private String type;
    private AddGoodsGiftInfo addGoodsGiftInfo;
    private GoodsInfoByNfcResponse goodsInfoByNfcResponse;

    /**
     * The minimum star amount from the NFC goods data. It is assigned only in send mode when
     * "DATA" was present; otherwise it stays null and is still handed to BelowCountDialog.
     */
    private BigDecimal minAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_add_input_msg;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "TYPE" key defaults to send. If the intent has no extras at all, this
            // never runs and type stays null.
            type = bundle.getString("TYPE", SEND_GIFT);
            addGoodsGiftInfo = (AddGoodsGiftInfo) bundle.getSerializable("CONTENT");
            goodsInfoByNfcResponse = (GoodsInfoByNfcResponse) bundle.getSerializable("DATA");

            // Gson serializes the values so that null values and strings both appear readably in
            // the log.
            Log.e("NFC_TAG", "GiftAdd_InputMsgActivity---NFC感应后-type-----" + new Gson().toJson(type));
            Log.e("NFC_TAG", "GiftAdd_InputMsgActivity---NFC感应后-addGoodsGiftInfo-----" + new Gson().toJson(addGoodsGiftInfo));
        }
    }

    @Override
    public void initData() {
        Log.e("NFC_TAG", "GiftAdd_InputMsgActivity---NFC感应后-type-----" + new Gson().toJson(type));
        // With type null, equalsIgnoreCase returns false, so an intent without extras falls into
        // the return branch.
        if (SEND_GIFT.equalsIgnoreCase(type)) {
            ivTitle.setImageResource(R.mipmap.icon_love_text2);
            if (goodsInfoByNfcResponse != null) {
                minAmount = goodsInfoByNfcResponse.getLoveMerchandiseRep().getAmount();
                // toPlainString avoids exponent notation before the amount is formatted for
                // display, so 1E+2 is passed on as "100".
                tvCount.setText(BigDecimalUtil.rvZeroAndDot(minAmount.toPlainString()));
            }
        } else {
            //邮一份回礼
            ivTitle.setImageResource(R.mipmap.icon_love_text5);
            // The return mode's default message and star amount. Both are set before the watcher
            // is attached in initContentEditChange, so this preset text does not go through the
            // length limiter.
            etContent.setText("我收到了，谢谢您！");
            tvCount.setText("1");
        }
        // The watcher is attached only after the preset values above, which keeps their setText
        // calls out of it.
        initContentEditChange();
    }

    private void initContentEditChange() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // The limiter is given 140 and tvNum; the text it returns replaces the field only
                // when it is non-empty, and an empty result leaves the field as typed.
                temp = StringUtils.getLimitSubstring(mActivity, temp, 140, false, tvNum);
                //重新赋值
                if (!TextUtils.isEmpty(temp)) {
                    // setText fires this watcher again, and it also resets the cursor, so the
                    // selection is moved back to the end of the text.
                    etContent.setText(temp);
                    etContent.setSelection(temp.length());
                }
            }
        });
    }

    @OnClick({R.id.tv_changecount, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_changecount:
                // minAmount is passed as is, so in return mode the dialog receives null. An empty
                // result from the dialog leaves the current count unchanged.
                BelowCountDialog belowCountDialog = new BelowCountDialog(this, minAmount);
                belowCountDialog.setSureListener(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        tvCount.setText(s);
                    }
                }).show();
                break;
            case R.id.tv_next:
                // A message of only whitespace trims to empty and is rejected with a toast.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    showToast("请输入你要对TA说的话");
                    return;
                }

                // Reusing the incoming extras carries "TYPE" and "DATA" on to the next screen. A
                // new Bundle is used only when the intent has none.
                Bundle bundle = getIntent().getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // The stored amount is the displayed text, trimmed, not minAmount itself.
                // "CONTENT" is then overwritten with the updated object.
                addGoodsGiftInfo.setStarsAmount(tvCount.getText().toString().trim());
                addGoodsGiftInfo.setRemark(etContent.getText().toString().trim());
                bundle.putSerializable("CONTENT", addGoodsGiftInfo);
                // This uses the same case-insensitive test as initData, so the destination always
                // agrees with the mode the screen was set up in.
                if (SEND_GIFT.equalsIgnoreCase(type)) {
                    startActivity(GiftAdd_InputPersonInfoActivity.class, bundle);
                } else {
                    startActivity(GiftReturn_InputPersenInfoActivity.class, bundle);
                }
                break;
        }
    }
}
