/*
 * Centered popup announcing a love certificate. It builds its message from the sender and receiver
 * nicknames in the given record and closes on the close icon. The look link closes it and opens
 * CertificateActivity. The record is read only for those two names.
 */
package com.ld.cupidlove.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.user.achievement.CertificateActivity;
import com.ld.cupidlove.entity.RabbitMqLoveExpressEntity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Announces the certificate achievement a love expression earned, with a way to the certificate.
 */
@SuppressLint("ViewConstructor")
public class CertificateAchievementPop extends CenterPopupView {

    /**
     * Must not be null: initPopupContent reads both names from it without a check.
     */
    private RabbitMqLoveExpressEntity loveRecordBean;

    public CertificateAchievementPop(@NonNull Context context, RabbitMqLoveExpressEntity loveRecordBean) {
        super(context);
        this.loveRecordBean = loveRecordBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_certificate_achievement;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv_content = findViewById(R.id.tv_content);
        // Names are joined by string concatenation, so a null nickname appears as the text "null"
        // in the message.
        tv_content.setText(loveRecordBean.getSendNickName() + " 向 " + loveRecordBean.getRecieverNickName() + " 的表白已上链，获得爱情证书");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_look).setOnClickListener(v -> {
            // Closed first, so the popup is already going away when the new screen starts.
            dismiss();
            // The intent carries no extras, so the certificate screen opens without this record.
            getContext().startActivity(new Intent(getContext(), CertificateActivity.class));
        });
    }
}
