/*
 * Shows a gift animation after a love expression is submitted, then moves on to the result page.
 * initData starts the GIF and schedules the move after 3000 ms, and the title bar's left button
 * makes it happen sooner. Either route pauses the animation and forwards the incoming extras,
 * including ORDER_NO, to ExpressLoveResultActivity, then finishes with RESULT_OK.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;

import butterknife.BindView;

import com.cunoraz.gifview.library.GifView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.views.TitleBar;

public class ExpressLoveAnimActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.iv_anim)
    GifView ivAnim;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_love_anim;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        playGift();
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View view) {
                intentToResultPage();
            }

            @Override
            public void RightButtonOnClick(View view) {

            }
        });
        handler.postDelayed(()-> intentToResultPage(),3000);
    }

    private void playGift() {
        ivAnim.setGifResource(R.drawable.gift_packge);
        ivAnim.play();
    }

    private void intentToResultPage(){
        ivAnim.pause();
        startActivity(ExpressLoveResultActivity.class, getIntent().getExtras());
        setResult(RESULT_OK);
        finish();
    }
}
