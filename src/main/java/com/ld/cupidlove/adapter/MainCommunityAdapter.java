/*
 * Binds a two-style community feed. Type 1 rows show a wide rounded cover, and the parent
 * container resizes to match once the image loads. All other types show a rounded thumbnail with
 * read count, publish time and a hot badge. The title and image views are looked up before the
 * switch, so both layouts must contain iv_pic and tv_title.
 */
package com.ld.cupidlove.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.MultipleICommunityItemEntity;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.GlideUtil;
import com.ld.cupidlove.utils.LoveUtil;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.List;

public class MainCommunityAdapter extends BaseMultiItemQuickAdapter<MultipleICommunityItemEntity, BaseViewHolder> {


    public MainCommunityAdapter(@Nullable List<MultipleICommunityItemEntity> datas) {
        super(datas);
        //平台资讯
        addItemType(1, R.layout.adapter_community_item_style_one);
        //爱情见证
        addItemType(2, R.layout.adapter_community_item_style_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleICommunityItemEntity item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        helper.setText(R.id.tv_title, item.getTitle());
        switch (item.getItemType()) {
            case 1:
                RelativeLayout rlParent = helper.getView(R.id.rl_parent);
                // The target width is the screen width minus 28 dp, with a corner radius of 8.
                // When loading finishes, rl_parent takes the image view's layout height at that
                // moment.
                GlideUtil.showRoundImageWidthRatio(mContext, item.getBigCoverImage(), ivPic, ScreenUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 28), 8,
                        new GlideUtil.OnLoadImgListener() {
                            @Override
                            public void loadFinish(int width, int height) {
                                rlParent.getLayoutParams().height = ivPic.getLayoutParams().height;
                            }
                        });
                break;
            // Type 2 and any type not registered in the constructor land here.
            default:
                GlideUtil.showRoundImg(mContext, item.getCoverImage(), ivPic, 8);
                helper.setText(R.id.tv_number, item.getReadNum() + "人阅读");
                helper.setText(R.id.tv_time, LoveUtil.getTimeFormat(item.getPublishTime()));
                // setVisible switches between VISIBLE and INVISIBLE, so the hot badge keeps its
                // space either way.
                if (item.getHot()) {
                    helper.setVisible(R.id.iv_hot, true);
                } else {
                    helper.setVisible(R.id.iv_hot, false);
                }
                break;
        }
    }
}
