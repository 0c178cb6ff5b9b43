/*
 * Binds one main-page love-hall row from a MainFirstPageEntity: first the image grid, then the
 * users, time, tab label and story text, and finally the gift and drill lines. The type argument
 * is stored in a field before the helpers run, because setImagInfo and setBasicInfo both read it;
 * startBind must therefore set it first. With type 0 the row becomes a compact preview.
 */
package com.ld.cupidlove.activity.love.databind.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.OnBindDynamicDataListener;
import com.ld.cupidlove.adapter.GridImagesAdapter;
import com.ld.cupidlove.entity.MainFirstPageEntity;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.DateUtil;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.LoveUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.alranex.android.geek.bitmap.GeekBitmap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片的点击放大的展示
 * 文章的展示
 * 计数的展示
 */
public class LoveHallDataBindImpl implements OnBindDynamicDataListener {
    /**
     * 类型，为 0 时内容最多两行、图片最多三张
     */
    private int type;

    @Override
    public void startBind(Context context, int type, BaseViewHolder helper, Object item) {
        MainFirstPageEntity entity = (MainFirstPageEntity) item;
        this.type = type;

        setImagInfo(context, helper, entity);

        setBasicInfo(context, helper, entity);

        setContentStyle(helper, entity);
    }

    /**
     * 设置内容的样式
     */
    private void setContentStyle(BaseViewHolder helper, MainFirstPageEntity entity) {
        ViewGroup llVoice = helper.getView(R.id.ll_voice);
        ViewGroup llLink = helper.getView(R.id.ll_link);
        ViewStub viewStub = helper.getView(R.id.viewStub_video);
        LinearLayout llDrill = helper.getView(R.id.ll_drill);

        // The voice, link and video sections are always hidden here, so this binder never shows
        // them, whatever the entity holds.
        llVoice.setVisibility(View.GONE);
        llLink.setVisibility(View.GONE);
        viewStub.setVisibility(View.GONE);


        // The drill line shows 送给大家 plus the split amount only when that amount is positive; zero,
        // negative or null hides it.
        BigDecimal splitAmount = entity.getSplitAmount();
        if (splitAmount != null && splitAmount.compareTo(BigDecimal.ZERO) > 0) {
            llDrill.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_drillNum, "送给大家" + BigDecimalUtil.rvZeroAndDot(entity.getSplitAmount().toString()));
        } else {
            llDrill.setVisibility(View.GONE);
        }
    }


    /**
     * 赋值基本的信息展示
     */
    private void setBasicInfo(Context context, BaseViewHolder helper, MainFirstPageEntity entity) {
        helper.setText(R.id.tv_sendUserName, entity.getSendUserName());
        helper.setText(R.id.tv_recieverUserName, entity.getRecieverUserName());
        // Unlike the dynamic binders, this passes avatar values as stored, without
        // getRealPicThumbUrl.
        GeekBitmap.display(context, (ImageView) helper.getView(R.id.iv_sendUserAvatar), entity.getSendUserAvatar());
        GeekBitmap.display(context, (ImageView) helper.getView(R.id.iv_recieverUserAvatar), entity.getRecieverUserAvatar());
        helper.setText(R.id.tv_time, DateUtil.timeStamp2Date(entity.getCreateTime(), "yyyy/MM/dd HH:mm"));
        TextView tvContent = helper.getView(R.id.tv_content);
        // Type 0 limits the story to two lines; other types allow up to 100 lines.
        if (type == 0) {
            tvContent.setMaxLines(2);
        } else {
            tvContent.setMaxLines(100);
        }
        TextView tvLoveTab = helper.getView(R.id.tv_tab);
        String tableType = entity.getTableType();
        if (!TextUtils.isEmpty(tableType)) {
            // Lock and boat rows build a fixed sentence around the two names and may append a +N
            // drill suffix. love_record shows the remark through LoveUtil. Any other non-empty
            // table type sets neither the tab nor the content in this switch.
            switch (tableType) {
                case "love_map_point_lock":
                    tvLoveTab.setText("爱情锁");
                    BigDecimal startsAmount = entity.getStartsAmount();
                    String str = entity.getSendUserName() + "跟" + entity.getRecieverUserName() + "一起将他们的爱情锁在了数字空间，让爱天长地久，永结同心";
                    // Like the gift check below, a null stars amount is treated as no amount.
                    if (startsAmount != null && startsAmount.compareTo(BigDecimal.ZERO) > 0) {
                        StringUtils.setDrawbleText(context,
                                (TextView) helper.getView(R.id.tv_content),
                                str, "+" + BigDecimalUtil.rvZeroAndDot(startsAmount.toString()), R.mipmap.icon_love_drill);
                    } else {
                        helper.setText(R.id.tv_content, str);
                    }
                    break;
                case "love_map_boat":
                    tvLoveTab.setText("同心船");
                    startsAmount = entity.getStartsAmount();
                    str = entity.getSendUserName() + "跟" + entity.getRecieverUserName() + "一起为爱游船，永结同心，区块链永恒记录了你们独一无二的足迹";
                    if (startsAmount != null && startsAmount.compareTo(BigDecimal.ZERO) > 0) {
                        StringUtils.setDrawbleText(context,
                                (TextView) helper.getView(R.id.tv_content),
                                str, "+" + BigDecimalUtil.rvZeroAndDot(startsAmount.toString()), R.mipmap.icon_love_drill);
                    } else {
                        helper.setText(R.id.tv_content, str);
                    }
                    break;
                case "love_record":
                    tvLoveTab.setText("爱情表达");
                    helper.setText(R.id.tv_content, LoveUtil.getContent(entity.getReamrk()));
                    break;
            }
        } else {
            tvLoveTab.setText("爱情表达");
            helper.setText(R.id.tv_content, LoveUtil.getContent(entity.getReamrk()));
        }
        // The gift line appears only when there is a goods name. Its star amount is shown
        // separately and only when positive, so a gift with a null or zero amount shows the name
        // alone.
        if (TextUtils.isEmpty(entity.getGoodsName())) {
            helper.setGone(R.id.ll_starNum, false);
        } else {
            helper.setGone(R.id.ll_starNum, true);
            helper.setText(R.id.tv_goodsName, "送给对方一份爱情礼物-" + entity.getGoodsName());
            BigDecimal startsAmount = entity.getStartsAmount();
            if (startsAmount != null && startsAmount.compareTo(BigDecimal.ZERO) > 0) {
                helper.setText(R.id.tv_starNum, "+" + BigDecimalUtil.rvZeroAndDot(entity.getStartsAmount().toString()));
                helper.setGone(R.id.tv_starNum, true);
            } else {
                helper.setGone(R.id.tv_starNum, false);
            }
        }

        // An empty address removes the address view from the layout.
        if (!TextUtils.isEmpty(entity.getAddress())) {
            helper.setText(R.id.tv_address, entity.getAddress());
            helper.setGone(R.id.tv_address, true);
        } else {
            helper.setGone(R.id.tv_address, false);
        }
    }

    /**
     * 设置图片信息的时候
     */
    private void setImagInfo(Context context, BaseViewHolder helper, MainFirstPageEntity entity) {

        RecyclerView recyclerImage = helper.getView(R.id.rv_pic);
        // Old child views are cleared before a new adapter is attached to the recycled grid.
        recyclerImage.removeAllViews();
        RecycleviewLayoutMangerUtils.setGridManager(recyclerImage, context, 3);

        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, DisplayUtil.dip2px(context, 5), false);
        // The view tag marks that a spacing decoration has already been added, so only the first
        // bind of this RecyclerView adds one and repeated binds do not stack spacing. The tag is
        // then replaced by the newly built decoration, which itself is never added.
        GridSpacingItemDecoration decoration = (GridSpacingItemDecoration) recyclerImage.getTag();
        if (decoration == null) {
            recyclerImage.addItemDecoration(gridSpacingItemDecoration);
        }
        recyclerImage.setTag(gridSpacingItemDecoration);

        ArrayList<String> scanList = new ArrayList<String>();
        List<String> imgList = entity.getImgList();
        // Type 0 caps the preview at three images, so with 5 paths only the first 3 are shown;
        // other types show all of them. imgList must not be null.
        if (type == 0) {
            if (imgList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    scanList.add(imgList.get(i));
                }
            } else {
                scanList.addAll(imgList);
            }
        } else {
            scanList.addAll(imgList);
        }

        if (scanList.size() <= 0) {
            recyclerImage.setVisibility(View.GONE);
        } else {
            recyclerImage.setVisibility(View.VISIBLE);
        }

        GridImagesAdapter gridImagesAdapter = new GridImagesAdapter(scanList);
        recyclerImage.setAdapter(gridImagesAdapter);
        gridImagesAdapter.bindToRecyclerView(recyclerImage);
        // The viewer opens over scanList, the possibly capped list, so in type 0 only the images
        // shown in the row can be browsed.
        gridImagesAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageScanMananger.scanBigImage(context, position, scanList);
        });
    }
}
