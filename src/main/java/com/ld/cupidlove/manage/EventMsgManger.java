/*
 * Defines integer event codes and posts them on the default EventBus. Each code is wrapped in an
 * EventBean that carries either a target class or a send-to-all flag, plus a ContentValues whose
 * "type" entry holds the code. Extra string, integer or boolean entries travel in the same
 * ContentValues. The shared instance holds no state, and the static sendMarkSuccessMsg uses it to
 * notify two screens with one call.
 */
package com.ld.cupidlove.manage;

import android.content.ContentValues;

import com.ld.cupidlove.activity.love.express.ExpressLoveMainActivity;
import com.ld.cupidlove.activity.love.map.PunchMapFragment;
import com.ld.cupidlove.entity.EventBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局EVENTBUS管理类
 */

public class EventMsgManger {
    //全局刷新用户信息
    public static final int UPDATE_USERINFO = 1;
    //控制是否是地图全屏
    public static final int IS_MAP_SCREEN = 2;
    //爱心数量
    public static final int EXPRESS_LOVE_NUM = 3;
    //举报表白
    public static final int REPORT_EXPRESS_LOVE = 4;
    //选择城市
    public static final int SELECT_CITYNAME = 5;
    //设置密码成功
    public static final int SETTING_PWD_SUCCESS = 6;
    //获得爱的称号
    public static final int RECIEVE_TITLE = 7;
    //见证
    public static final int WITNESS = 8;
    /**
     * Each code below is the value stored under "type" in the posted ContentValues; the values 1
     * through 27 each appear once, so receivers can switch on them.
     */
    public static final int BLESSING = 9;
    public static final int OPERATE_ROUTE_SUCCESS = 10;
    //礼物订单微信支付/支付宝支付成功
    public static final int LOVE_GOODS_WX_PAY_SUCCESS = 11;
    public static final int LOVE_LOCK_SEND_INPUTNAME = 12;
    public static final int LOVE_LOCK_RECEIVE_INPUTNAME = 13;
    public static final int LOVE_LOCK_UPLOAD_IMAGE_SUCCESS = 14;
    public static final int LOVE_LOCK_SEND_START_SUCCESS = 15;
    public static final int LOVE_LOCK_SEND_RESTART_SUCCESS = 16;
    public static final int LOVE_LOCK_START_SUCCESS = 17;
    //礼物下单成功
    public static final int GOODS_ORDER_PAY_SUCCESS = 18;
    public static final int GOODS_ORDER_PAY_FAIL = 19;
    //爱情锁支付成功
    public static final int LOVE_LOCK_PAY_SUCCESS = 20;
    //推荐官申请支付成功
    public static final int APPLY_RECOMMEND_PAY_SUCCESS = 21;
    //商家认证提交成功
    public static final int APPLY_MERCHANT_AUTH_COMMIT_SUCCESS = 22;
    public static final int LOVE_BOAT_PAY_SUCCESS = 23;

    //爱情船提交成功跳转
    public static final int LOVE_BOAT_PAY_SUCCESS_BY_SERVICE = 24;
    //打卡点完成或取消完成
    public static final int POINT_MARK_SUCCESS = 25;
    public static final int EXPRESSLOVE_PAY_SUCCESS = 26;
    public static final int COFIX_CITY_SUCCESS = 27;
    /**
     * Created lazily by getInstance and then reused; it carries no other state.
     */
    private static EventMsgManger instance;

    /**
     * Uses the same null check, class lock and second null check as DialogManager.getInstance.
     */
    public static EventMsgManger getInstance() {
        if (instance == null) {
            synchronized (EventMsgManger.class) {
                if (instance == null) {
                    instance = new EventMsgManger();
                }
            }
        }
        return instance;
    }

    /**
     * Posts one event addressed to class T whose ContentValues holds only the type code.
     */
    public void postMsg(Class T, int type) {
        ContentValues cv = new ContentValues();
        cv.put("type", type);
        EventBean mEvent = new EventBean(T, cv);
        EventBus.getDefault().post(mEvent);
    }


    /**
     * Posts with no target class and the send-all flag set instead.
     */
    public void postAllMsg(int type) {
        ContentValues cv = new ContentValues();
        cv.put("type", type);
        EventBean mEvent = new EventBean(null, cv);
        mEvent.setSendAll(true);
        EventBus.getDefault().post(mEvent);
    }

    public void postMsg(Class T, int type, Map<String, String> map) {
        ContentValues cv = new ContentValues();
        cv.put("type", type);
        // Map entries are added after the code, so a map key named "type" overwrites it. For
        // example, type 25 with {"pointId": "7"} yields type=25 and pointId="7". A null map throws
        // here.
        for (String key : map.keySet()) {
            cv.put(key, map.get(key));
        }
        EventBean mEvent = new EventBean(T, cv);
        EventBus.getDefault().post(mEvent);
    }

    public void postMuiltyMsg(List<Class> clazz, int type, Map<String, String> map) {
        ContentValues cv = new ContentValues();
        cv.put("type", type);
        for (String key : map.keySet()) {
            cv.put(key, map.get(key));
        }
        // Events go out in list order, and all of them share the one ContentValues built above, so
        // a receiver that modifies it changes what the other receivers see.
        for (Class mClazz : clazz) {
            EventBean mEvent = new EventBean(mClazz, cv);
            EventBus.getDefault().post(mEvent);
        }

    }

    public void postMutityMsg(Class T, int type, Map<String, Object> map) {
        ContentValues cv = new ContentValues();
        cv.put("type", type);
        for (String key : map.keySet()) {
            Object value = map.get(key);
            // Values must be Integer, String or Boolean. Any other type, such as Long, fails the
            // Boolean cast with ClassCastException, while a null value falls through and is stored
            // as null.
            if (value instanceof Integer) {
                cv.put(key, (Integer) value);
            } else if (value instanceof String) {
                cv.put(key, (String) value);
            } else {
                cv.put(key, (Boolean) value);
            }
        }
        EventBean mEvent = new EventBean(T, cv);
        EventBus.getDefault().post(mEvent);
    }


    /**
     * 发送打卡点完成或取消完成的消息
     */
    public static void sendMarkSuccessMsg(String pointId) {
        // The point id is the only extra entry, and both PunchMapFragment and
        // ExpressLoveMainActivity receive POINT_MARK_SUCCESS with it.
        Map<String, String> map =
                new HashMap<String, String>();
        map.put("pointId", pointId);
        List<Class> clazz = new ArrayList<>();
        clazz.add(PunchMapFragment.class);
        clazz.add(ExpressLoveMainActivity.class);
        EventMsgManger.getInstance().postMuiltyMsg(clazz, EventMsgManger.POINT_MARK_SUCCESS, map);
    }

}
