/*
 * Shows the users on a route's detail page: avatar, nickname, the time of their last mark, and how
 * many of the route's points they have finished against a total the owner supplies through
 * setPointNum.
 */
package com.ld.cupidlove.adapter.route;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.PointUserInfo;
import com.ld.cupidlove.entity.UserInfo;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class RecommendDetailUserInfoAdapter extends BaseQuickAdapter<PointUserInfo, BaseViewHolder> {

    /**
     * The route's number of points, set by the route's detail once it has loaded.
     */
    private int pointNum;

    public RecommendDetailUserInfoAdapter(@Nullable List<PointUserInfo> data) {
        super(R.layout.adapter_recommend_detail_userinfo_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PointUserInfo item) {
        UserInfo userInfo = item.getUser();
        ImageView imageView = helper.getView(R.id.iv_avatar);
        GeekBitmap.display(mContext,imageView,userInfo.getAvatar());
        helper.setText(R.id.tv_nickName,userInfo.getNickName());
        // A last mark time of 0 means none is recorded, so the time field is cleared rather than
        // left holding a recycled row's text.
        if(item.getLastMarkTime() != 0){
            helper.setText(R.id.tv_time, TimeUtil.getDateToString(item.getLastMarkTime(),"yyyy.MM.dd HH:mm"));
        } else {
            helper.setText(R.id.tv_time,"");
        }
        // With 3 finished and pointNum 8 the label ends in 3/8; before setPointNum is called the
        // total reads 0.
        helper.setText(R.id.tv_num,"已走完" + item.getFinishedNum()+"/"+pointNum);
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }
}
