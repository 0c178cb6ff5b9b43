/*
 * Shows the gift read after an NFC scan and passes it on to the message-entry step. initView reads
 * the launch extras. The serialized goods response under "DATA" fills the icon, name and hash
 * views, and the "merchandiseId" string seeds an AddGoodsGiftInfo. Tapping next reuses those
 * extras, adds TYPE "sendGift" and the gift info under CONTENT, and opens
 * GiftAdd_InputMsgActivity.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.entity.AddGoodsGiftInfo;
import com.ld.cupidlove.entity.GiftInfo;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.view.CircleImageView;

public class GiftMainActivity extends NewBaseActivity {

    @BindView(R.id.iv_giftIcon)
    CircleImageView ivGiftIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hashNum)
    TextView tvHashNum;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Set only when the launch intent carried extras, and read by showGiftInfo right after.
     */
    private GoodsInfoByNfcResponse goodsInfoByNfcResponse;
    /**
     * Holds only the merchandise id. It stays null if the screen started without extras, and next
     * then passes a null CONTENT.
     */
    private AddGoodsGiftInfo addGoodsGiftInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_main;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();

        Log.e("NFC_TAG", "NFC感应后-爱情礼物首页");
        Gson gson = new Gson();
        // Only the extra the screen reads is logged; a null bundle still logs.
        String extrasChangeJson = gson.toJson(null == bundle ? null : bundle.getSerializable("DATA"));
        Log.e("NFC_TAG", "GiftMainActivity-----extras-------Gson----"+extrasChangeJson);
        // Without extras nothing is filled in, and the views keep their layout defaults.
        if (null != bundle) {
            goodsInfoByNfcResponse = (GoodsInfoByNfcResponse) bundle
                    .getSerializable("DATA");
            String goodsId = bundle.getString("merchandiseId");

            addGoodsGiftInfo = new AddGoodsGiftInfo();
            addGoodsGiftInfo.setMerchandiseId(goodsId);

            showGiftInfo();
        }
    }

    private void showGiftInfo() {
        // Requires the DATA extra to hold a response whose gift record is present.
        GiftInfo info = goodsInfoByNfcResponse.getLoveMerchandiseRep();
        GeekBitmap.display(mActivity, ivGiftIcon, info.getPic());
        // Formatting with "%s" turns a null name into the text "null" instead of clearing the
        // view.
        tvName.setText(String.format("%s", info.getName())); //礼物名称
        tvHashNum.setText(info.getHash()); //礼物Hash值
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:

                // The launch extras, including DATA and merchandiseId, travel on to the next
                // screen. A new empty bundle is used when there were none.
                Bundle bundle = getIntent().getExtras();
                if(bundle == null){
                    bundle = new Bundle();
                }
                bundle.putString("TYPE", "sendGift");
                bundle.putSerializable("CONTENT", addGoodsGiftInfo);
                startActivity(GiftAdd_InputMsgActivity.class, bundle);
                break;
        }
    }
}
