/*
 * Collects the recipient's nickname, the sender's signature and the recipient's phone number for a
 * gift being sent. The "DATA" goods info and the "CONTENT" gift info are read and used to show the
 * gift picture, star amount and quoted remark. An Rx combineLatest over the three fields passes
 * the signature and nickname through StringUtils' limit of 8 on each change. Next validates the
 * fields, copies them into the gift info and opens GiftAdd_PackageActivity with only "CONTENT".
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.entity.AddGoodsGiftInfo;
import com.ld.cupidlove.entity.GiftInfo;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.view.CircleImageView;

import rx.Observable;
import rx.Subscriber;

/**
 * 邮一份礼物--输入人物信息
 */
public class GiftAdd_InputPersonInfoActivity extends NewBaseActivity {

    @BindView(R.id.iv_giftIcon)
    CircleImageView ivGiftIcon;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.et_myAuhor)
    EditText etMyAuhor;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_startAmount)
    TextView tvStartAmount;

    private GoodsInfoByNfcResponse goodsInfoByNfcResponse;
    private AddGoodsGiftInfo addGoodsGiftInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_add_input_personinfo;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsInfoByNfcResponse = (GoodsInfoByNfcResponse) bundle.getSerializable("DATA");
            addGoodsGiftInfo = (AddGoodsGiftInfo) bundle.getSerializable("CONTENT");
            // showGiftInfo dereferences both extras, so it expects both "DATA" and "CONTENT" to be
            // present.
            showGiftInfo();
        }
    }

    @Override
    public void initData() {
        showBtnState();
    }

    private void showGiftInfo() {
        // The picture comes from the NFC goods data, while the amount and remark come from the
        // previous screen's gift info.
        GiftInfo giftInfo = goodsInfoByNfcResponse.getLoveMerchandiseRep();
        GeekBitmap.display(mActivity, ivGiftIcon, giftInfo.getPic());
        tvStartAmount.setText(addGoodsGiftInfo.getStarsAmount());
        // The remark is displayed in double quotes, so hello is shown as "hello".
        tvContent.setText(String.format("\"%s\"", addGoodsGiftInfo.getRemark()));
    }

    private void showBtnState() {
        // RxBinding's textChanges emits the current text when subscribed, so the combiner runs
        // once right away and then again whenever any of the three fields changes.
        Observable.combineLatest(RxTextView.textChanges(etPhone), RxTextView.textChanges(etMyAuhor),
                RxTextView.textChanges(etNickName), (phone, author, nickname) -> {
                    // A non-empty result from the limit of 8 replaces the field and the cursor is
                    // moved to the end. Writing back emits a new text change, so the combiner runs
                    // again.
                    String authorContent = StringUtils.getLimitSubstring(mActivity, author.toString(), 8, true);
                    if (!TextUtils.isEmpty(authorContent)) {
                        etMyAuhor.setText(authorContent);
                        etMyAuhor.setSelection(authorContent.length());
                    }

                    String nicknameContent = StringUtils.getLimitSubstring(mActivity, nickname.toString(), 8, true);
                    if (!TextUtils.isEmpty(nicknameContent)) {
                        etNickName.setText(nicknameContent);
                        etNickName.setSelection(nicknameContent.length());
                    }

                    // This combined flag does not trim the input, so a field holding only spaces
                    // counts as filled here, while checkValue rejects it.
                    boolean disable = TextUtils.isEmpty(phone) || TextUtils.isEmpty(nickname) || TextUtils.isEmpty(author);
                    return !disable;
                })
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {


                    }
                });
    }

    /**
     * The checks run in order: nickname, then signature, then phone, then phone length. The first
     * failure shows its toast and returns false. For example, a 10-character phone such as
     * "1380013800" fails the length check, while 11 or more characters pass.
     */
    private boolean checkValue() {
        if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
            showToast("请输入对TA的称呼");
            return false;
        }

        if (TextUtils.isEmpty(etMyAuhor.getText().toString().trim())) {
            showToast("请输入我的签名");
            return false;
        }

        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            showToast("请输入Ta的手机号");
            return false;
        }

        if (etPhone.getText().toString().trim().length() < 11) {
            showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (checkValue()) {
                    // A fresh Bundle is used, so only "CONTENT" reaches the package screen; "DATA"
                    // and any other incoming extras are not carried forward.
                    Bundle bundle = new Bundle();
                    addGoodsGiftInfo.setAuthor(etMyAuhor.getText().toString().trim());
                    addGoodsGiftInfo.setNickName(etNickName.getText().toString().trim());
                    addGoodsGiftInfo.setTelNo(etPhone.getText().toString().trim());
                    bundle.putSerializable("CONTENT", addGoodsGiftInfo);
                    startActivity(GiftAdd_PackageActivity.class, bundle);
                }
                break;
        }
    }
}
