/*
 * Runs the second step of a love-expression flow. It loads a gift list from the network into a
 * horizontal picker and shows the chosen gift's name, image, meaning, and a price and drill count
 * scaled by the quantity typed in etNumber. initView reads the ExpressLoveEntity from the
 * arguments and creates giftAdapter, which initData then uses to start the gift request, wire the
 * +/- buttons, the quantity watcher and the next button. The field item holds the gift on display
 * and is read by showNumAndPrice on every quantity change. On next, the adapter's selected gift
 * and the parsed quantity go into the entity, which is handed to the registered OnNextListener.
 */
package com.ld.cupidlove.activity.love.express;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.adapter.Pub_GiftSelectAdapter;
import com.ld.cupidlove.bo.GoodsBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.callback.OnNextListener;
import com.ld.cupidlove.entity.ExpressLoveEntity;
import com.ld.cupidlove.entity.GiftEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.GlideUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.alranex.android.geek.utils.JSONUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ExpressLoveMsgStepTwoFrg extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.iv_giftIcon)
    ImageView iv_giftIcon;
    @BindView(R.id.tv_goodsDesc)
    TextView tv_goodsDesc;
    @BindView(R.id.tv_giftPrice)
    TextView tv_giftPrice;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.tv_giftDrillNum)
    TextView tvGiftDrillNum;
    @BindView(R.id.rl_giftDrillNum)
    RelativeLayout rlGiftDrillNum;

    private Pub_GiftSelectAdapter giftAdapter;
    private OnNextListener nextListener;
    /**
     * Entity read from the arguments; the next button fills in the gift and quantity and passes
     * this same object on.
     */
    private ExpressLoveEntity baseParams;
    /**
     * Gift whose details are on screen: the first loaded gift, then whichever one was last
     * clicked. showNumAndPrice does nothing while it is null.
     */
    private GiftEntity item;

    /**
     * Stores the entity under the key "DATA", the same key initView reads it back from.
     */
    public static ExpressLoveMsgStepTwoFrg newsInstance(ExpressLoveEntity expressLoveEntity) {
        ExpressLoveMsgStepTwoFrg frg = new ExpressLoveMsgStepTwoFrg();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", expressLoveEntity);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_pub_love_step_two;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If there are no arguments, baseParams stays null.
            baseParams = (ExpressLoveEntity) bundle.getSerializable("DATA");
        }
        RecycleviewLayoutMangerUtils.setHorizontalManager(recycleview, mActivity);
        giftAdapter = new Pub_GiftSelectAdapter(new ArrayList<>());
        recycleview.setAdapter(giftAdapter);
        giftAdapter.bindToRecyclerView(recycleview);
        // item is assigned before setSelectGiftInfo runs, because the showNumAndPrice call inside
        // it prices the field item rather than its parameter.
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            item = giftAdapter.getItem(position);
            setSelectGiftInfo(item);
            giftAdapter.setSelectPosition(position);
        });
    }

    private void setSelectGiftInfo(GiftEntity item) {
        if (item == null) {
            return;
        }
        tv_goodsName.setText(item.getGoodsName());
        GlideUtil.showImageWidthRatio(mActivity, item.getCoverPic(), iv_giftIcon, DisplayUtil.dip2px(mActivity, 150), null);
        tv_goodsDesc.setText(item.getMeaning());
        // Free gifts hide the drill row and the quantity row and show "0.00". Paid gifts first
        // show the unit price, then showNumAndPrice overwrites it with the total for the current
        // quantity; for example, price 5 with quantity "3" shows 15, and an empty quantity counts
        // as 1.
        if (item.isFree()) {
            rlGiftDrillNum.setVisibility(View.INVISIBLE);
            tv_giftPrice.setText("0.00");
            llNumber.setVisibility(View.GONE);
        } else {
            tv_giftPrice.setText(BigDecimalUtil.rvZeroAndDot(item.getPrice()));
            rlGiftDrillNum.setVisibility(View.VISIBLE);
            showNumAndPrice(etNumber.getText().toString());
            llNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        getGiftInfo();
        ivAdd.setOnClickListener(clickListener);
        ivSub.setOnClickListener(clickListener);
        // The next button stores the adapter's selected gift, not necessarily item. The quantity
        // is set only when the field is non-empty; otherwise the entity keeps whatever num it
        // already had.
        ClickUtils.viewClick(tv_next, view -> {
            if (nextListener != null) {
                GiftEntity selectGift = giftAdapter.getSelectGift();
                baseParams.setGiftEntity(selectGift);
                if (!TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                    baseParams.setNum(Integer.parseInt(etNumber.getText().toString().trim()));
                }
                nextListener.onNext(baseParams);
            }
        });
        initNumberChangeListener();
    }

    /**
     * Add turns an empty field into "1" and otherwise adds one, capped at 100, so "99" and "100"
     * both become "100". Subtract keeps an empty field or "1" at "1" and otherwise subtracts one.
     * Each setText triggers the quantity watcher below.
     */
    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            // 加
            case R.id.iv_add:
                String s1 = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(s1)) {
                    etNumber.setText("1");
                } else {
                    int num = Integer.parseInt(s1) + 1;
                    if (num > 100) {
                        etNumber.setText("100");
                    } else {
                        etNumber.setText(String.valueOf(num));

                    }
                }
                break;
            // 减
            case R.id.iv_sub:
                String s = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    etNumber.setText("1");
                } else {
                    if (s.equals("1")) {
                        etNumber.setText("1");
                    } else {
                        int num = Integer.parseInt(s) - 1;
                        etNumber.setText(String.valueOf(num));
                    }
                }
                break;
        }
    };

    //修改数量监听
    private void initNumberChangeListener() {
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Values of 1 or less grey out and disable subtract, and anything below 1 (for
                // example "0") is reset to "1". That setText re-enters this watcher with the new
                // text before the rest of this pass runs.
                if (TextUtils.isEmpty(s.toString()) || Integer.parseInt(etNumber.getText().toString()) <= 1) {
                    ivSub.setImageResource(R.mipmap.icon_sub_normal);
                    if (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(etNumber.getText().toString()) < 1) {
                        etNumber.setText("1");
                        etNumber.setSelection(1);
                    }
                    ivSub.setClickable(false);
                } else {
                    // Values above 100 are clamped to "100" and add is disabled. As with the reset
                    // above, the clamp re-runs the watcher for "100".
                    if (Integer.parseInt(etNumber.getText().toString()) > 100) {
                        etNumber.setText("100");
                        ivAdd.setClickable(false);
                    } else {
                        ivAdd.setClickable(true);
                    }
                    ivSub.setImageResource(R.mipmap.icon_sub_select);
                    ivSub.setClickable(true);
                    // Keeps the caret at the end after the text was replaced or clamped.
                    etNumber.setSelection(etNumber.getText().toString().length());
                }
                // Prices are refreshed only for non-empty text, so clearing the field leaves the
                // last totals showing.
                if (!TextUtils.isEmpty(s.toString())) {
                    showNumAndPrice(etNumber.getText().toString());
                }
            }
        });
    }

    /**
     * Total price is the gift price times the quantity, truncated and formatted by BigDecimalUtil.
     * The drill row shows "+" and the gift's num times the quantity, so num 10 with quantity "3"
     * shows "+30". A non-numeric quantity would make the BigDecimal constructor throw.
     */
    private void showNumAndPrice(String number) {
        if (item != null) {
            if (TextUtils.isEmpty(number)) {
                number = "1";
            }
            BigDecimal bigDecimal = new BigDecimal(item.getPrice()).multiply(new BigDecimal(number));
            tv_giftPrice.setText(BigDecimalUtil.rvZeroAndDot(BigDecimalUtil.decimalDownAndFormats(bigDecimal.toPlainString())));
            BigDecimal multiply = item.getNum().multiply(new BigDecimal(number));
            tvGiftDrillNum.setText(String.format("+%s", BigDecimalUtil.rvZeroAndDot(multiply.toPlainString())));
        }
    }


    //获取礼物
    private void getGiftInfo() {
        // The wait dialog is dismissed in both callbacks. On success the adapter's data is
        // replaced and the first gift becomes item and is displayed; an empty list leaves item and
        // the detail views unchanged.
        showWaitDialog();
        GoodsBo.getGiftGoodsList(new NetResultCallBack() {
            @Override
            public void onSuccess(int opCode, CurrentBean currentBean) {
                if (currentBean.isSuccess()) {
                    List<GiftEntity> giftList = JSONUtil.getListObj(currentBean.getDataString(), GiftEntity.class);
                    giftAdapter.setNewData(giftList);
                    if (giftList.size() > 0) {
                        item = giftList.get(0);
                        setSelectGiftInfo(giftList.get(0));
                    }
                }
                dismissWaitDialog();
            }

            @Override
            public void onFail(int opCode, CurrentBean currentBean) {
                dismissWaitDialog();
                showtoast(currentBean.getErrorMsg());
            }
        });
    }

    /**
     * Until this is set, the next button does nothing.
     */
    public void setOnNextListener(OnNextListener nextListener) {
        this.nextListener = nextListener;
    }
}
