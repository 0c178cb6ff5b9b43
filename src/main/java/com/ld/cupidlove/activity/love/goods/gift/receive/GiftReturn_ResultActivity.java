/*
 * Shows the outcome of a completed return gift. The "DATA" extra is an AddLoveResponse whose order
 * is decoded into an AddLoveOrderInfo, and that object's jsonData is decoded again into the
 * AddGoodsGiftInfo that fills the author, nickname, star, time, hash and remark views. Tapping the
 * remark switches it between three lines and full length. The title bar's back button closes the
 * earlier screens of the gift flow along with this one, and the next button opens
 * MyFootMarkActivity.
 */
package com.ld.cupidlove.activity.love.goods.gift.receive;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.love.foot.MyFootMarkActivity;
import com.ld.cupidlove.activity.love.goods.gift.send.GiftAdd_SelectPayTypeActivity;
import com.ld.cupidlove.entity.AddGoodsGiftInfo;
import com.ld.cupidlove.entity.AddLoveOrderInfo;
import com.ld.cupidlove.entity.response.AddLoveResponse;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.views.ShowAllTextView;
import com.ld.cupidlove.views.TitleBar;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.TimeUtil;

/**
 * 收礼--回礼--回礼结果
 */
public class GiftReturn_ResultActivity extends NewBaseActivity {

    @BindView(R.id.tv_starNum)
    TextView tvStarNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    ShowAllTextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_hashNum)
    TextView tvHashNum;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.title)
    TitleBar title;

    /**
     * Whether the remark is shown in full; it starts false to match the three-line limit set in
     * initView, and the click handler flips it after each tap.
     */
    private boolean isExpland = false;   //默认收起；

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_return_result;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            AddLoveResponse loveResponse = (AddLoveResponse) bundle.getSerializable("DATA");
            // The gift data is nested twice: the response's order is parsed into an order object,
            // and that object's jsonData is parsed again to get the gift fields.
            AddLoveOrderInfo loveOrderInfo = JSONUtil.getObj(loveResponse.getOrder(), AddLoveOrderInfo.class);
            AddGoodsGiftInfo goodsInfo = JSONUtil.getObj(loveOrderInfo.getJsonData(), AddGoodsGiftInfo.class);
            // The author is shown as a signature line, so "Amy" is displayed as "——Amy".
            tvAuthor.setText(String.format("——%s", goodsInfo.getAuthor()));
            tvName.setText(goodsInfo.getNickName());
            tvStarNum.setText(BigDecimalUtil.rvZeroAndDot(goodsInfo.getStarsAmount()));
            // The hash time is rendered with the year-month-day pattern, so no time of day is
            // shown.
            tvTime.setText(TimeUtil.getDateToString(loveResponse.getHashTime(), TimeUtil.YEAR_MONTH_DAY));
            tvHashNum.setText(loveResponse.getHash());
            // The remark starts collapsed at three lines, which matches isExpland being false.
            tvContent.setMaxShowLines(3);
            tvContent.setMyText(goodsInfo.getRemark());
            // The remark text is set again after each change to the line limit. When expanded it
            // goes back to 3 lines; when collapsed it gets Integer.MAX_VALUE, which in effect
            // removes the cap. The flag is flipped after the view is updated.
            tvContent.setOnClickListener(v -> {
                if (isExpland) {
                    tvContent.setMaxShowLines(3);
                    tvContent.setMyText(goodsInfo.getRemark());
                } else {
                    tvContent.setMaxShowLines(Integer.MAX_VALUE);
                    tvContent.setMyText(goodsInfo.getRemark());
                }
                isExpland = !isExpland;
            });
        }
        // Back closes the password, person-info, pay-type and detail screens through
        // ActivityManager before finishing this one, so leaving the result does not land on a
        // screen of the flow that has already finished.
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View v) {
                ActivityManager.getActivity().finish(GiftReceive_InputPwdActivity.class);
                ActivityManager.getActivity().finish(GiftReturn_InputPersenInfoActivity.class);
                ActivityManager.getActivity().finish(GiftAdd_SelectPayTypeActivity.class);
                ActivityManager.getActivity().finish(GiftReceive_DetailActivity.class);
                finish();
            }

            // The right title button does nothing on this screen.
            @Override
            public void RightButtonOnClick(View v) {

            }
        });
    }

    @Override
    public void initData() {
        // Moving on opens the footmark list and finishes this result screen, so back from there
        // does not return here.
        tvNext.setOnClickListener(v -> {
            startActivity(MyFootMarkActivity.class, null);
            finish();
        });
    }
}
