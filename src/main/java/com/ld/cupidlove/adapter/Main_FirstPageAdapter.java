/*
 * Binds each feed entry into one adapter_love_say_item row. The holder is handed to separate
 * binders for the love content, the voice clip and the video, and then the report button and the
 * footer section are toggled. Every row shares the MediaManager created in the constructor: the
 * voice binder receives it along with the adapter itself, and it is released only when onDestory
 * is called. The two visibility flags are read on each bind, so a change affects only rows bound
 * after it. The "more" button opens a report popup whose callback starts MainReportActivity for a
 * result under LOVE_REPORT.
 */
package com.ld.cupidlove.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.impl.WitNessInfoBindImpl;
import com.ld.cupidlove.activity.love.databind.impl.LoveHallDataBindImpl;
import com.ld.cupidlove.activity.love.databind.impl.VideoStyleDataBindImpl;
import com.ld.cupidlove.activity.love.databind.impl.VoicePlayDataBindImpl;
import com.ld.cupidlove.activity.main.MainReportActivity;
import com.ld.cupidlove.entity.MainFirstPageEntity;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.MediaManager;
import com.ld.cupidlove.utils.DisplayUtil;

import java.util.List;

public class Main_FirstPageAdapter extends BaseQuickAdapter<MainFirstPageEntity, BaseViewHolder> {

    /**
     * One player for the whole list, passed to VoicePlayDataBindImpl on every bind rather than
     * created per row.
     */
    private MediaManager mediaManager;
    private boolean isShowFootView = true;

    /**
     * Starts at -1 and is only stored and returned by this class; the adapter itself is handed to
     * the voice binder in convert.
     */
    private int playPosition = -1;
    private boolean  isShowReportTips = true;

    public void setShowReportTips(boolean showReportTips) {
        isShowReportTips = showReportTips;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public Main_FirstPageAdapter(List<MainFirstPageEntity> dataList) {
        super(R.layout.adapter_love_say_item, dataList);
        mediaManager = new MediaManager();
    }

    /**
     * The three binders run first and this method then adjusts shared views. getVoiceDuration must
     * hold integer text, or Integer.parseInt throws NumberFormatException and the row fails to
     * bind.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MainFirstPageEntity data) {

        //绑定爱情内容
        new LoveHallDataBindImpl().startBind(mContext, 0, helper, data);

        //语音播放
        new VoicePlayDataBindImpl().onPalyVoice(mContext, Integer.parseInt(data.getVoiceDuration()), data.getVoiceUrl(), helper, this, mediaManager);

        //视频绑定
        new VideoStyleDataBindImpl().onBindVideoStyle(mContext, data.getVideoPic(), data.getVideoUrl(), data.getSplitAmount(), helper);


        ImageView iv_more = helper.getView(R.id.iv_more);
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when the flag changes.
        if(isShowReportTips){
            iv_more.setVisibility(View.VISIBLE);
        }else{
            iv_more.setVisibility(View.INVISIBLE);
        }

        LinearLayout ll_address = helper.getView(R.id.ll_address);

        // This cast requires ll_address to sit inside a LinearLayout; the same params object has
        // its bottomMargin edited in the branches below.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_address.getLayoutParams();


        setOnclickListener(helper, data);

        // Each branch sets the margin and both views, so a recycled row never keeps the previous
        // row's footer state.
        if (isShowFootView) {
            //绑定见证数据(评论/回复,不做封装)
            new WitNessInfoBindImpl().startBind(mContext, 0, helper, data);

            lp.bottomMargin = 0;
            helper.setGone(R.id.ll_foot, true);
            helper.setVisible(R.id.tv_tab, true);

        } else {
            // With no footer, the row gets a 20dp bottom margin, converted to pixels for this
            // context.
            lp.bottomMargin = DisplayUtil.dip2px(mContext, 20.0F);
            helper.setGone(R.id.ll_foot, false);
            helper.setVisible(R.id.tv_tab, false);
        }
    }

    /**
     * iv_praise is routed through the adapter's child-click listener, which reports the position
     * to whoever registered it. iv_more gets its own listener that captures this row's entity.
     */
    private void setOnclickListener(BaseViewHolder helper, final MainFirstPageEntity data) {

        //item中部分子控件点击事件
        helper.addOnClickListener(R.id.iv_praise);

        ImageView iv_more = (ImageView) helper.getView(R.id.iv_more);

        // The popup receives the record id and both user names; the second lambda is its callback.
        iv_more.setOnClickListener(view -> DialogManager.getInstance().MyShowReportPop(mContext, data.getLoveRecordId(), data.getSendUserName(), data.getRecieverUserName(),
                () -> {
            Log.e("loveRecordId", "MainReportActivity--------loveRecordId----十多个福--------");
            // The cast requires the adapter to be created with an Activity context; any other
            // context throws ClassCastException when the report is started.
            Intent intent = new Intent(mContext, MainReportActivity.class);
            Bundle bundle = new Bundle();
            // The record id travels under the key "loveArticleId".
            bundle.putString("loveArticleId", data.getLoveRecordId());
            intent.putExtras(bundle);
            ((Activity) mContext).startActivityForResult(intent, LOVE_REPORT);
        }));

    }

    /**
     * Request code the starting Activity receives back with the report result.
     */
    public static final int LOVE_REPORT = 11;

    public void setShowFoot(boolean isShowFooteView) {
        isShowFootView = isShowFooteView;
    }

    /**
     * Frees the shared player; rows bound after this still reference the released instance.
     */
    public void onDestory() {
        if (mediaManager != null) {
            mediaManager.release();
        }
    }
}
