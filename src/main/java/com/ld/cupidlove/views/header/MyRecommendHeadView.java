/*
 * Header for a recommend-officer profile. Construction inflates the layout and wires three click
 * targets, income, avatar and recommend button, each starting its own activity. bindHeadView then
 * fills a star bar from "level" and basic info from a nested "user" object, location, income and
 * point count. A null object leaves the header as it was.
 */
package com.ld.cupidlove.views.header;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.recommendofficer.PubRecommendPointActivity;
import com.ld.cupidlove.activity.recommendofficer.RecommendIncomeDetailActivity;
import com.ld.cupidlove.activity.recommendofficer.edit.CompleteInfoActivity;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.views.StarBar;
import com.alranex.android.geek.bitmap.GeekBitmap;

import org.json.JSONObject;

public class MyRecommendHeadView extends LinearLayout {
    private Context context;
    private BaseViewHolder baseViewHolder;

    public MyRecommendHeadView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.headview_my_recommend, this);
        baseViewHolder = new BaseViewHolder(view);
        // Listeners are set once, at construction, and do not depend on bound data, so they work
        // before bindHeadView runs.
        baseViewHolder.getView(R.id.ll_income).setOnClickListener(v -> {
            Intent intent = new Intent(context, RecommendIncomeDetailActivity.class);
            context.startActivity(intent);
        });

        baseViewHolder.getView(R.id.iv_avatar).setOnClickListener(v -> {
            Intent intent = new Intent(context, CompleteInfoActivity.class);
            context.startActivity(intent);
        });

        baseViewHolder.getView(R.id.btn_recommend).setOnClickListener(v -> {
            Intent intent = new Intent(context, PubRecommendPointActivity.class);
            context.startActivity(intent);
        });
    }

    public void bindHeadView(JSONObject jsonObject) {
        // Returning early keeps whatever was shown before, or the layout's defaults.
        if (jsonObject == null) return;
        setLevelBar(jsonObject);
        setBasicInfo(jsonObject);
    }

    private void setBasicInfo(JSONObject jsonObject) {
        // optJSONObject returns null when "user" is missing or not an object, so callers must
        // supply it for the next line to work.
        JSONObject user = jsonObject.optJSONObject("user");
        GeekBitmap.display(context, (ImageView) baseViewHolder.getView(R.id.iv_avatar), StringUtils.getRealPicThumbUrl(user.optString("avatar")));
        baseViewHolder.setText(R.id.tv_name, user.optString("nickName"));
        // optString gives "" for missing keys. Equal names, compared ignoring case, are shown
        // once. Otherwise province and city are joined with no separator: "A" and "B" give "AB",
        // and both missing shows "".
        if (jsonObject.optString("city").equalsIgnoreCase(jsonObject.optString("province"))) {
            baseViewHolder.setText(R.id.tv_cityName, jsonObject.optString("city"));
        } else {
            baseViewHolder.setText(R.id.tv_cityName, String.format("%s%s", jsonObject.optString("province"), jsonObject.optString("city")));
        }
        // totalIncome is read as a string and formatted through BigDecimalUtil.rvZeroAndDot.
        baseViewHolder.setText(R.id.tv_fee, BigDecimalUtil.rvZeroAndDot(jsonObject.optString("totalIncome")));
        // pointNum fills the format's %s, and a missing key fills it with "".
        baseViewHolder.setText(R.id.tv_pointCount, String.format("已推荐%s个打卡点", jsonObject.optString("pointNum")));
    }

    private void setLevelBar(JSONObject jsonObject) {
        StarBar starBar = baseViewHolder.getView(R.id.starBar);
        // The bar shows whole stars and ignores taps, so it is display only.
        starBar.setIntegerMark(true);
        starBar.setClickAble(false);
        // optInt gives 0 when "level" is missing. The same value sets both the star count and the
        // mark, so level 3 draws three stars, all three marked.
        int level = jsonObject.optInt("level");
        starBar.setStarCount(level);
        starBar.setStarMark(level);
    }
}
