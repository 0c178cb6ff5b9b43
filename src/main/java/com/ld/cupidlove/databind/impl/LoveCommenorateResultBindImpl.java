/*
 * Fills the result layout for a commemorative goods record. The text fields are set first, then a
 * three-column image grid is built; tapping a picture opens it in the large-image viewer. An empty
 * image list hides the grid and ends the bind early, after the text fields have been set.
 */
package com.ld.cupidlove.databind.impl;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.adapter.GridImagesAdapter;
import com.ld.cupidlove.databind.OnResultBindListener;
import com.ld.cupidlove.entity.response.GoodsInfoByNfcResponse;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

/**
 * 纪念商品发布结果：地点、时间、内容、图片和上链哈希；视频和语音由页面自己绑定
 */
public class LoveCommenorateResultBindImpl implements OnResultBindListener<GoodsInfoByNfcResponse> {
    @Override
    public void startBind(Context context, GoodsInfoByNfcResponse entity, BaseViewHolder helper) {
        helper.setText(R.id.tv_address, entity.getPoint().getPointName());
        helper.setText(R.id.tv_time, TimeUtil.getDateToString(entity.getCreateTime(), "yyyy/MM/dd HH:mm"));
        helper.setText(R.id.tv_content, entity.getContent());
        helper.setText(R.id.tv_hashNum, entity.getHash());

        RecyclerView rvPic = helper.getView(R.id.rv_pic);
        List<String> imgList = entity.getImgList();
        // getImgList must not return null, because size() is called on it directly.
        if (imgList.size() <= 0) {
            rvPic.setVisibility(View.GONE);
            return;
        }
        // The grid is shown explicitly, so it appears whatever visibility the layout gives it.
        rvPic.setVisibility(View.VISIBLE);
        RecycleviewLayoutMangerUtils.setGridManager(rvPic, context, 3);
        // Sets three columns with a 5 dp gap between cells; false leaves no spacing at the outer
        // edges.
        rvPic.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(context, 5), false));
        GridImagesAdapter gridImagesAdapter = new GridImagesAdapter(imgList);
        rvPic.setAdapter(gridImagesAdapter);
        // bindToRecyclerView ties the BaseQuickAdapter to this RecyclerView, on top of the
        // setAdapter call above.
        gridImagesAdapter.bindToRecyclerView(rvPic);
        // The tapped position indexes imgList, and the whole list is passed along, so the viewer
        // opens on that picture.
        gridImagesAdapter.setOnItemClickListener((adapter, view, position) -> ImageScanMananger.scanBigImage(context, position, imgList));
    }
}
