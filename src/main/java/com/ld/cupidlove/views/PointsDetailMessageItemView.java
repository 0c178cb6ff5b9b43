/*
 * Binds one DynamicEntity record into an inflated message-item layout. setDynamicInfo picks which
 * two users appear as sender and receiver based on the record's play way, then decides whether
 * their nicknames are shown or masked as "xxx" from the logged-in user and the record's show
 * status. It then builds the description text, loads both avatars and up to two pictures, and sets
 * a click handler that opens a follow-up screen. initView must run before setDynamicInfo, because
 * every view reference is looked up there and is otherwise null.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.impl.ImageBindImpl;
import com.ld.cupidlove.activity.love.scenic.ScenicDynamicActivity;
import com.ld.cupidlove.activity.love.wall.LoveWallActivity;
import com.ld.cupidlove.cache.UserCache;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;
import com.alranex.android.geek.view.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PointsDetailMessageItemView extends LinearLayout {
    private LinearLayout llParent;
    private CircleImageView iv_recieverUserAvatar;
    private CircleImageView iv_sendUserAvatar;
    private TextView tv_desc;
    private TextView tv_time;
    private TextView tv_recieverUserName;
    private TextView tv_sendUserName;
    private RecyclerView rv_pic;
    private Context mContext;

    public PointsDetailMessageItemView(Context context) {
        super(context);
        initView(context);
    }

    public PointsDetailMessageItemView(Context context, @Nullable AttributeSet attrs, Context mContext) {
        super(context, attrs);
        this.mContext = mContext;
        initView(context);
    }

    /**
     * Inflates view_message_item directly into this LinearLayout, with this as the root, and
     * caches each child view used by setDynamicInfo. mContext is reassigned here to the context
     * passed in, so the activity launches and image loads below all use that context.
     */
    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_message_item, this);
        iv_recieverUserAvatar = (CircleImageView) view.findViewById(R.id.iv_recieverUserAvatar);
        iv_sendUserAvatar = (CircleImageView) view.findViewById(R.id.iv_sendUserAvatar);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        rv_pic = (RecyclerView) view.findViewById(R.id.rv_pic);
        llParent = view.findViewById(R.id.ll_parent);
        tv_sendUserName = view.findViewById(R.id.tv_sendUserName);
        tv_recieverUserName = view.findViewById(R.id.tv_recieverUserName);
    }

    /**
     * Fills every view from one record. Calling it again on a recycled item replaces the text,
     * avatars, picture list and click listener, so no earlier record's data is kept.
     */
    public void setDynamicInfo(DynamicEntity dynamicEntity) {
        // The lambda captures dynamicEntity, so a click always opens the screen for the record
        // bound most recently. LOVE_WALL passes only the point id; every other play way, unknown
        // ones included, goes to the scenic screen with the whole entity.
        llParent.setOnClickListener(v -> {
            if ("LOVE_WALL".equals(dynamicEntity.getPlayWay())) {
                Intent intent1 = new Intent(mContext, LoveWallActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("pointId", dynamicEntity.getPointId());
                intent1.putExtras(bundle1);
                mContext.startActivity(intent1);
            } else {
                Intent intent = new Intent(mContext, ScenicDynamicActivity.class);
                Bundle bundle = new Bundle();
                // Stored under the key "DATA" through putSerializable, so the receiving screen
                // must read the same key.
                bundle.putSerializable("DATA", dynamicEntity);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // createTime is formatted as year/month/day hour:minute, for example 2023/05/01 14:30.
        tv_time.setText(TimeUtil.getDateToString(dynamicEntity.getCreateTime(), "yyyy/MM/dd HH:mm"));
        String playWay = dynamicEntity.getPlayWay();
        // Both start as empty UserInfo objects, so a play way that matches no branch below keeps
        // empty users instead of null ones.
        UserInfo reUser = new UserInfo();
        UserInfo senderUser = new UserInfo();

        if ("LOVE".equals(playWay) || "LOVE_WALL".equals(playWay)) {
            reUser = dynamicEntity.getReceiveUser();
            senderUser = dynamicEntity.getSendUser();
        } else if ("LOVE_LOCK".equals(playWay)) {
            reUser = dynamicEntity.getFromUser();
            senderUser = dynamicEntity.getToUser();
        } else if ("LOVE_BOAT".equals(playWay)) {
            reUser = dynamicEntity.getTaUser();
            senderUser = dynamicEntity.getMyUser();
        }
        // Both names stay empty only if a branch below fails to set them; every path assigns
        // either real nicknames or "xxx".
        String reName = "", sendName = "";
        if (UserCache.getUser() != null) {
            // 如果有用户信息
            if (reUser.getId() == UserCache.getUser().getId() || senderUser.getId() == UserCache.getUser().getId()) {
                // 1、登录成功且相关人   显示昵称
                reName = reUser.getNickName();
                sendName = senderUser.getNickName();
            } else {
                // 2、登录成功且不相关人  公开时显示昵称，否则显示xxx
                if ("PUBLIC".equalsIgnoreCase(dynamicEntity.getShowStatus())) {
                    reName = reUser.getNickName();
                    sendName = senderUser.getNickName();
                } else {
                    reName = "xxx";
                    sendName = "xxx";
                }
            }
        } else {
            // 3、未登录，公开时显示昵称，否则显示xxx
            if ("PUBLIC".equalsIgnoreCase(dynamicEntity.getShowStatus())) {
                reName = reUser.getNickName();
                sendName = senderUser.getNickName();
            } else {
                reName = "xxx";
                sendName = "xxx";
            }
        }
        // The sender's name is shown in the first name view, and the description strings below
        // also name the sender first.
        tv_sendUserName.setText(sendName);
        tv_recieverUserName.setText(reName);
        BigDecimal starsAmount = dynamicEntity.getStarsAmount();

        // A null starsAmount is treated as no amount in each branch below.
        if ("LOVE_LOCK".equals(playWay)) {
            // 爱情锁
            if (starsAmount != null && starsAmount.compareTo(BigDecimal.ZERO) > 0) {
                // The amount is appended after a plus sign and shown with the love-drill icon
                // through StringUtils.setDrawbleText. The zero and null check above keeps the icon
                // off when nothing was spent.
                StringUtils.setDrawbleText(mContext, tv_desc, sendName + "和" + reName + "共同在" + dynamicEntity.getPointName() + "锁了一把区块链爱情锁+" + BigDecimalUtil.rvZeroAndDot(starsAmount.toString()), "", R.mipmap.icon_love_drill);
            } else {
                tv_desc.setText(String.format("%s和%s共同在：%s锁了一把区块链爱情锁", sendName, reName, dynamicEntity.getPointName()));
            }
        } else if ("LOVE_BOAT".equalsIgnoreCase(playWay)) {
            // 爱情启程
            if (starsAmount != null && starsAmount.compareTo(BigDecimal.ZERO) > 0) {
                // The boat text uses the entity's content as the sentence body, and no separator
                // is put between the second name and that content.
                StringUtils.setDrawbleText(mContext, tv_desc, sendName + "和" + reName + dynamicEntity.getContent() + "+" + BigDecimalUtil.rvZeroAndDot(starsAmount.toString()), "", R.mipmap.icon_love_drill);
            } else {
                tv_desc.setText(String.format("%s和%s：%s", sendName, reName, dynamicEntity.getContent()));
            }
        } else {
            // 爱情
            if (reName.equalsIgnoreCase("xxx")) {
                tv_desc.setText(String.format("%s对%s表达的爱已写在区块链上", sendName, reName));
            } else {
                if (starsAmount != null && starsAmount.compareTo(BigDecimal.ZERO) > 0) {
                    // The remark is quoted inside the text and followed by the amount and the
                    // drill icon.
                    StringUtils.setDrawbleText(mContext, tv_desc, sendName + "对" + reName + "表达的爱已写在区块链上，并对他说：\"" + dynamicEntity.getRemark() + "\"  +" + BigDecimalUtil.rvZeroAndDot(starsAmount.toString()), "", R.mipmap.icon_love_drill);
                } else {
                    tv_desc.setText(String.format("%s对%s表达的爱已写在区块链上，并对他说：\"%s\"  ", sendName, reName, dynamicEntity.getRemark()));
                }
            }
        }

        // The avatars come from the users chosen above, so they follow the same role swap as the
        // names.
        GeekBitmap.display(mContext, iv_recieverUserAvatar, reUser.getAvatar());
        GeekBitmap.display(mContext, iv_sendUserAvatar, senderUser.getAvatar());
        List<String> strToList = new ArrayList<>();
        // The pic field is a comma-separated string. For example, "a.jpg,b.jpg,c.jpg" yields three
        // entries, of which only a.jpg and b.jpg are bound.
        List<String> list = AppUtils.getStringToList(dynamicEntity.getPic(), ",");
        if (list.size() > 2) {
            for (int i = 0; i < 2; i++) {
                strToList.add(list.get(i));
            }
        } else {
            strToList.addAll( list);
        }
        // A new binder is created on each call, and it takes over rv_pic with the list of at most
        // two pictures.
        ImageBindImpl i = new ImageBindImpl();
        i.onStartBind(mContext, rv_pic, strToList);
    }


}
