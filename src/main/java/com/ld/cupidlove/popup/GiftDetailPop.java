/*
 * Bottom popup showing a gift's picture, name and star amount, filled from one of two sources. An
 * NFC goods response is used when one is supplied. Otherwise the order info is read, with the star
 * amount taken from the order's JSON payload. The close label only dismisses the popup.
 */
package com.ld.cupidlove.popup;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.AddGoodsGiftInfo;
import com.ld.cupidlove.entity.AddLoveOrderInfo;
import com.ld.cupidlove.entity.GiftInfo;
import com.ld.cupidlove.entity.LoveRecordInfo;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;

public class GiftDetailPop extends BottomPopupView {

    private Context mContext;

    /**
     * When non-null, this takes priority over orderInfo in initPopupContent.
     */
    private GoodsInfoByNfcResponse goodsGiftInfo;
    private AddLoveOrderInfo orderInfo;

    public GiftDetailPop(@NonNull Context context, GoodsInfoByNfcResponse goodsGiftInfo, AddLoveOrderInfo orderInfo) {
        super(context);
        this.goodsGiftInfo = goodsGiftInfo;
        this.orderInfo = orderInfo;
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_gift_detail;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Logs at error level under NFC_TAG each time the content is built.
        Log.e("NFC_TAG", "礼物详情弹框");
        ImageView iv_giftIcon = (ImageView) findViewById(R.id.iv_giftIcon);
        TextView tv_giftName = (TextView) findViewById(R.id.tv_giftName);
        TextView tv_startAmount = (TextView) findViewById(R.id.tv_startAmount);
        TextView tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(view -> {
            dismiss();
        });


        if (goodsGiftInfo != null) {
            GiftInfo loveMerchandiseRep = goodsGiftInfo.getLoveMerchandiseRep();
            LoveRecordInfo loveRecordInfoRep = goodsGiftInfo.getLoveRecordInfoRep();
            // Picture and name come from the merchandise part and the amount from the record part,
            // so both must be non-null in the response.
            GeekBitmap.display(mContext, iv_giftIcon, loveMerchandiseRep.getPic());
            tv_giftName.setText(loveMerchandiseRep.getName());
            // toPlainString keeps the amount out of exponent form before rvZeroAndDot formats it;
            // for example, a BigDecimal of 1E+2 becomes "100".
            tv_startAmount.setText(BigDecimalUtil.rvZeroAndDot(loveRecordInfoRep.getAmount().toPlainString()));
        } else {
            // Fallback path: orderInfo must be non-null and its JSON must parse into
            // AddGoodsGiftInfo, which supplies the star amount.
            AddGoodsGiftInfo addGoodsGiftInfo = JSONUtil.getObj(orderInfo.getJsonData(), AddGoodsGiftInfo.class);
            GeekBitmap.display(mContext, iv_giftIcon, orderInfo.getCoverPic());
            tv_giftName.setText(orderInfo.getGoodsName());
            tv_startAmount.setText(BigDecimalUtil.rvZeroAndDot(addGoodsGiftInfo.getStarsAmount()));
        }

    }
}
