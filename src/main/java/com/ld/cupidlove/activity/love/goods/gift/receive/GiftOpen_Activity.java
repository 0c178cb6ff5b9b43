/*
 * Plays the gift-opening GIF, then after 3000 ms pauses it, forwards the unchanged intent extras
 * to GiftReceive_DetailActivity and finishes itself, so going back from the details does not
 * return to the animation.
 */
package com.ld.cupidlove.activity.love.goods.gift.receive;

import android.annotation.SuppressLint;

import butterknife.BindView;

import com.cunoraz.gifview.library.GifView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;

public class GiftOpen_Activity extends NewBaseActivity {

    @BindView(R.id.iv_giftGif)
    GifView iv_giftGif;
    GoodsInfoByNfcResponse goodsInfoByNfcResponse;


    @SuppressLint("NewApi")
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        iv_giftGif.setGifResource(R.drawable.receive_gift);
        // after the gift animation, move on to the gift details
        handler.postDelayed(() -> {
            iv_giftGif.pause();
            startActivity(GiftReceive_DetailActivity.class, getIntent().getExtras());
            finish();
        },3000);
        iv_giftGif.play();////正在播放

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_open_gif;
    }


}
