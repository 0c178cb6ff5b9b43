/*
 * Turns a love-lock push payload into navigation or an in-app event. The string map is serialised
 * to JSON with Gson and read back as LoveLockPushInfo, and its step field picks the action. Two
 * steps start an activity and then finish an earlier screen; the rest post an EventMsgManger
 * message addressed to one activity class, some carrying one value from the push. The Intent is
 * prepared up front but used only by the steps that start an activity.
 */
package com.ld.cupidlove.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ld.cupidlove.activity.love.lock.LoveLockInputNameActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockPaySuccessActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockQrCodeActivity;
import com.ld.cupidlove.activity.love.lock.LoveLockSuccessAnimActivity;
import com.ld.cupidlove.activity.love.lock.LoveReceivedStarLockActivity;
import com.ld.cupidlove.activity.love.lock.LoveSendStarLockActivity;
import com.ld.cupidlove.entity.LoveLockPushInfo;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.HashMap;
import java.util.Map;

public class PushIntentManager {

    public static void dealLoveLockPushData(Context context, Map<String, String> extraMap) {

        // Round-tripping through JSON lets each map key fill the LoveLockPushInfo field of the
        // same name.
        LoveLockPushInfo extraBean = JSONUtil.getObj(new Gson().toJson(extraMap), LoveLockPushInfo.class);

        String step = extraBean.getStep();
        Intent intent = new Intent();
        // NEW_TASK is set because the context may be a non-Activity context, and starting an
        // activity from one of those requires this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A String switch calls hashCode on the value, so a null step throws NullPointerException;
        // a step with no matching case does nothing.
        switch (step) {
            case "INPUT_NAME": //恋人信息录入

                intent.setClass(context, LoveLockInputNameActivity.class);
                Bundle extras = new Bundle();
                extras.putString("TYPE", "send");
                intent.putExtras(extras);
                context.startActivity(intent);
                // The input screen is started first and then the QR code screen is finished
                // through ActivityManager, so one love-lock screen stays open during the change.
                ActivityManager.getActivity().finish(LoveLockQrCodeActivity.class);
                break;

            case "WAIT_UPLOAD_IMAGE": //等待送方上传封面与图片 对应右上角微信分享
                // WAIT_UPLOAD_IMAGE and UPLOAD_IMAGE only notify LoveLockInputNameActivity, with
                // different message codes and no payload.
                EventMsgManger.getInstance().postMsg(LoveLockInputNameActivity.class, EventMsgManger.LOVE_LOCK_RECEIVE_INPUTNAME);
                break;
            case "UPLOAD_IMAGE": //图片已经上传成功， 对应右上角微信分享
                EventMsgManger.getInstance().postMsg(LoveLockInputNameActivity.class, EventMsgManger.LOVE_LOCK_SEND_INPUTNAME);
                break;


            case "WAIT_START_LOCK": //确认封面和背景，正式开始锁心。 对应右上角微信分享
                Map<String, String> mapreLock = new HashMap<>();
                // The cover image value is put into the map as it came from the push, null
                // included, since HashMap accepts null values.
                mapreLock.put("loveLockImage", extraBean.getLoveLockImage());
                EventMsgManger.getInstance().postMsg(LoveLockInputNameActivity.class, EventMsgManger.LOVE_LOCK_UPLOAD_IMAGE_SUCCESS, mapreLock);
                break;


            case "START_LOCK": //点击确认后  接受方首页
                Map<String, String> mapConfirm = new HashMap<>();
                mapConfirm.put("fromInputName", extraBean.getFromInputName());
                // The sender's entered name goes to the receiver's start-lock screen under key
                // fromInputName.
                EventMsgManger.getInstance().postMsg(LoveReceivedStarLockActivity.class, EventMsgManger.LOVE_LOCK_SEND_START_SUCCESS, mapConfirm);
                break;


            case "RESTART_LOCK":
                //点击是的  对应接受方首页事件    对应右上角微信分享
                EventMsgManger.getInstance().postMsg(LoveReceivedStarLockActivity.class, EventMsgManger.LOVE_LOCK_SEND_RESTART_SUCCESS);
                break;
            case "PAY": //PAY(已进入支付状态)
                Map<String, String> mapPay = new HashMap<>();
                mapPay.put("toInputName", extraBean.getToInputName());
                // The receiver's entered name goes to the sender's start-lock screen under key
                // toInputName.
                EventMsgManger.getInstance().postMsg(LoveSendStarLockActivity.class, 17, mapPay);

                break;

            case "PAY_SUCCESS":
                String loveLockId = extraBean.getLoveLockId();
                Bundle acBundle = new Bundle();
                acBundle.putString("loveLockId", loveLockId);
                intent.setClass(context, LoveLockPaySuccessActivity.class);
                intent.putExtras(acBundle);
                context.startActivity(intent);
                // The pay-success screen receives loveLockId as an extra; the success-animation
                // screen is finished only after that start call.
                ActivityManager.getActivity().finish(LoveLockSuccessAnimActivity.class);
                break;
        }


    }


}
