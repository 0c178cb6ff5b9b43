/*
 * Centered popup for a love expression that includes a gift. It shows both users' names and
 * avatars, the gift picture, and a line naming sender, receiver, gift and quantity. Setup follows
 * the same order as LoveExpressBlessPop: clicks, then animators, then data, with animators started
 * in onShow and paused in onDismiss. Here the host activity is finished in onDismiss, so every
 * dismissal ends the activity, and the context must be an Activity.
 */
package com.ld.cupidlove.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.express.ExpressLoveDetailActivity;
import com.ld.cupidlove.entity.RabbitMqLoveExpressEntity;
import com.ld.cupidlove.utils.AnimUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.alranex.android.geek.bitmap.GeekBitmap;

@SuppressLint("ViewConstructor")
public class LoveExpressHasGiftBlessPop extends CenterPopupView {

    private RabbitMqLoveExpressEntity loveRecordBean;

    private Context mContext;

    public LoveExpressHasGiftBlessPop(@NonNull Context context, RabbitMqLoveExpressEntity loveRecordBean) {
        super(context);
        mContext = context;
        this.loveRecordBean = loveRecordBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_express_love_has_gift_bless;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initOnclickListener();
        initAnim();
        bindData();
    }

    private void initOnclickListener() {
        // This only dismisses the popup; onDismiss then finishes the activity.
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        Button btn_bless = (Button) findViewById(R.id.btn_bless);
        // Starts the detail screen with loveArticleId set to the record id as a string, then
        // dismisses, which in turn finishes this activity.
        btn_bless.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ExpressLoveDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("loveArticleId", String.valueOf(loveRecordBean.getLoveRecordId()));
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            dismiss();
        });
    }

    private void initAnim() {
        ImageView label = (ImageView) findViewById(R.id.label);
        Button btn_bless = (Button) findViewById(R.id.btn_bless);
        // The label rotates and the bless button zooms in and out; both animators are stored for
        // onShow and onDismiss.
        roteAnim = AnimUtils.getInstance().initRoteteAnim(label);
        zoomAnim = AnimUtils.getInstance().initZoomInAndOutAnim(btn_bless);
    }

    private void bindData() {
        TextView tv_sendNickName = (TextView) findViewById(R.id.tv_sendNickName);
        TextView tv_recieverUserName = (TextView) findViewById(R.id.tv_recieverUserName);
        ImageView iv_sendUserAvatar = (ImageView) findViewById(R.id.iv_sendUserAvatar);
        ImageView iv_recieverUserAvatar = (ImageView) findViewById(R.id.iv_recieverUserAvatar);
        TextView tv_giftDesc = (TextView) findViewById(R.id.tv_giftDesc);
        ImageView iv_giftIcon = (ImageView) findViewById(R.id.iv_giftIcon);
        tv_sendNickName.setText(loveRecordBean.getSendNickName());
        tv_recieverUserName.setText(loveRecordBean.getRecieverNickName());
        // Builds sender送给receiver"goods"xnum; for example, sender A, receiver B, goods Rose and
        // num 3 give A送给B"Rose"x3.
        tv_giftDesc.setText(String.format("%s送给%s\"%s\"x%s", loveRecordBean.getSendNickName(), loveRecordBean.getRecieverNickName(), loveRecordBean.getGoodsName(), loveRecordBean.getNum()));
        GeekBitmap.display(mContext, iv_sendUserAvatar, loveRecordBean.getSendAvatar());
        GeekBitmap.display(mContext, iv_recieverUserAvatar, loveRecordBean.getRecieverAvatar());
        GeekBitmap.display(mContext, iv_giftIcon, loveRecordBean.getGoodsPic());

    }

    private ObjectAnimator roteAnim;
    private AnimatorSet zoomAnim;

    @Override
    protected void onDismiss() {
        // Pauses the animations, then finishes the host activity; this runs for both buttons and
        // for any other dismissal of the popup.
        super.onDismiss();
        if (roteAnim != null) {
            roteAnim.pause();
        }
        if (zoomAnim != null) {
            zoomAnim.pause();
        }
        ((Activity) mContext).finish();
    }


    @Override
    protected void onShow() {
        super.onShow();
        if (roteAnim != null) {
            roteAnim.start();
        }
        if (zoomAnim != null) {
            zoomAnim.start();
        }
    }
}
