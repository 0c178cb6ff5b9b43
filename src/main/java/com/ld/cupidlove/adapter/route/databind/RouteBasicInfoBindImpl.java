/*
 * Fills a route row's title, point count, walker count, tagline and cover image. It shows the
 * intro section with a button that opens the full text in a popup, or hides the section when the
 * intro is empty.
 */
package com.ld.cupidlove.adapter.route.databind;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.RouteEntity;
import com.ld.cupidlove.entity.ShapeInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.utils.GlideUtil;
import com.ld.cupidlove.utils.StringUtils;

public class RouteBasicInfoBindImpl implements OnRouteBindListener {

    @Override
    public void startBindRouteData(Context context, BaseViewHolder helper, RouteEntity entity) {
        ShapeInfo shapeInfo = entity.getShape();
        helper.setText(R.id.tv_title,entity.getRouteName());
        helper.setText(R.id.tv_pointNum,shapeInfo.getPointNum()+"个见证地");
        // Walkers are finished plus unfinished users, so 5 finished and 7 still walking shows 12.
        helper.setText(R.id.tv_count,"已有"+(entity.getFinishedUserNum() + entity.getUnfinishedUserNum())+"人走过");
        helper.setText(R.id.tv_tabLine,entity.getTagline());
        ImageView imageView = helper.getView(R.id.iv_pic);
        // The cover's thumbnail URL is loaded with only the top corners rounded, at radius 8.
        GlideUtil.showTopRoundImg(context, StringUtils.getRealPicThumbUrl(entity.getCoverImage()),imageView,8);
        String introStr= entity.getRouteIntr();
        if(TextUtils.isEmpty(introStr)){
            helper.setGone(R.id.ll_intro,false);
        } else {
            TextView button = helper.getView(R.id.tv_more);
            // This listener replaces any left on a recycled row, so the popup shows this route's
            // intro and not an earlier one's.
            button.setOnClickListener(v -> {
                DialogManager.getInstance().showCommontTextPop(context,introStr);
            });
            helper.setGone(R.id.ll_intro,true);
            helper.setText(R.id.tv_intro,introStr);
        }

    }
}
