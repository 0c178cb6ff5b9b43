/*
 * Plays a gift-packaging GIF for three seconds, then forwards the incoming extras unchanged to the
 * password-setting screen and finishes, so the user cannot go back to the animation.
 */
package com.ld.cupidlove.activity.love.goods.gift.send;

import butterknife.BindView;

import com.cunoraz.gifview.library.GifView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;

public class GiftAdd_PackageActivity extends NewBaseActivity {

    @BindView(R.id.iv_giftGif)
    GifView iv_giftGif;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_add_package;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        iv_giftGif.setGifResource(R.drawable.gift_packge);
        // The delayed task is posted before play() starts the GIF. After 3000 ms it pauses the
        // GIF, passes the same extras on, and closes this screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_giftGif.pause();
                startActivity(GiftAdd_SettingPwdActivity.class, getIntent().getExtras());
                finish();
            }
        }, 3*1000);
        iv_giftGif.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
