/*
 * Fills a feed row for a love-expression item: the witness box, the video banner, place and time,
 * the image grid, sender and receiver avatars and names, the confession text with an optional star
 * amount, the tab label and a report action. The names shown depend on who is looking. With type 2
 * the sender is worded as the viewer, and a viewer who is the sender or receiver sees real names.
 * Others see real names only when the item is public, and a placeholder otherwise. The isDetail
 * flag, fixed at construction, decides whether the confession text is clipped to two lines.
 */
package com.ld.cupidlove.activity.love.databind.dynamic.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.OnBindDynamicDataListener;
import com.ld.cupidlove.activity.love.databind.impl.VideoStyleDataBindImpl;
import com.ld.cupidlove.activity.main.MainReportActivity;
import com.ld.cupidlove.adapter.GridImagesAdapter;
import com.ld.cupidlove.cache.UserCache;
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

public class Dynamic_LoveExpressDataBindImpl implements OnBindDynamicDataListener {
    //是否是详情，详情文字不省略
    private boolean isDetail;
    /**
     * DynamicInfoBindImpl builds this with true, so the rows it binds show the full text.
     */
    public Dynamic_LoveExpressDataBindImpl(boolean isDetail){
        this.isDetail=isDetail;
    }

    @Override
    public void startBind(Context context, int type, BaseViewHolder holder, Object item) {
        DynamicEntity entity=(DynamicEntity)item;

        //见证描述信息设置
        new WitNessInfoBindImpl().startBind(context,type,holder,item);
        //视频达标信息设置
        new VideoStyleDataBindImpl().onBindVideoStyle(context, entity.getVideoPic(), entity.getVideoUrl(), entity.getSplitAmount(),holder);
        //基本信息
        setCommonData(holder,entity);
        //图片展示
        setImagInfo(holder,entity,context);
        //基础类型信息
        setLoveExpressBasicInfo(holder,type,entity,context);
        //内容及链接
        setContentStyle(holder,entity);
    }

    /**
     * Writes place and time unconditionally; setLoveExpressBasicInfo later also hides the place
     * view when the name is empty.
     */
    private void setCommonData(BaseViewHolder holder,DynamicEntity entity){
        holder.setText(R.id.tv_address,entity.getPointName());
        holder.setText(R.id.tv_time, TimeUtil.getDateToString(entity.getCreateTime(),"yyyy/MM/dd HH:mm"));
    }
    /**
     * Always hides the link block and shows the tab; a playWay of LOVE_WALL, in any letter case,
     * picks the wall label, and any other value, including null, picks the expression label.
     */
    private void setContentStyle(BaseViewHolder holder,DynamicEntity entity){
        ViewGroup ll_link=holder.getView(R.id.ll_link);
        TextView tv_tab=holder.getView(R.id.tv_tab);
        ll_link.setVisibility(View.GONE);
        tv_tab.setVisibility(View.VISIBLE);
       if("LOVE_WALL".equalsIgnoreCase(entity.getPlayWay())){
           tv_tab.setText("爱情墙");
        }else{
           tv_tab.setText("爱情表达");
        }
    }

