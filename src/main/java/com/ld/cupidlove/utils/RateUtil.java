/*
 * Fetches server-side configuration and share data and caches them for the rest of the app.
 * getRate stores the whole config list as JSON under "SYS_CONFIG". It then writes selected values
 * into RateCache and posts the "show_love_num" value as an event to Main_FirstPageFragment.
 * getShareCodeUrl stores the share data in ShareCache and then notifies the caller. Both act only
 * when the result reports success; other results are ignored.
 */
package com.ld.cupidlove.utils;

import com.ld.cupidlove.activity.main.Main_FirstPageFragment;
import com.ld.cupidlove.bo.MainBo;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.cache.RateCache;
import com.ld.cupidlove.cache.ShareCache;
import com.ld.cupidlove.callback.OnSuccessListener;
import com.ld.cupidlove.entity.ShareData;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.model.bean.SystemBean;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RateUtil {

    /**
     * 获取汇率系统配置
     */
    public static void getRate() {
        MainBo.getSystemConfig(new NewResultCallBack<CurrentBean>() {
            @Override
            public void onResultSuccess(int id, CurrentBean entity) {
                if (entity.isSuccess()) {
                    List<SystemBean> systemBeanList = JSONUtil.getListObj(entity.getDataString(), SystemBean.class);
                    // The full list is cached before the scan, so keys not handled below can still
                    // be read from StringCache.
                    StringCache.put("SYS_CONFIG", JSONUtil.toString(systemBeanList));
                    // Each entry is tested against every key independently. If a key appears
                    // twice, the later value wins in RateCache, and for "show_love_num" an event
                    // is posted once per occurrence.
                    for (int i = 0; i < systemBeanList.size(); i++) {
                        String sysKey = systemBeanList.get(i).getSysKey();
                        String sysValue = systemBeanList.get(i).getSysValue();
                        if ("cbit_rate".equals(sysKey)) {
                            RateCache.putRateData(sysValue);
                        }
                        if ("cash_fee".equals(sysKey)) {
                            RateCache.putCashFeeData(sysValue);
                        }

                        if ("show_love_num".equals(sysKey)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("showLoveNum", sysValue);
                            // The value travels as the "showLoveNum" entry of the map, tagged with
                            // EXPRESS_LOVE_NUM.
                            EventMsgManger.getInstance().postMsg(Main_FirstPageFragment.class, EventMsgManger.EXPRESS_LOVE_NUM, map);
                        }

                        if ("stars_rmb".equals(sysKey)) {
                            RateCache.putDrillData(sysValue);
                        }

                        if ("love_stars_cbit_rate".equals(sysKey)) {
                            RateCache.putHeartToDrillData(sysValue);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取分享信息
     */
    public static void getShareCodeUrl(OnSuccessListener successListener) {
        UserBo.getShareUrl(new NewResultCallBack<CurrentBean>() {
            @Override
            public void onResultSuccess(int id, CurrentBean entity) {
                if (entity.isSuccess()) {
                    // getData is turned into a string with String.valueOf and then parsed as
                    // ShareData.
                    ShareData shareData = JSONUtil.getObj(String.valueOf(entity.getData()), ShareData.class);
                    ShareCache.putShareData(shareData);
                    // The listener runs only after the cache write, so it can read ShareCache at
                    // once. A null listener is allowed, and on failure it is never called.
                    if (successListener != null)
                        successListener.onSuccess();

                }
            }
        });
    }
}
