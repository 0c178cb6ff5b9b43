/*
 * Builds the header of a love-record detail list. The layout is inflated hidden, and
 * setHeadViewData then fills it through four binder classes, sets footer, more-button and tab
 * visibility by whether the caller is the user's own list, and wires two buttons. A praise click
 * records a witness through WitNessManager. On success it marks the entity, asks the hosting
 * activity to reload, plays a like animation on the shared SuperLikeLayout and, when setType gave
 * "firstPage", posts a WITNESS message to the first-page fragment. The more button opens a report
 * popup, whose callback starts the report screen with the record id.
 */
package com.ld.cupidlove.views.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.impl.WitNessInfoBindImpl;
import com.ld.cupidlove.activity.love.databind.impl.LoveHallDataBindImpl;
import com.ld.cupidlove.activity.love.databind.impl.VideoStyleDataBindImpl;
import com.ld.cupidlove.activity.love.databind.impl.VoicePlayDataBindImpl;
import com.ld.cupidlove.activity.love.express.ExpressLoveDetailActivity;
import com.ld.cupidlove.activity.main.Main_FirstPageFragment;
import com.ld.cupidlove.activity.main.MainReportActivity;
import com.ld.cupidlove.entity.MainFirstPageEntity;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.manage.MediaManager;
import com.ld.cupidlove.manage.WitNessManager;
import com.ld.cupidlove.views.slike.SuperLikeLayout;

@SuppressLint("ViewConstructor")
public class LoveDetailHeadView extends LinearLayout {
    Context mContext;
    BaseViewHolder viewHolder;
    /**
     * One MediaManager per header, created in initView and handed to the voice binder on every
     * bind.
     */
    private MediaManager mediaManager;
    private SuperLikeLayout superLikeLayout;
    String type;

    /**
     * initView runs before superLikeLayout is assigned, which works because only showPraiseAnim
     * reads that field.
     */
    public LoveDetailHeadView(Context context, SuperLikeLayout superLikeLayout) {
        super(context);
        initView(context);
        this.superLikeLayout = superLikeLayout;
    }

    private void initView(Context context) {
        mediaManager = new MediaManager();
        mContext = context;
        View headview = LayoutInflater.from(mContext).inflate(R.layout.headview_love_detail, this);
        viewHolder = new BaseViewHolder(headview);
        // Kept hidden until setHeadViewData shows it as its last step, so the unbound layout is
        // never displayed.
        viewHolder.getView(R.id.ll_parent).setVisibility(GONE);
    }

    public void setHeadViewData(MainFirstPageEntity entity, boolean isFromMyLoveActivity) {
        new LoveHallDataBindImpl().startBind(mContext, 1, viewHolder, entity);                         //心愿大厅中的详情
        new WitNessInfoBindImpl().startBind(mContext, 0, viewHolder, entity);                          //目击红娘
        // Integer.parseInt throws NumberFormatException unless the entity's voice duration is a
        // decimal integer string.
        new VoicePlayDataBindImpl().onPalyVoice(mContext, Integer.parseInt(entity.getVoiceDuration()), entity.getVoiceUrl(), viewHolder, null, mediaManager);
        new VideoStyleDataBindImpl().onBindVideoStyle(mContext, entity.getVideoPic(), entity.getVideoUrl(), entity.getSplitAmount(), viewHolder);
        // setOnclickListener sets ll_foot again from the same flag, so both calls agree.
        viewHolder.setGone(R.id.ll_foot, isFromMyLoveActivity);
        setOnclickListener(viewHolder, entity, isFromMyLoveActivity);
        viewHolder.getView(R.id.ll_parent).setVisibility(VISIBLE);
    }

    private void setOnclickListener(BaseViewHolder viewHolder, MainFirstPageEntity entity, boolean isFromMyLoveActivity) {
        ImageView iv_more = viewHolder.getView(R.id.iv_more);
        // True hides the footer and shows the more button and tab. False shows the footer, hides
        // the tab and makes the more button INVISIBLE rather than GONE, so it keeps its space in
        // the row.
        if (isFromMyLoveActivity) {
            new WitNessInfoBindImpl().startBind(mContext, 0, viewHolder, entity);      //目击红娘
            viewHolder.setGone(R.id.ll_foot, true);
            iv_more.setVisibility(VISIBLE);
            viewHolder.setVisible(R.id.tv_tab, true);
        } else {
            viewHolder.setGone(R.id.ll_foot, false);
            iv_more.setVisibility(INVISIBLE);
            viewHolder.setVisible(R.id.tv_tab, false);
        }


        View iv_praise = viewHolder.getView(R.id.iv_praise);
        iv_praise.setOnClickListener(view -> {
            String witnessType = "LOVE";
            // The record id is parsed on each click and must be a decimal integer string.
            int recordId = Integer.parseInt(entity.getLoveRecordId());
            WitNessManager.loveWitNess(mContext, witnessType, recordId, () -> {
                // The entity is marked as wished before the reload, so code reading this object
                // sees the new state.
                entity.setCheckWish("y");
                ((ExpressLoveDetailActivity)mContext).getData(false);
                // The animation starts from the clicked view, the praise button.
                showPraiseAnim(view);
                // type stays null unless setType was called, and "firstPage".equals(null) is
                // false, so no message is posted then.
                if ("firstPage".equals(type)) {
                    EventMsgManger.getInstance().postMsg(Main_FirstPageFragment.class, EventMsgManger.WITNESS);
                }
            });
        });

        iv_more.setOnClickListener(view -> {
            // The callback runs only when the popup triggers it, and reads the record id again at
            // that point.
            DialogManager.getInstance().MyShowReportPop(mContext, entity.getLoveRecordId(), entity.getSendUserName(), entity.getRecieverUserName(), () -> {
                Log.e("loveRecordId", "MainReportActivity--------loveRecordId----十多个福--------");
                String loveRecordId = entity.getLoveRecordId();
                Intent intent=new Intent(mContext, MainReportActivity.class);
                Bundle bundle=new Bundle();
                // The record id travels under the key "loveArticleId".
                bundle.putString("loveArticleId",loveRecordId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            });
        });

    }

    /**
     * 显示点赞动画
     */
    final void showPraiseAnim(View view) {
        // x is the screen x of the view's centre. y is the centre's screen y minus the layout's
        // top. Example: view at screen (100, 800), 40×40, layout top at 200 gives x = 120 and y =
        // 620.
        int[] loc = new int[2];
        int[] loc2 = new int[2];
        view.getLocationOnScreen(loc);
        superLikeLayout.getLocationOnScreen(loc2);
        //父容器y偏移
        int x = loc[0] + view.getWidth() / 2;
        int y = loc[1] - loc2[1] + view.getHeight() / 2;
        superLikeLayout.launch(x, y);
    }

    /**
     * Read only inside the praise success callback, so it can be set any time before a click.
     */
    public void setType(String type) {
        this.type = type;
    }

}
