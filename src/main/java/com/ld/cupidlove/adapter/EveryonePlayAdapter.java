/*
 * Binds a mixed list of dynamic posts into a RecyclerView, choosing a row layout by each item's
 * type and handing field filling to DynamicInfoBindImpl. Tapping a row opens DynamicDetailActivity
 * only when the logged-in user is a party to the post or the post is public. Tapping praise on
 * types 2, 3 and 5 calls WitNessManager. On success it marks the item witnessed, plays a burst on
 * the attached SuperLikeLayout and rebinds the row. The page type from setPageType feeds both
 * binding and the detail intent, and onDestory releases the one MediaManager every row shares.
 */
package com.ld.cupidlove.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.impl.DynamicInfoBindImpl;
import com.ld.cupidlove.activity.love.dynamic.DynamicDetailActivity;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.manage.MediaManager;
import com.ld.cupidlove.manage.WitNessManager;
import com.ld.cupidlove.views.slike.BitmapProviderFactory;
import com.ld.cupidlove.views.slike.SuperLikeLayout;

import java.util.List;

/**
 * Description:人人玩聚合adapter
 */
public class EveryonePlayAdapter extends BaseMultiItemQuickAdapter<DynamicEntity, BaseViewHolder> {

    /**
     * 1:人人玩与我相关点赞列表
     */
    public static final int TYPE_PLAY = 1;
    /**
     * 2:人人玩栏目-我的-我玩过的地方列表,我说过的美好时光列表,我见证的爱情列表
     */
    public static final int TYPE_MY_DYNAMIC = 2;
    /**
     * 3:浪漫美景-见证的爱情列表
     */
    public static final int TYPE_SCENIC_DYNAMIC = 3;
    /**
     * 4:情人墙
     */
    public static final int TYPE_LOVE_WALL = 4;


    /**
     * Created once in the constructor and passed to every bind, so all rows share it until
     * onDestory releases it.
     */
    private MediaManager mediaManager;
    /**
     * Optional; while null, showPraiseAnim does nothing.
     */
    public SuperLikeLayout superLikeLayout;
    /**
     * Page type from setPageType, 0 until set; passed to the binder and to the detail screen as
     * "pageType".
     */
    private int type;
    /**
     * Only stored and returned here; nothing in this adapter reads it.
     */
    private int playPosition;


    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setPageType(int type) {
        this.type = type;
    }

    /**
     * Types 2 and 5 share one layout, and -1 is the fallback row that convert leaves without click
     * handling.
     */
    public EveryonePlayAdapter(@Nullable List<DynamicEntity> data) {
        super(data);
        addItemType(TYPE_PLAY, R.layout.adapter_everyone_play_item_style_one);
        addItemType(TYPE_MY_DYNAMIC, R.layout.adapter_everyone_play_item_style_two);
        addItemType(TYPE_SCENIC_DYNAMIC, R.layout.adapter_love_say_item);
        addItemType(TYPE_LOVE_WALL, R.layout.adapter_leveryone_play_route_item);
        // 5:我的-美好时光
        addItemType(5, R.layout.adapter_everyone_play_item_style_two);
        addItemType(-1, R.layout.adapter_no_type_item);
        mediaManager = new MediaManager();
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicEntity item) {
        // The item type selects both the layout and the click rules; rows of type -1 get neither
        // the row click nor the praise click.
        int postion = item.getItemType();
        if (postion != -1) {
            setClickListener(holder, item, postion);
        }

        // A fresh binder on every bind, given the page type and the shared media manager.
        DynamicInfoBindImpl dynamicInfoBind = new DynamicInfoBindImpl();
        dynamicInfoBind.startBind(mContext, type, holder, item, mediaManager);
    }

