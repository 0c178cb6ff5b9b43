/*
 * Shows a received gift from the GoodsInfoByNfcResponse passed as the "DATA" extra: picture and
 * name come from its merchandise part, and amount, names, remark, date and transaction hash come
 * from its record part. initView fills the views and stores the response and merchandiseId in
 * fields. initData wires the next button, which reads those fields to build an AddGoodsGiftInfo
 * and opens GiftAdd_InputMsgActivity with TYPE "returnGift". The next click therefore relies on
 * initView having found a bundle.
 */
package com.ld.cupidlove.activity.love.goods.gift.receive;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.goods.gift.send.GiftAdd_InputMsgActivity;
import com.ld.cupidlove.entity.AddGoodsGiftInfo;
import com.ld.cupidlove.entity.GiftInfo;
import com.ld.cupidlove.entity.LoveRecordInfo;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.views.ShowAllTextView;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.view.CircleImageView;

public class GiftReceive_DetailActivity extends NewBaseActivity {

    @BindView(R.id.iv_giftIcon)
    CircleImageView ivGiftIcon;
    @BindView(R.id.tv_startAmount)
    TextView tvStartAmount;
    @BindView(R.id.tv_giftName)
    TextView tvGiftName;
    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.tv_content)
    ShowAllTextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hashNum)
    TextView tvHashNum;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private String merchandiseId;
    /**
     * Whether the remark is currently expanded; it starts false, matching the three-line state set
     * in initView.
     */
    private boolean isExpland;
    GoodsInfoByNfcResponse goodsInfoByNfcResponse;


    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The response and its nested record and merchandise objects are used without checks,
            // so the bundle must hold DATA with both parts filled.
            goodsInfoByNfcResponse = (GoodsInfoByNfcResponse) bundle.getSerializable("DATA");
            GiftInfo loveMerchandiseRep = goodsInfoByNfcResponse.getLoveMerchandiseRep();
            merchandiseId = bundle.getString("merchandiseId");
            LoveRecordInfo loveRecordInfoRep = goodsInfoByNfcResponse.getLoveRecordInfoRep();
            GeekBitmap.display(mContext, ivGiftIcon, loveMerchandiseRep.getPic());
            // toPlainString keeps scientific notation such as 1E+2 out of the text before the
            // BigDecimalUtil formatting.
            tvStartAmount.setText(BigDecimalUtil.rvZeroAndDot(loveRecordInfoRep.getAmount().toPlainString()));
            // The gift name is wrapped in double quotes, so a name X is shown as "X".
            tvGiftName.setText(String.format("\"%s\"", loveMerchandiseRep.getName()));
            tvReceiveName.setText(loveRecordInfoRep.getNickName());
            tvContent.setMaxShowLines(3);
            tvContent.setMyText(loveRecordInfoRep.getRemark());
            // toggles between the collapsed (3 lines) and full remark
            tvContent.setOnClickListener(view -> {
                // Both branches set the same remark again after changing the limit;
                // Integer.MAX_VALUE is used as the no-limit case.
                if (isExpland) {
                    tvContent.setMaxShowLines(3);
                    tvContent.setMyText(loveRecordInfoRep.getRemark());
                } else {
                    tvContent.setMaxShowLines(Integer.MAX_VALUE);
                    tvContent.setMyText(loveRecordInfoRep.getRemark());
                }
                isExpland = !isExpland;
            });
            tvTime.setText(TimeUtil.getDateToString(loveRecordInfoRep.getTransactionTime(), TimeUtil.YEAR_MONTH_DAY));
            // The author is shown after a double dash, so an author X gives ——X.
            tvName.setText(String.format("——%s", loveRecordInfoRep.getAuthor()));
            tvHashNum.setText(loveRecordInfoRep.getTransactionHash());
        }

    }

    @Override
    public void initData() {
        tvNext.setOnClickListener(view -> {
            Bundle bundle = getIntent().getExtras();
            // TYPE and CONTENT are added to the extras that already carry DATA and merchandiseId,
            // so the next screen receives all four.
            bundle.putString("TYPE", "returnGift");
            LoveRecordInfo loveRecordInfoRep = goodsInfoByNfcResponse.getLoveRecordInfoRep();
            AddGoodsGiftInfo addGoodsGiftInfo = new AddGoodsGiftInfo();
            // The return gift is addressed to the record's sending phone number and reuses this
            // gift's merchandiseId.
            addGoodsGiftInfo.setTelNo(loveRecordInfoRep.getSendTelNo());
            addGoodsGiftInfo.setMerchandiseId(merchandiseId);
            bundle.putSerializable("CONTENT", addGoodsGiftInfo);
            startActivity(GiftAdd_InputMsgActivity.class, bundle);
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_receive_detail;
    }
}
