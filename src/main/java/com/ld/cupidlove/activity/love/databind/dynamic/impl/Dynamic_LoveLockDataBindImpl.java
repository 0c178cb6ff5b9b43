/*
 * Fills one love-lock dynamic row of a list. It sets the tab label, both users' names and avatars,
 * the place name, the formatted creation time and the story text. It then hands the same holder
 * and entity to WitNessInfoBindImpl, which fills the witness and wish counters. The overflow
 * button opens a report popup, and that popup's confirm action starts MainReportActivity for this
 * dynamic.
 */
package com.ld.cupidlove.activity.love.databind.dynamic.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.OnBindDynamicDataListener;
import com.ld.cupidlove.activity.main.MainReportActivity;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.math.BigDecimal;

public class Dynamic_LoveLockDataBindImpl implements OnBindDynamicDataListener {
    @Override
    public void startBind(Context context, int position, BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_tab, "爱情锁");
        // The item must be a DynamicEntity, or the cast throws; the sender and receiver are read
        // without null checks.
        DynamicEntity dynamicEntity = (DynamicEntity) item;
        TextView tvTime = helper.getView(R.id.tv_time);
        UserInfo sendUser = dynamicEntity.getFromUser();
        UserInfo recieveUser = dynamicEntity.getToUser();
        helper.setText(R.id.tv_sendUserName, sendUser.getNickName());
        helper.setText(R.id.tv_recieverUserName, recieveUser.getNickName());
        // Both avatars load the URL built by getRealPicThumbUrl from each user's stored avatar
        // value, not the raw value itself.
        GeekBitmap.display(context, (ImageView) helper.getView(R.id.iv_sendUserAvatar), StringUtils.getRealPicThumbUrl(sendUser.getAvatar()));
        GeekBitmap.display(context, (ImageView) helper.getView(R.id.iv_recieverUserAvatar), StringUtils.getRealPicThumbUrl(recieveUser.getAvatar()));
        helper.setText(R.id.tv_address, dynamicEntity.getPointName());
        // The HH in the pattern gives 24-hour time, so an evening post shows, for example, 21:05
        // rather than 09:05.
        tvTime.setText(TimeUtil.getDateToString(dynamicEntity.getCreateTime(), "yyyy/MM/dd HH:mm"));
        BigDecimal starsAmount = dynamicEntity.getStarsAmount();
        // Only a positive amount adds the "+N" drawable suffix; none, zero or negative shows plain text.
        if (starsAmount != null && starsAmount.compareTo(BigDecimal.ZERO) > 0) {
            // The story text is the two nicknames joined by 跟, followed by the entity's content.
            // The amount goes through rvZeroAndDot before the plus sign is prepended, and it is
            // drawn with the love-drill icon.
            StringUtils.setDrawbleText(context,
                    (TextView) helper.getView(R.id.tv_content),
                    sendUser.getNickName() + "跟" + recieveUser.getNickName() + dynamicEntity.getContent(), "+" + BigDecimalUtil.rvZeroAndDot(starsAmount.toString()), R.mipmap.icon_love_drill);
        } else {
            helper.setText(R.id.tv_content, sendUser.getNickName() + "跟" + recieveUser.getNickName() + dynamicEntity.getContent());
        }

        // The listener is set again on every bind, so on a recycled row the lambda always captures
        // the dynamic the row currently shows.
        helper.getView(R.id.iv_more).setOnClickListener(v -> {
            DialogManager.getInstance().showReportPop(context, () -> {
                Intent intent = new Intent(context, MainReportActivity.class);
                Bundle bundle = new Bundle();
                // The report screen receives the dynamic id under the key loveArticleId, with TYPE
                // set to leaveMsg.
                bundle.putString("loveArticleId", dynamicEntity.getDynamicId());
                bundle.putString("TYPE", "leaveMsg");
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
        });
        // A new WitNessInfoBindImpl is created on each bind; it holds no fields. Because the item
        // is a DynamicEntity, it reads the entity's nested witness data and shows the drill gift
        // line unless the play way is MESSAGE_MARK.
        new WitNessInfoBindImpl().startBind(context, position, helper, dynamicEntity);
    }
}