    private void setClickListener(BaseViewHolder holder, DynamicEntity item, int postion) {
        // The two parties depend on play way: LOVE_LOCK (exact case) uses from/to users, LOVE_BOAT
        // (any case) uses my/ta users, and every other way uses send/receive users.
        holder.getView(R.id.ll_parent).setOnClickListener(v -> {
            UserInfo sendUser = item.getSendUser();
            UserInfo receiveUser = item.getReceiveUser();
            if ("LOVE_LOCK".equals(item.getPlayWay())) {
                sendUser = item.getFromUser();
                receiveUser = item.getToUser();
            } else if ("LOVE_BOAT".equalsIgnoreCase(item.getPlayWay())) {
                sendUser = item.getMyUser();
                receiveUser = item.getTaUser();
            }
            // Without a cached logged-in user the tap does nothing.
            UserInfo userInfo = UserCache.getUser();
            if (userInfo == null) {
                return;
            }

            // MESSAGE_MARK posts have a single owner from getUser: the owner always opens the
            // detail, and anyone else only when showStatus is PUBLIC in any case, so "public"
            // opens but "PRIVATE" does not.
            if ("MESSAGE_MARK".equalsIgnoreCase(item.getPlayWay())) {
                UserInfo userInfo1 = item.getUser();
                if (userInfo.getId() == userInfo1.getId()) {
                    goDetail(item, postion);
                } else {
                    if ("PUBLIC".equalsIgnoreCase(item.getShowStatus())) {
                        goDetail(item, postion);
                    }
                }
            } else {
                // For other play ways, either party opens the detail; a third user needs the
                // PUBLIC status.
                if (userInfo.getId() == sendUser.getId() || userInfo.getId() == receiveUser.getId()) {
                    goDetail(item, postion);
                } else {
                    if ("PUBLIC".equalsIgnoreCase(item.getShowStatus())) {
                        goDetail(item, postion);
                    }
                }
            }
        });

        // Registers iv_praise for the adapter's child-click callback on every typed row; for types
        // 2, 3 and 5 a direct listener is set next, and a view keeps only its latest click
        // listener.
        holder.addOnClickListener(R.id.iv_praise);
        if (TYPE_SCENIC_DYNAMIC == postion || TYPE_MY_DYNAMIC == postion || 5 == postion) {
            ImageView ivPraise = holder.getView(R.id.iv_praise);
            // The item id is parsed as an int; on success the callback sets witnessed to "y",
            // animates from the tapped view and rebinds the row at its current adapter position.
            ivPraise.setOnClickListener(v -> WitNessManager.loveWitNess(mContext, item.getPlayWay(), Integer.parseInt(item.getId()), () -> {
                item.getWitness().setWitnessed("y");
                showPraiseAnim(v);
                notifyItemChanged(holder.getAdapterPosition());
            }));
        }

    }

    /**
     * 显示点赞动画
     */
    private void showPraiseAnim(View view) {
        // Launches at the center of the tapped view, with x in screen coordinates and y relative
        // to the layout's top. For a 40x40 view at screen (100, 800) and a layout top at 200, that
        // gives launch(120, 620).
        if (superLikeLayout != null) {
            int[] loc = new int[2];
            int[] myLoc = new int[2];
            view.getLocationOnScreen(loc);
            superLikeLayout.getLocationOnScreen(myLoc);
            int praiseX = loc[0] + view.getWidth() / 2;
            int praiseY = loc[1] - myLoc[1] + view.getHeight() / 2;
            superLikeLayout.launch(praiseX, praiseY);
        }
    }

    /**
     * The layout must be non-null, because the HD bitmap provider is set on it right away.
     */
    public void setSuperLikeLayout(SuperLikeLayout superLikeLayout, Context context) {
        this.superLikeLayout = superLikeLayout;
        this.superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(context));
    }

    /**
     * Sends dynamicId, the item type, the page type and the item's own id as loveArticleId.
     */
    private void goDetail(DynamicEntity dynamicEntity, int postion) {
        Intent intent = new Intent(mContext, DynamicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dynamicId", dynamicEntity.getDynamicId());
        bundle.putInt("itemType", postion);
        bundle.putInt("pageType", type);
        bundle.putString("loveArticleId", dynamicEntity.getId());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Releases the shared media manager; call when the host screen is destroyed.
     */
    public void onDestory() {
        if (mediaManager != null) {
            mediaManager.release();
        }
    }
}
