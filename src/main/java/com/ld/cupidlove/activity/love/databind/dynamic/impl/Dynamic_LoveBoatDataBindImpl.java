/*
 * Fills a feed row for a shared-boat item that shows two users side by side. It sets the tab
 * label, both nicknames and avatars (loaded through getRealPicThumbUrl), the place, the time, a
 * content line with an optional star amount, a report action, the witness box and an image grid.
 * Unlike the leave-message binder, both users are read without null checks, so getMyUser and
 * getTaUser must be non-null. The image grid puts the item's single image ahead of its image list.
 */
package com.ld.cupidlove.activity.love.databind.dynamic.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.OnBindDynamicDataListener;
import com.ld.cupidlove.activity.main.MainReportActivity;
import com.ld.cupidlove.adapter.GridImagesAdapter;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.ImageScanMananger;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.RecycleviewLayoutMangerUtils;
import com.ld.cupidlove.utils.StringUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Dynamic_LoveBoatDataBindImpl implements OnBindDynamicDataListener {
    @Override
    public void startBind(Context context, int type, BaseViewHolder holder, Object item) {
        // The tab label is the same for every item this binder handles.
        holder.setText(R.id.tv_tab,"同心船");
        DynamicEntity dynamicEntity=(DynamicEntity)item;
        //基本信息
        TextView tv_time=holder.getView(R.id.tv_time);

        UserInfo myUser=dynamicEntity.getMyUser();
        UserInfo taUser=dynamicEntity.getTaUser();

        holder.setText(R.id.tv_sendUserName, myUser.getNickName());
        holder.setText(R.id.tv_recieverUserName, taUser.getNickName());
        //头像
        ImageView iv_sendUserAvatar=holder.getView(R.id.iv_sendUserAvatar);
        ImageView iv_recieverUserAvatar=holder.getView(R.id.iv_recieverUserAvatar);
        GeekBitmap.display(context, iv_sendUserAvatar,StringUtils.getRealPicThumbUrl(myUser.getAvatar()));
        GeekBitmap.display(context, iv_recieverUserAvatar,StringUtils.getRealPicThumbUrl(taUser.getAvatar()));
        //地点
        holder.setText(R.id.tv_address,dynamicEntity.getPointName());
        //时间
        tv_time.setText(TimeUtil.getDateToString(dynamicEntity.getCreateTime(),"yyyy/MM/dd HH:mm"));
        //内容
        BigDecimal starNum=dynamicEntity.getStarsAmount();
        // A null amount is treated as no amount, as the love-expression binder does.
        if(starNum!=null&&starNum.compareTo(BigDecimal.ZERO)>0){
            // Only a strictly positive amount adds the icon and a plus-prefixed value after the
            // text; for example, 0 or a negative amount falls to the plain-text branch below.
            StringUtils.setDrawbleText(context, holder.getView(R.id.tv_content),
                    myUser.getNickName()+"跟"+taUser.getNickName() + dynamicEntity.getContent(),
                    "+" + BigDecimalUtil.rvZeroAndDot(starNum.toString()), R.mipmap.icon_love_drill);
        }else{
            // The content is the two nicknames joined by a connector, followed directly by the
            // server text with no separator.
            holder.setText(R.id.tv_content, myUser.getNickName()+"跟"+taUser.getNickName() + dynamicEntity.getContent());
        }


        //举报
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            //弹出举报弹窗，在跳转
            DialogManager.getInstance().showReportPop(context, () -> {
                Intent intent=new Intent(context, MainReportActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("loveArticleId",dynamicEntity.getDynamicId());
                // The report screen receives the same leaveMsg tag as message items, along with
                // this item's dynamic id.
                bundle.putString("TYPE","leaveMsg");
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
        });
        //见证匣子
        new WitNessInfoBindImpl().startBind(context,type,holder,dynamicEntity);
        //图片展示
        setImagInfo(holder,dynamicEntity,context);
    }

    /**
     * Builds the grid list from the single image first, when non-empty, then the image list; for
     * example, image a.jpg with list [b.jpg, c.jpg] gives three thumbnails, and tapping the first
     * opens a.jpg.
     */
    private void setImagInfo(BaseViewHolder holder, DynamicEntity dynamicEntity, Context context){
        RecyclerView rv_pic=holder.getView(R.id.rv_pic);
        //展示数目
        RecycleviewLayoutMangerUtils.setGridManager(rv_pic,context,3);

        int spacingInPixels = DisplayUtil.dip2px(context, 5);
        GridSpacingItemDecoration itemDecoration=new GridSpacingItemDecoration(3,spacingInPixels,false);
        // A non-null tag means this RecyclerView already received spacing on an earlier bind, so
        // adding it again would stack gaps; the stored decoration serves only as a marker.
        GridSpacingItemDecoration spacingItemDecoration= (GridSpacingItemDecoration) rv_pic.getTag();
        if(spacingItemDecoration==null){
            rv_pic.addItemDecoration(itemDecoration);
        }
        rv_pic.setTag(itemDecoration);

        ArrayList<String> imgList=new ArrayList<>();
        List<String> imgUrls=dynamicEntity.getImgList();
        String appImg=dynamicEntity.getImage();
        // TextUtils.isEmpty treats null and empty alike, so either one leaves only the image list.
        if(!TextUtils.isEmpty(appImg)){
            imgList.add(appImg);
        }
        // The image list must be non-null, as addAll throws NullPointerException on null.
        imgList.addAll(imgUrls);
        if(imgList.size()<=0){
            rv_pic.setVisibility(View.GONE);
        }else{
            rv_pic.setVisibility(View.VISIBLE);
        }
        GridImagesAdapter gridImagesAdapter=new GridImagesAdapter(imgList);
        rv_pic.setAdapter(gridImagesAdapter);
        gridImagesAdapter.bindToRecyclerView(rv_pic);
        gridImagesAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageScanMananger.scanBigImage(context,position,imgList);
        });
    }

}
