/*
 * Routes one feed item to the binder for its kind, choosing by the entity's item type, and starts
 * voice playback for the kinds that carry audio. Any item type other than -1 first goes through
 * Dynamic_ViewShowByTypeImpl. Types 1, 2, 3 and 5 then each get their own data binder, and other
 * values get only that first step. The voice player made during binding is kept in a field so
 * onDestrory can release it later.
 */
package com.ld.cupidlove.activity.love.databind.dynamic.impl;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.activity.love.databind.OnVoicePlayListener;
import com.ld.cupidlove.activity.love.databind.dynamic.OnBindDynamicDataListener;
import com.ld.cupidlove.activity.love.databind.dynamic.OnBindDynamicListener;
import com.ld.cupidlove.activity.love.databind.impl.VoicePlayDataBindImpl;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.manage.MediaManager;

public class DynamicInfoBindImpl implements OnBindDynamicListener {
    /**
     * Holds the player from the most recent bind of a type 1 or 3 item; each such bind replaces
     * it, so onDestrory reaches only the latest one.
     */
    private OnVoicePlayListener voicePlayDataBind;
    @Override
    public void startBind(Context context, int type, BaseViewHolder holder, Object item, MediaManager mediaManager) {
        DynamicEntity entity=(DynamicEntity)item;

        int itemType= entity.getItemType();

        if(itemType != -1){
            new Dynamic_ViewShowByTypeImpl().startBind(context,type,holder,entity);
        }

        OnBindDynamicDataListener dataBindListener=null;

        if(1==itemType){
            //留言
            dataBindListener=new Dynamic_LeaveMsgDataBindImpl();
            voicePlayDataBind=new VoicePlayDataBindImpl();
            // The duration string must parse as an int, or parseInt throws NumberFormatException
            // before the data binder runs; no adapter is passed here.
            voicePlayDataBind.onPalyVoice(context, Integer.parseInt(entity.getVoiceDuration()),entity.getVoiceUrl(),holder,null,mediaManager);
        }else if(2==itemType){
            //爱情锁见证
            dataBindListener=new Dynamic_LoveLockDataBindImpl();
        }else if(3==itemType){
            //爱情表达见证
            dataBindListener=new Dynamic_LoveExpressDataBindImpl(true);
            voicePlayDataBind=new VoicePlayDataBindImpl();
            voicePlayDataBind.onPalyVoice(context, Integer.parseInt(entity.getVoiceDuration()),entity.getVoiceUrl(),holder,null,mediaManager);
        }else if(5==itemType){
            //同心船动态
            dataBindListener=new Dynamic_LoveBoatDataBindImpl();
        }

        // Stays null for item types such as 4 or -1, which then get no content binding.
        if(dataBindListener!=null){
            dataBindListener.startBind(context,type,holder,entity);
        }
    }

    @Override
    public void onDestrory() {
        if(voicePlayDataBind!=null){
            voicePlayDataBind.onDestory();
        }
    }
}
