/*
 * Centre popup telling the user they received a confession and a gift from someone, showing both
 * avatars. Reading it opens ExpressLoveResultActivity for the record and finishes the host, so the
 * context must be an Activity. Closing only dismisses the popup.
 */
package com.ld.cupidlove.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.express.ExpressLoveResultActivity;
import com.ld.cupidlove.entity.MessageCountEntity;
import com.ld.cupidlove.views.SelectorView;
import com.lxj.xpopup.core.CenterPopupView;
import com.alranex.android.geek.bitmap.GeekBitmap;

@SuppressLint("ViewConstructor")
public class ReceiveExpressLovePop extends CenterPopupView {

    /**
     * This record supplies the author, both avatars and the id that is passed on.
     */
    private MessageCountEntity.LoveRecordBean loveRecordBean;

    private Context mContext;

    public ReceiveExpressLovePop(@NonNull Context context , MessageCountEntity.LoveRecordBean loveRecordBean) {
        super(context);
        this.mContext = context;
        this.loveRecordBean = loveRecordBean;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_recieverUserAvatar = this.findViewById(R.id.iv_recieverUserAvatar);
        ImageView iv_sendUserAvatar = this.findViewById(R.id.iv_sendUserAvatar);
        SelectorView sv_read = findViewById(R.id.sv_read);
        // This first handler is replaced by the one set further down, since a view keeps only one
        // click listener.
        sv_read.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(mContext, ExpressLoveResultActivity.class);
            mContext.startActivity(intent);
            ((Activity)mContext).finish();
        });
        tv_title.setText(String.format("收到来自%s的表达和礼物", loveRecordBean.getAuthor()));

        GeekBitmap.display(mContext, iv_recieverUserAvatar, loveRecordBean.getRecieverAvatar());
        GeekBitmap.display(mContext, iv_sendUserAvatar, loveRecordBean.getSendAvatar());

        // This is the handler that stays active. The record id goes in as loveArticleId and type
        // is set to readDatil, then the popup closes and the host activity finishes.
        sv_read.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ExpressLoveResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("loveArticleId", loveRecordBean.getId());
            bundle.putString("type", "readDatil");
            intent.putExtras(bundle);
            // The same bundle is attached as extras and is also passed as the start options
            // argument.
            mContext.startActivity(intent,bundle);
            dismiss();
            ((Activity)mContext).finish();
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_receive_express_love_pop;
    }


}
