/*
 * Fills a feed row for a leave-message item: the video banner, the witness box, a three-column
 * image grid, the author's avatar, name, message, place and time, and a report action. Author
 * details and the time are written only when the entity has a user, so rows without one keep
 * whatever those views held before. The type argument chooses the wording: 2 phrases the message
 * in the first person, and any other value names the author.
 */
package com.ld.cupidlove.activity.love.databind.dynamic.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.OnBindDynamicDataListener;
import com.ld.cupidlove.activity.love.databind.impl.VideoStyleDataBindImpl;
import com.ld.cupidlove.activity.main.MainReportActivity;
import com.ld.cupidlove.adapter.GridImagesAdapter;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class Dynamic_LeaveMsgDataBindImpl implements OnBindDynamicDataListener {
    @Override
    public void startBind(Context context, int type, BaseViewHolder holder, Object item) {
        DynamicEntity entity=(DynamicEntity)item;
        //视频达标信息设置
        new VideoStyleDataBindImpl().onBindVideoStyle(context, entity.getVideoPic(), entity.getVideoUrl(), entity.getSplitAmount(),holder);
        //见证匣子信息设置
        new WitNessInfoBindImpl().startBind(context,type,holder,entity);
        //图片展示
        setImagInfo(holder,entity,context);
        //基本信息
        TextView tv_time=holder.getView(R.id.tv_time);

        UserInfo userInfo=entity.getUser();
        if(userInfo!=null){
            //头像
            ImageView iv_avatar=holder.getView(R.id.iv_avatar);
            GeekBitmap.display(context, iv_avatar, StringUtils.getRealPicThumbUrl(userInfo.getAvatar()));
            //昵称
            holder.setText(R.id.tv_nickName,userInfo.getNickName());
            if(2==type){
                //以当前用户视角展示
                holder.setText(R.id.tv_content,"我在这里打卡了，并留言："+entity.getContent());
            }else{
                holder.setText(R.id.tv_content,userInfo.getNickName()+"在这里留言："+entity.getContent());
            }

            //地点
            holder.setText(R.id.tv_address,entity.getPointName());
            //时间
            tv_time.setText(TimeUtil.getDateToString(entity.getCreateTime(),"yyyy/MM/dd HH:mm"));
        }
        //举报
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            //弹出举报弹窗，在跳转
            DialogManager.getInstance().showReportPop(context, () -> {
                // Runs only after the report popup is confirmed; the dynamic id goes to the report
                // screen under loveArticleId, tagged as leaveMsg.
                Intent intent=new Intent(context, MainReportActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("loveArticleId",entity.getDynamicId());
                bundle.putString("TYPE","leaveMsg");
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
        });

    }

    /**
     * Rebuilds the image grid on every bind with a fresh adapter over a copy of the entity's URLs,
     * and hides the grid when there are none.
     */
    private void setImagInfo(BaseViewHolder holder,DynamicEntity entity,Context context){
        RecyclerView rv_pic=holder.getView(R.id.rv_pic);
        //展示数目
        RecycleviewLayoutMangerUtils.setGridManager(rv_pic,context,3);

        int spacingInPixels = DisplayUtil.dip2px(context, 5);
        GridSpacingItemDecoration itemDecoration=new GridSpacingItemDecoration(3,spacingInPixels,false);
        // The view tag marks that spacing was already added to this recycled RecyclerView; without
        // the check each rebind would add another decoration and the gaps would keep growing.
        GridSpacingItemDecoration spacingItemDecoration= (GridSpacingItemDecoration) rv_pic.getTag();
        if(spacingItemDecoration==null){
            rv_pic.addItemDecoration(itemDecoration);
        }
        // The new decoration stored here is never added itself; it only keeps the tag non-null for
        // later binds.
        rv_pic.setTag(itemDecoration);

        ArrayList<String> imgList=new ArrayList<>();
        List<String> imgUrls=entity.getImgList();
        // getImgList must not return null, since ArrayList.addAll throws NullPointerException on a
        // null collection.
        imgList.addAll(imgUrls);
        if(imgList.size()<=0){
            rv_pic.setVisibility(View.GONE);
        }else{
            rv_pic.setVisibility(View.VISIBLE);
        }
        GridImagesAdapter gridImagesAdapter=new GridImagesAdapter(imgList);
        rv_pic.setAdapter(gridImagesAdapter);
        gridImagesAdapter.bindToRecyclerView(rv_pic);
        // The click position indexes the same imgList given to the adapter, so tapping the second
        // thumbnail opens the viewer at index 1.
        gridImagesAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageScanMananger.scanBigImage(context,position,imgList);
        });
    }
}
