/*
 * Collects the author and nickname for a return gift and submits it. The AddGoodsGiftInfo from the
 * CONTENT extra supplies the amount and remark shown on screen. The two inputs are cut to a limit
 * and enable the next button only when both are non-empty. A click writes both names into the
 * object and sends it with GoodsBo.addGoodsDirLove. On success the returned order decides the next
 * screen, and either screen receives the AddLoveResponse as DATA.
 */
package com.ld.cupidlove.activity.love.goods.gift.receive;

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
import com.ld.cupidlove.activity.love.goods.gift.send.GiftAdd_SelectPayTypeActivity;
import com.ld.cupidlove.bo.GoodsBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.AddGoodsGiftInfo;
import com.ld.cupidlove.entity.AddLoveOrderInfo;
import com.ld.cupidlove.entity.response.AddLoveResponse;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.utils.JSONUtil;

import java.math.BigDecimal;

import rx.Observable;
import rx.Subscriber;

public class GiftReturn_InputPersenInfoActivity extends NewBaseActivity {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.et_myAuhor)
    EditText etMyAuhor;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_startAmount)
    TextView tvStartAmount;
    /**
     * Set from the CONTENT extra in initView and completed with the typed names just before
     * upload.
     */
    private AddGoodsGiftInfo addGoodsGiftInfo;

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            addGoodsGiftInfo = (AddGoodsGiftInfo) bundle.getSerializable("CONTENT");
            showGiftInfo();
        }
    }

    @Override
    public void initData() {
        showBtnState();
    }

    private void showGiftInfo() {
        tvStartAmount.setText(addGoodsGiftInfo.getStarsAmount());
        // The remark is quoted, so a remark X is shown as "X".
        tvContent.setText(String.format("\"%s\"", addGoodsGiftInfo.getRemark()));
    }

    private void showBtnState() {
        // combineLatest emits only after both streams have emitted; RxTextView.textChanges emits
        // the current text on subscribe, so the button state is set at once.
        Observable.combineLatest(
                RxTextView.textChanges(etMyAuhor), RxTextView.textChanges(etNickName),
                (myAuhor, nickName) -> {
                    // Each field goes through getLimitSubstring with limit 8. A non-empty result
                    // replaces the field text and moves the cursor to its end. Because setText
                    // fires textChanges again, this function then runs once more with the new
                    // text.
                    String subMyAuhor = StringUtils.getLimitSubstring(mActivity, myAuhor.toString(), 8, true);
                    if (!TextUtils.isEmpty(subMyAuhor)) {
                        etMyAuhor.setText(subMyAuhor);
                        etMyAuhor.setSelection(subMyAuhor.length());
                    }
                    String subNickName = StringUtils.getLimitSubstring(mActivity, nickName.toString(), 8, true);
                    if (!TextUtils.isEmpty(subNickName)) {
                        etNickName.setText(subNickName);
                        etNickName.setSelection(subNickName.length());
                    }
                    // Uses the untrimmed text of this emission: true only when both fields hold at
                    // least one character.
                    return !(TextUtils.isEmpty(nickName) || TextUtils.isEmpty(myAuhor));
                }
        ).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                //empty
            }

            @Override
            public void onError(Throwable error) {
                //empty
            }

            @Override
            public void onNext(Boolean aBoolean) {
                tvNext.setEnabled(aBoolean);
            }
        });
    }
    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            // Both names are written into addGoodsGiftInfo before the request, so the object sent
            // carries them.
            addGoodsGiftInfo.setAuthor(etMyAuhor.getText().toString().trim());
            addGoodsGiftInfo.setNickName(etNickName.getText().toString().trim());
            addDirectGoods();
        }
    }

    private void addDirectGoods() {
        // The wait dialog is dismissed in both the success and the failure callback.
        showWaitDialog();
        GoodsBo.addGoodsDirLove(addGoodsGiftInfo, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean bean) {
                String newGiftOrderInfo = bean.getDataString();
                AddLoveResponse addLoveResponse = JSONUtil.getObj(newGiftOrderInfo, AddLoveResponse.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", addLoveResponse);
                // The order arrives as a JSON string inside the response and is parsed a second
                // time into AddLoveOrderInfo.
                AddLoveOrderInfo addLoveOrderInfo = JSONUtil.getObj(addLoveResponse.getOrder(), AddLoveOrderInfo.class);
                // orders with a price go to payment, free ones straight to the result
                if (addLoveOrderInfo.getPayPrice().compareTo(BigDecimal.ZERO) > 0) {
                    bundle.putString("TYPE", "2");
                    startActivity(GiftAdd_SelectPayTypeActivity.class, bundle);
                } else {
                    startActivity(GiftReturn_ResultActivity.class, bundle);
                }
                // The dialog closes only after the next activity has been started, and this
                // activity stays on the back stack.
                dismissWaitDialog();

            }

            @Override
            public void onFail(int code, CurrentBean bean) {
                dismissWaitDialog();
                // Shows the server's error message; the typed names stay in the fields so the user
                // can submit again.
                showToast(bean.getErrorMsg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_return_input_personinfo;
    }
}
