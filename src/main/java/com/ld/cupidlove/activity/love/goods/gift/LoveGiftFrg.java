/*
 * Shows one grid of gifts, either sent or received, chosen by the "type" argument. getGiftInfo
 * sends that type to GoodsBo.getMyGiftList. On success it fills the adapter and sets the footer,
 * which shows a type-specific message and button visibility when the list is empty. Tapping a gift
 * opens its expression result screen. The express button opens the express screen for a result,
 * and an OK result reloads the list.
 */
package com.ld.cupidlove.activity.love.goods.gift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.love.express.ExpressLoveActivity;
import com.ld.cupidlove.activity.love.express.ExpressLoveResultActivity;
import com.ld.cupidlove.adapter.LoveGiftAdapter;
import com.ld.cupidlove.bo.GoodsBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.GiftEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 礼物分类Fragment (我收到的/我送出的)
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public class LoveGiftFrg extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.btn_express)
    DefaultBtnStyleView btn_express;

    private LoveGiftAdapter giftAdapter;

    // Matched in onActivityResult to tell the express screen's result apart from others.
    private static final int EXPRESS_LOVE_REQUEST_CODE = 12;

    public static final String TYPE_SEND = "send";
    public static final String TYPE_RECEIVED = "received";

    //礼物收发标识
    private String type;

    public LoveGiftFrg() {
    }

    //获得实例
    public static LoveGiftFrg newsInstance(String type) {
        LoveGiftFrg loveGiftFrg = new LoveGiftFrg();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        loveGiftFrg.setArguments(bundle);
        return loveGiftFrg;
    }

    @Override
    protected void initView() {
        // Without arguments, type stays null and is sent as null in the request. A null type also
        // falls to the received branch of the item click.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    protected void initData() {
        // Three columns here must match the span count of 3 given to the spacing decoration below.
        RecycleviewLayoutMangerUtils.setGridManager(recycleview, mActivity, 3);
        giftAdapter = new LoveGiftAdapter(new ArrayList<>());
        recycleview.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(mActivity, 10), false));
        recycleview.setAdapter(giftAdapter);
        // footView comes from the base fragment. It is appended after the grid items and acts as
        // the end-of-list or empty-state view.
        giftAdapter.addFooterView(footView);
        footView.setEmptyImage(R.mipmap.bg_no_punch);
        giftAdapter.bindToRecyclerView(recycleview);
        this.getGiftInfo();
        //送路表爱
        ClickUtils.viewClick(btn_express, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("sceneType", "line_love");
            bundle.putBoolean("isShowLocation", false);
            startActivityForResult(ExpressLoveActivity.class, bundle, EXPRESS_LOVE_REQUEST_CODE);
        });
        //查看表达情况
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            GiftEntity item = giftAdapter.getItem(position);
            // Entries without a record id are ignored. The id must be numeric, since parseInt
            // throws otherwise.
            if (item == null || TextUtils.isEmpty(item.getLoveRecordId())) return;
            Bundle bundle = new Bundle();
            bundle.putInt("loveArticleId", Integer.parseInt(item.getLoveRecordId()));
            // Sent gifts open the result screen in "pubSuccess" mode. Any other type, including
            // null, opens it in "readDatil" mode.
            if (TYPE_SEND.equalsIgnoreCase(type)) {
                bundle.putString("type", "pubSuccess");
            } else {
                bundle.putString("type", "readDatil");
            }
            this.startActivity(ExpressLoveResultActivity.class, bundle);
        });

    }

    private void getGiftInfo() {
        // The wait dialog is dismissed in both callbacks, so each request shows exactly one
        // spinner cycle.
        showWaitDialog();
        GoodsBo.getMyGiftList(type, new NetResultCallBack() {
            @Override
            public void onSuccess(int cmd, CurrentBean currentBean) {
                dismissWaitDialog();
                List<GiftEntity> giftEntities = JSONUtil.getListObj(currentBean.getDataString(), GiftEntity.class);
                giftAdapter.setNewData(giftEntities);
                // A non-empty list sets footer state 3. An empty one sets state 2 with a message.
                // Button visibility changes only in the empty case: it is hidden for received
                // gifts and shown for sent ones.
                if (giftEntities.size() > 0) {
                    footView.setFootViewState(3);
                } else {
                    footView.setFootViewState(2);
                    if (TYPE_RECEIVED.equalsIgnoreCase(type)) {
                        footView.setFootText("一个礼物都没有收到\n礼尚往来，有付出才会有收获\n快去给喜欢的人挑一个礼物表达爱吧");
                        btn_express.setVisibility(View.GONE);
                    } else {
                        footView.setFootText("你还没有送出过礼物哦～\n快去给喜欢的人挑一个礼物表达爱吧");
                        btn_express.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(int cmd, CurrentBean currentBean) {
                dismissWaitDialog();
                showtoast(currentBean.getErrorMsg());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the express request reloads, for example after a gift was sent.
        if (resultCode == Activity.RESULT_OK && requestCode == EXPRESS_LOVE_REQUEST_CODE) {
            getGiftInfo();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_love_gift;
    }
}
