/*
 * Binds one check-in location row in a map list. The row shows the cover image and text fields,
 * then rebuilds two chip rows for tags and scenes. If the location has a latest dynamic, it also
 * shows a block summarizing it. That block reads the dynamic's playWay to choose which pair of
 * users to show. It builds one styled line from their nicknames plus fixed connector words, and
 * loads the avatar of the user that branch chose. Both chip rows are cleared before refilling
 * because the holder's views are reused across items.
 */
package com.ld.cupidlove.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.PunchAddressEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.manage.TagViewManager;
import com.ld.cupidlove.utils.CheckTools;
import com.ld.cupidlove.views.FlowLayout;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

import java.util.List;

public class LoveMapPunchAddressAdapter extends BaseQuickAdapter<PunchAddressEntity, BaseViewHolder> {
    public LoveMapPunchAddressAdapter(@Nullable List<PunchAddressEntity> data) {
        // Every row inflates this one layout, so every view ID looked up below must exist in it.
        super(R.layout.adapter_love_map_punch_address_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PunchAddressEntity item) {
        // The four binders touch separate views, so their order does not matter; each one must set
        // every view it owns, because a recycled holder still shows the previous item's state.
        setBasicInfo(helper, item);
        showTags(helper, item);
        showScence(helper, item);
        setNewsDynmicInfo(helper, item);
    }

    /**
     * 动态信息
     *
     * @param helper
     * @param item
     */
    private void setNewsDynmicInfo(BaseViewHolder helper, PunchAddressEntity item) {
        DynamicEntity dynamicEntity = item.getDynamic();
        // A non-null dynamic shows the divider and the block (setGone with true makes a view
        // visible, false makes it GONE); a null dynamic hides both so a recycled row does not show
        // the last item's message.
        if (null != dynamicEntity) {
            helper.setGone(R.id.view_divider, true);
            helper.setGone(R.id.ll_dynamic, true);
            ImageView ivAvater = helper.getView(R.id.iv_avatar);
            String playWay = dynamicEntity.getPlayWay();
            //自己 默认为发布者1
            UserInfo fromUsetInfo = new UserInfo();
            SpannableStringBuilder msgSpan = new SpannableStringBuilder();
            // Switching on a String requires playWay to be non-null; a null value throws before
            // any of the dynamic's views are set.
            switch (playWay) {
                // LOVE and LOVE_WALL share one line shape: sender in bold, then 对, receiver in
                // bold, then 说 and the quoted remark. For example, sender A, receiver B and remark
                // hi give A对B说："hi". Without a receiver the line stays empty, but the sender's
                // avatar is still loaded below.
                case "LOVE"://爱情 1
                case "LOVE_WALL"://爱情墙 0
                    fromUsetInfo = dynamicEntity.getSendUser();
                    UserInfo toUsetInfo = dynamicEntity.getReceiveUser();
                    if (null != toUsetInfo) {
                        msgSpan
                                .append(
                                        new SpanBuilder(fromUsetInfo.getNickName(), 12, mContext.getResources().getColor(R.color.textcoloe3))
                                                .setTextStyle(TextStyle.BOLD))
                                .append(new SpanBuilder("对", 12, mContext.getResources().getColor(R.color.textcoloe6)))
                                .append(
                                        new SpanBuilder(toUsetInfo.getNickName(), 12, mContext.getResources().getColor(R.color.textcoloe3))
                                                .setTextStyle(TextStyle.BOLD))
                                .append(new SpanBuilder("说：\"" + dynamicEntity.getRemark() + "\"", 12, mContext.getResources().getColor(R.color.textcoloe6)));
                    }
                    break;
                case "LOVE_LOCK"://爱情锁
                    fromUsetInfo = dynamicEntity.getFromUser();
                    UserInfo toUser = dynamicEntity.getToUser();
                    // The line is built only when both the from user and the to user are present;
                    // an empty sender nickname is shown as an empty string, and the content is
                    // appended as is.
                    if (null != fromUsetInfo && null != toUser) {
                        msgSpan
                                .append(
                                        new SpanBuilder(TextUtils.isEmpty(fromUsetInfo.getNickName()) ? "" : fromUsetInfo.getNickName(), 12, mContext.getResources().getColor(R.color.textcoloe3))
                                                .setTextStyle(TextStyle.BOLD))
                                .append(new SpanBuilder("跟", 12, mContext.getResources().getColor(R.color.textcoloe6)))
                                .append(
                                        new SpanBuilder(toUser.getNickName(), 12, mContext.getResources().getColor(R.color.textcoloe3))
                                                .setTextStyle(TextStyle.BOLD))
                                .append(new SpanBuilder(dynamicEntity.getContent(), 12, mContext.getResources().getColor(R.color.textcoloe6)));
                    }
                    break;
                // Same line shape as LOVE_LOCK, but it reads the my/ta user pair.
                case "LOVE_BOAT"://同心船
                    fromUsetInfo = dynamicEntity.getMyUser();
                    UserInfo taUser = dynamicEntity.getTaUser();
                    if (null != fromUsetInfo && null != taUser) {
                        msgSpan
                                .append(
                                        new SpanBuilder(TextUtils.isEmpty(fromUsetInfo.getNickName()) ? "" : fromUsetInfo.getNickName(), 12, mContext.getResources().getColor(R.color.textcoloe3))
                                                .setTextStyle(TextStyle.BOLD))
                                .append(new SpanBuilder("跟", 12, mContext.getResources().getColor(R.color.textcoloe6)))
                                .append(
                                        new SpanBuilder(taUser.getNickName(), 12, mContext.getResources().getColor(R.color.textcoloe3))
                                                .setTextStyle(TextStyle.BOLD))
                                .append(new SpanBuilder(dynamicEntity.getContent(), 12, mContext.getResources().getColor(R.color.textcoloe6)));
                    }
                    break;
                // Only one user is involved here; the line is the nickname, then the 留言 label,
                // then the content in quotes.
                case "MESSAGE_MARK"://留言打卡
                    fromUsetInfo = dynamicEntity.getUser();
                    GeekBitmap.display(mContext, ivAvater, fromUsetInfo.getAvatar());
                    msgSpan
                            .append(
                                    new SpanBuilder(TextUtils.isEmpty(fromUsetInfo.getNickName()) ? "" : fromUsetInfo.getNickName(), 12, mContext.getResources().getColor(R.color.textcoloe3))
                                            .setTextStyle(TextStyle.BOLD))
                            .append(new SpanBuilder("留言：", 12, mContext.getResources().getColor(R.color.textcoloe6)))
                            .append(new SpanBuilder("\"" + dynamicEntity.getContent() + "\"", 12, mContext.getResources().getColor(R.color.textcoloe6)));
                    break;
            }
            // The avatar comes from whichever user the matched case assigned; if that case read a
            // null user, the URL passed on is null.
            String avatar = null != fromUsetInfo ? fromUsetInfo.getAvatar() : null;
            GeekBitmap.display(mContext, ivAvater, avatar);
            helper.setText(R.id.tv_msg, msgSpan);
        } else {
            helper.setGone(R.id.view_divider, false);
            helper.setGone(R.id.ll_dynamic, false);
        }
    }


    /**
     * 基础信息
     *
     * @param helper
     * @param item
     */
    private void setBasicInfo(BaseViewHolder helper, PunchAddressEntity item) {
        helper.setText(R.id.tv_tagline, item.getTagline());
        helper.setText(R.id.tv_pointName, item.getPointName());
        helper.setText(R.id.tv_pointMarkUserNum, item.getPointMarkUserNum());
        ImageView imgCoverImage = helper.getView(R.id.iv_coverImage);
        GeekBitmap.display(mContext, imgCoverImage, item.getCoverImage());
    }

    private void showScence(BaseViewHolder helper, PunchAddressEntity item) {
        FlowLayout flLayoutScence = helper.getView(R.id.fl_scence);
        List<String> scences = item.getScenes();
        // Clearing first keeps chips from a previously bound item out of the reused FlowLayout; a
        // null or empty list leaves the row empty.
        flLayoutScence.removeAllViews();
        if (!CheckTools.isEmptyList(scences)) {
            for (int i = 0; i < scences.size(); i++) {
                // Scenes use getBgTextViewTag with a blue background and white text, while tags
                // below use getTextViewTag with only a red color.
                flLayoutScence.addView(TagViewManager.getBgTextViewTag(mContext, scences.get(i), R.color.bgBlueColor, R.color.white));
            }
        }
    }

    private void showTags(BaseViewHolder helper, PunchAddressEntity item) {
        List<String> tags = item.getTags();
        FlowLayout flLayout = helper.getView(R.id.fll_tags);
        // Same clearing rule as the scene row: old chips are removed before the new tags are
        // added.
        flLayout.removeAllViews();
        if (!CheckTools.isEmptyList(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                flLayout.addView(TagViewManager.getTextViewTag(mContext, tags.get(i), R.color.textRedColor));
            }
        }
    }

}
