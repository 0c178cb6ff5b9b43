/*
 * Binds rows for a selectable list of love-event records that carry voice, video, text and up to
 * three images, and tracks a select-all flag. convert hands voice and video binding to helper
 * classes. It then sets the checkbox from the item's own select flag, builds the description text
 * from the record type and amount, and fills a nested image grid. setSelectAll writes the flag
 * into every item and rebinds the whole list, so checkbox state lives in the entities rather than
 * in the views.
 */
package com.ld.cupidlove.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.impl.VideoStyleDataBindImpl;
import com.ld.cupidlove.activity.love.databind.impl.VoicePlayDataBindImpl;
import com.ld.cupidlove.entity.MainFirstPageEntity;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.manage.MediaManager;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.DateUtil;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.alranex.android.geek.utils.TimeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LoveStarExchangeAdapter extends BaseQuickAdapter<MainFirstPageEntity, BaseViewHolder> {
    /**
     * One MediaManager per adapter, passed into every row's voice binding, so all rows share the
     * same instance.
     */
    private MediaManager mediaManager = new MediaManager();

    private boolean isAllSelect;

    public LoveStarExchangeAdapter(@Nullable List<MainFirstPageEntity> data) {
        super(R.layout.adapter_love_star_exchange_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MainFirstPageEntity item) {
        //语音播放
        VoicePlayDataBindImpl voicePlayDataBind = new VoicePlayDataBindImpl();
        // voiceDuration must be an integer string; otherwise Integer.parseInt throws
        // NumberFormatException before anything in the row is bound.
        voicePlayDataBind.onPalyVoice(mContext, Integer.parseInt(item.getVoiceDuration()), item.getVoiceUrl(), helper, this, mediaManager);

        //绑定视频样式
        VideoStyleDataBindImpl videoStyleDataBind = new VideoStyleDataBindImpl();
        videoStyleDataBind.onBindVideoStyle(mContext, item.getVideoPic(), item.getVideoUrl(), item.getSplitAmount(), helper);
        //CheckBox选中
        setCheckBoxSelect(helper, item);
        //基本信息
        setBasicInfo(helper, item);
        //图片信息
        setImageInfo(helper, item);
    }

    /**
     * CheckBox选中
     *
     * @param helper
     * @param item
     */
    private void setCheckBoxSelect(@NonNull BaseViewHolder helper, MainFirstPageEntity item) {
        CheckBox checkedCb = helper.getView(R.id.rb_select);
        if (item.isSelect()) {
            checkedCb.setChecked(true);
        } else {
            checkedCb.setChecked(false);
        }
    }

    /**
     * 基础信息
     *
     * @param helper
     * @param item
     */
    private void setBasicInfo(@NonNull BaseViewHolder helper, MainFirstPageEntity item) {
        TextView tvAddress = helper.getView(R.id.tv_address);
        String address = item.getAddress();
        if (TextUtils.isEmpty(address)) {
            // INVISIBLE rather than GONE keeps the address line's space, so the row layout does
            // not shift.
            tvAddress.setVisibility(View.INVISIBLE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        }
        // Registers the checkbox container for the adapter's child click callback; the checkbox
        // state itself is set only from item.isSelect().
        helper.addOnClickListener(R.id.fl_cb);
        String time = DateUtil.timeStamp2Date(item.getCreateTime(), TimeUtil.DEFAULT_DATE);
        helper.setText(R.id.tv_time, time);
        TextView tvContent = helper.getView(R.id.tv_content);
        String type = item.getType();
        String content = "";
        BigDecimal amount = item.getAmount();
        // type must be non-null; a type matching no case leaves content empty and does not set
        // tv_tab.
        switch (type) {
            case "love_boat"://同心船
                content = String.format("%s和%s在%s乘坐游船,画了一个永结同心", item.getSendUserName(), item.getRecieverUserName(), item.getAddress());
                helper.setText(R.id.tv_tab, "同心船");
                break;
            case "love_lock"://爱情锁
                content = String.format("%s和%s在%s,锁了一把区块链爱情锁", item.getSendUserName(), item.getRecieverUserName(), item.getAddress());
                helper.setText(R.id.tv_tab, "爱情锁");
                break;
            case "love_record"://爱情表达
                helper.setText(R.id.tv_tab, "爱情表达");
                // isFirst only changes the connector word: 第一次向 versus 向.
                String isFirstStr = item.isFirst() ? "第一次向" : "向";
                content = String.format("%s%s%s表达,送给Ta一份礼物\"%s\"并对Ta说：\"%s\"", item.getSendUserName(), isFirstStr, item.getRecieverUserName(), item.getGoodsName(), item.getReamrk());
                break;
            case "love_merchandise_anniversary"://留言
                content = String.format("%s在%s留言：\"%s\"", item.getSendUserName(), item.getAddress(), item.getReamrk());
                helper.setText(R.id.tv_tab, "留言打卡");
                break;
        }
        // amount must be non-null. A positive amount appends a plus sign and the amount's plain
        // string passed through rvZeroAndDot, then a space. The whole text goes through ToDBC and
        // is shown with the icon_love_drill drawable. A zero or negative amount shows the bare
        // content.
        if (amount.compareTo(BigDecimal.ZERO) > 0) {
            StringUtils.setDrawbleText(mContext, tvContent,
                    StringUtils.ToDBC(content + "+" + BigDecimalUtil.rvZeroAndDot(item.getAmount().toPlainString()) + " "),
                    "",
                    R.mipmap.icon_love_drill);
        } else {
            tvContent.setText(content);
        }
    }

    /**
     * 图片信息
     *
     * @param helper
     * @param item
     */
    private void setImageInfo(@NonNull BaseViewHolder helper, MainFirstPageEntity item) {
        RecyclerView recycleview = helper.getView(R.id.recycleview);
        recycleview.removeAllViews();
        int spanCount = 3;
        RecycleviewLayoutMangerUtils.setGridManager(recycleview, mContext, spanCount);
        GridSpacingItemDecoration olditemDecoration = new GridSpacingItemDecoration(
                spanCount, DisplayUtil.dip2px(mContext, 5f), false
        );
        // 添加分割线
        GridSpacingItemDecoration itemDecoration = (GridSpacingItemDecoration) recycleview.getTag();
        if (itemDecoration == null) {
            recycleview.addItemDecoration(olditemDecoration);
        }
        recycleview.setTag(olditemDecoration);
        ArrayList<String> images = new ArrayList<String>();

        List<String> imgList0 = item.getImgList();

        // getImgList must be non-null. At most the first three images are shown; for example, five
        // images give indexes 0 to 2. An empty list hides the grid, but an adapter over the empty
        // list is still installed.
        if (imgList0.size() <= 0) {
            recycleview.setVisibility(View.GONE);
        } else {
            if (imgList0.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    images.add(imgList0.get(i));
                }
            } else {
                images.addAll(imgList0);
            }
            recycleview.setVisibility(View.VISIBLE);
        }
        GridImageExchangeAdapter gridImageAdapter = new GridImageExchangeAdapter(images);
        recycleview.setAdapter(gridImageAdapter);
        gridImageAdapter.bindToRecyclerView(recycleview);
        // The click handler opens the viewer on the same capped list, so the clicked position
        // matches what is displayed.
        gridImageAdapter.setOnItemClickListener((adapter, view, position) -> ImageScanMananger.scanBigImage(mContext, position, images));
    }


    public boolean isAllSelect() {
        return isAllSelect;
    }

    /**
     * Sets only the flag; item select states and views are left untouched, unlike setSelectAll.
     */
    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }


    public void setSelectAll(boolean selectAll) {
        isAllSelect = selectAll;
        List<MainFirstPageEntity> dataList = getData();
        for (int index = 0; index < dataList.size(); index++) {
            MainFirstPageEntity entity = dataList.get(index);
            entity.setSelect(selectAll);
        }
        // A full rebind, so every visible checkbox picks up the new select state through
        // setCheckBoxSelect.
        notifyDataSetChanged();

    }
}
