/*
 * Binds witness entries to rows with the user's avatar, name, a minute-precision time, the content
 * and a remark sentence, then hands the holder to WitNessInfoBindImpl for further binding. The
 * remark takes one of two forms, depending on whether a sender name is present. In both forms a
 * gift phrase followed by the goods name is appended only when a goods name exists.
 */
package com.ld.cupidlove.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.databind.dynamic.impl.WitNessInfoBindImpl;
import com.ld.cupidlove.entity.MyWitnessEntity;
import com.ld.cupidlove.utils.LoveUtil;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.TimeUtil;

import java.util.List;

public class MyWitnessAdapter extends BaseQuickAdapter<MyWitnessEntity, BaseViewHolder> {
    public MyWitnessAdapter(@Nullable List<MyWitnessEntity> data) {
        super(R.layout.adapter_my_witness_item, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyWitnessEntity myWitnessEntity) {
        ImageView avatar = holder.getView(R.id.avatar);
        TextView name = holder.getView(R.id.name);
        TextView time = holder.getView(R.id.time);
        TextView content = holder.getView(R.id.content);

        GeekBitmap.display(mContext, avatar, "http://img-bucket.example/" + myWitnessEntity.getUserAvatar());
        name.setText(myWitnessEntity.getUserName());
        time.setText(TimeUtil.getDateToString(myWitnessEntity.getCreateTime(), "yyyy/MM/dd HH:mm"));
        content.setText(LoveUtil.getContent(myWitnessEntity.getConetnt()));
        // With no sender name, the remark is only the quoted remark text plus the optional gift
        // phrase. With a sender name, a sentence naming the sender and then the receiver comes
        // before the quoted remark.
        if (TextUtils.isEmpty(myWitnessEntity.getSendUserName())) {
            holder.setText(R.id.tv_remark, String.format("\"%s\"%s",
                    LoveUtil.getContent(myWitnessEntity.getRemark()),
                    TextUtils.isEmpty(myWitnessEntity.getGoodsName()) ? "" : "并送给Ta一份礼物" + myWitnessEntity.getGoodsName()));

        } else {
            holder.setText(R.id.tv_remark, String.format("%s跟%s告白了：\"%s\"%s",
                    myWitnessEntity.getSendUserName(), myWitnessEntity.getRecieverUserName(),
                    LoveUtil.getContent(myWitnessEntity.getRemark()),
                    TextUtils.isEmpty(myWitnessEntity.getGoodsName()) ? "" : "并送给Ta一份礼物" + myWitnessEntity.getGoodsName()));
        }

        // A new binder is created on each bind and receives the context, a zero argument, the
        // holder and the entity. It runs after the remark is set, so anything it writes to the
        // same views replaces what was set above.
        WitNessInfoBindImpl witNessInfoBind = new WitNessInfoBindImpl();
        witNessInfoBind.startBind(mContext, 0, holder, myWitnessEntity);
    }
}