    /**
     * The sender and receiver must be non-null, and for types other than 2 so must the cached
     * user, since each is dereferenced without checks.
     */
    private void setLoveExpressBasicInfo(BaseViewHolder holder,int type,DynamicEntity entity,Context context){
        UserInfo sendUser=entity.getSendUser();
        UserInfo receiverUser=entity.getReceiveUser();
        //头像
        ImageView iv_sendUserAvatar=holder.getView(R.id.iv_sendUserAvatar);
        ImageView iv_recieverUserAvatar=holder.getView(R.id.iv_recieverUserAvatar);
        // Unlike the boat and leave-message binders, avatars load from the raw URL rather than
        // through StringUtils.getRealPicThumbUrl.
        GeekBitmap.display(context, iv_sendUserAvatar, sendUser.getAvatar());
        GeekBitmap.display(context, iv_recieverUserAvatar, receiverUser.getAvatar());

        String nickName;
        String recieverNickName;
        // Hides the star-count row; the amount appears only inside the content text.
        holder.setGone(R.id.ll_starNum,false);

        BigDecimal starNum=entity.getStarsAmount();

        if(type==2){
            //以当前用户视角展示
            holder.setText(R.id.tv_sendUserName, sendUser.getNickName());
            nickName="我";
            recieverNickName=receiverUser.getNickName();
        }else{
            // A viewer who is either party sees both real names, whatever the showStatus.
            if((receiverUser.getId() == UserCache.getUser().getId()||sendUser.getId() == UserCache.getUser().getId())){
                nickName=sendUser.getNickName();
                recieverNickName= receiverUser.getNickName();
            }else{
                // For third parties, only a showStatus of PUBLIC, in any case, reveals names; any
                // other value shows xxx for both the sender and the receiver.
                if("PUBLIC".equalsIgnoreCase(entity.getShowStatus())){
                    recieverNickName= receiverUser.getNickName();
                }else{
                    recieverNickName="xxx";
                }
                if("PUBLIC".equalsIgnoreCase(entity.getShowStatus())){
                    nickName=sendUser.getNickName();
                }else{
                    nickName="xxx";
                }
            }
            holder.setText(R.id.tv_sendUserName, nickName);
        }
        holder.setText(R.id.tv_recieverUserName, recieverNickName);
        // The placeholder receiver name switches to a fixed message saying the expression is
        // recorded on the blockchain, and skips the remark, the star amount and the line limit.
        if("xxx".equalsIgnoreCase(recieverNickName)){
            holder.setText(R.id.tv_content, nickName+"对"+recieverNickName+"表达的爱已写在区块链上");
        }else{
            // A strictly positive amount appends the icon with a plus-prefixed value; null, zero
            // or negative shows the remark alone.
            if(starNum!=null&&starNum.compareTo(BigDecimal.ZERO)>0){
                StringUtils.setDrawbleText(context, holder.getView(R.id.tv_content),nickName + "跟"+recieverNickName+"告白了：\"" + entity.getRemark()+"\"",
                        "+" + BigDecimalUtil.rvZeroAndDot(starNum.toString()), R.mipmap.icon_love_drill);
            }else{
                holder.setText(R.id.tv_content,nickName + "跟"+recieverNickName+"告白了：\"" + entity.getRemark()+"\"");
            }
            TextView tv_content=holder.getView(R.id.tv_content);
            // Detail rows lift the line cap, while list rows clip to two lines.
            if(isDetail){
                tv_content.setMaxLines(Integer.MAX_VALUE);
            }else{
                tv_content.setMaxLines(2);
            }
        }

        // An empty or null point name hides the address view instead of showing blank text.
        if(!TextUtils.isEmpty(entity.getPointName())){
            holder.setText(R.id.tv_address, entity.getPointName());
            holder.setGone(R.id.tv_address, true);
        }else{
            holder.setGone(R.id.tv_address, false);
        }
        //举报
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            //弹出举报弹窗，在跳转
            DialogManager.getInstance().showReportPop(context, () -> {
                // Confirmed reports open the report screen with this dynamic id and the leaveMsg
                // tag, as in the other binders.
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
     * Uses the same grid setup as the leave-message binder: a tag-guarded spacing decoration, a
     * fresh adapter on each bind, and a hidden grid when the list is empty.
     */
    private void setImagInfo(BaseViewHolder holder,DynamicEntity entity,Context context){
        RecyclerView rv_pic=holder.getView(R.id.rv_pic);
        //展示数目
        RecycleviewLayoutMangerUtils.setGridManager(rv_pic,context,3);

        int spacingInPixels = DisplayUtil.dip2px(context, 5);
        GridSpacingItemDecoration itemDecoration=new GridSpacingItemDecoration(3,spacingInPixels,false);
        GridSpacingItemDecoration spacingItemDecoration= (GridSpacingItemDecoration) rv_pic.getTag();
        if(spacingItemDecoration==null){
            rv_pic.addItemDecoration(itemDecoration);
        }
        rv_pic.setTag(itemDecoration);

        ArrayList<String> imgList=new ArrayList<>();
        List<String> imgUrls=entity.getImgList();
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
