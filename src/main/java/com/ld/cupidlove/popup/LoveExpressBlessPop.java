/*
 * Centered popup announcing a love expression received as a RabbitMqLoveExpressEntity. It shows
 * the sender's and receiver's names and avatars with the amount, and animates a label and the
 * blessing text. initPopupContent wires the clicks, builds the animators, then binds the data;
 * onShow starts the animators and onDismiss pauses them. Both clickable exits close the popup and
 * finish the hosting activity, so the context passed in must be an Activity.
 */
package com.ld.cupidlove.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.love.express.ExpressLoveDetailActivity;
import com.ld.cupidlove.entity.RabbitMqLoveExpressEntity;
import com.ld.cupidlove.utils.AnimUtils;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.alranex.android.geek.bitmap.GeekBitmap;

@SuppressLint("ViewConstructor")
public class LoveExpressBlessPop extends CenterPopupView {

    /**
     * Source of every displayed value and of the record id passed to the detail screen.
     */
    RabbitMqLoveExpressEntity loveRecordBean;

    private Context mContext;

    public LoveExpressBlessPop(@NonNull Context context, RabbitMqLoveExpressEntity loveRecordBean) {
        super(context);
        this.loveRecordBean = loveRecordBean;
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_love_express_bless;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initOnClickListener();
        initAnim();
        bindData();
    }

    private void initOnClickListener() {
        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        // Closing finishes the host activity as well as the popup.
        iv_close.setOnClickListener(view -> {
            dismiss();
            ((Activity) mContext).finish();
        });
        TextView blessing = (TextView) findViewById(R.id.blessing);
        blessing.setOnClickListener(view -> {
            // Opens the detail screen with loveArticleId set to the record id as a string (id 42
            // becomes "42"), then finishes the current activity.
            dismiss();
            Intent intent = new Intent(mContext, ExpressLoveDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("loveArticleId", String.valueOf(loveRecordBean.getLoveRecordId()));
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            ((Activity) mContext).finish();
        });
    }

    private void bindData() {
        TextView tv_sendNickName = (TextView) findViewById(R.id.tv_sendNickName);
        TextView tv_recieverUserName = (TextView) findViewById(R.id.tv_recieverUserName);
        TextView tv_amount = (TextView) findViewById(R.id.tv_amount);
        ImageView iv_sendUserAvatar = (ImageView) findViewById(R.id.iv_sendUserAvatar);
        ImageView iv_recieverUserAvatar = (ImageView) findViewById(R.id.iv_recieverUserAvatar);
        tv_sendNickName.setText(loveRecordBean.getSendNickName());
        tv_recieverUserName.setText(loveRecordBean.getRecieverNickName());
        // Amount is shown without a currency sign; toPlainString keeps it out of exponent form
        // before rvZeroAndDot.
        tv_amount.setText(BigDecimalUtil.rvZeroAndDot(loveRecordBean.getAmount().toPlainString()));
        GeekBitmap.display(mContext, iv_sendUserAvatar, loveRecordBean.getSendAvatar());
        GeekBitmap.display(mContext, iv_recieverUserAvatar, loveRecordBean.getRecieverAvatar());
    }

    private void initAnim() {
        ImageView label = (ImageView) findViewById(R.id.label);
        TextView blessing = (TextView) findViewById(R.id.blessing);
        // Animators are created only here and kept in fields so onShow and onDismiss can start and
        // pause them. The label gets the rotate animation and the blessing text the zoom
        // in-and-out one.
        roteAnim = AnimUtils.getInstance().initRoteteAnim(label);
        zoomAnim = AnimUtils.getInstance().initZoomInAndOutAnim(blessing);
    }

    private ObjectAnimator roteAnim;
    private AnimatorSet zoomAnim;

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Animations are paused when the popup goes away and started again in onShow; the null
        // checks skip animators that were never created.
        if (roteAnim != null) {
            roteAnim.pause();
        }
        if (zoomAnim != null) {
            zoomAnim.pause();
        }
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
