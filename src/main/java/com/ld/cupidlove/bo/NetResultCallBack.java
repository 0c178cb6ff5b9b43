/*
 * Turns raw NoHttp string responses into CurrentBean results and splits them between two abstract
 * callbacks, onSuccess and onFail, that subclasses implement. A received body is parsed and routed
 * by the bean's isSuccess; a transport failure, an empty body or an unparsable body all end in
 * onFail with a bean built here. A 10002 return code also clears the cached token and opens
 * LoginActivity before the normal routing.
 */
package com.ld.cupidlove.bo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ld.cupidlove.activity.set.LoginActivity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 网络请求数据回调
 */

public abstract class NetResultCallBack<T> implements OnResponseListener<String> {

    @Override
    public void onStart(int what) {//请求开始
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String serverResult = response.get();
        PrintUtil.log("request", response.request().url() + "请求响应\nonSucceed:" + what + "\n" + serverResult);
        CurrentBean serverBean = null;
        // A null or empty body skips parsing, leaving serverBean null, so the branch below reports
        // it as 20002.
        if (!TextUtils.isEmpty(serverResult)) {
            serverBean = JSONUtil.getObj(serverResult, CurrentBean.class);
        }
        if (serverBean == null) {//解析异常
            serverBean = new CurrentBean();
            serverBean.setRetCode("20002");
            serverBean.setErrorMsg("数据异常");
            onFail(what, serverBean);
        } else {
            // The raw response text is kept on the bean so subclasses can read the full JSON as
            // well as the parsed fields.
            serverBean.setJson(serverResult);
            // The relogin handling does not return: after the redirect the bean is still routed by
            // isSuccess, so a subclass callback runs too.
            if ("10002".equals(serverBean.getRetCode())) {
                // 清除登录信息并跳转登录页
                StringCache.put("token", "");
                Activity activity = (Activity) ActivityManager.getActivity().get();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                PrintUtil.toastMakeText("请重新登录");
            }
            if (serverBean.isSuccess()) {
                onSuccess(what, serverBean);
            } else {
                onFail(what, serverBean);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        PrintUtil.log("request", "onFailed:"

                + what + "\nurl:" + response.get()
                + "\ntag:" + response.getTag()
                + "\nexception:" + response.getException()
                + "\nresponseCode:" + response.responseCode()
                + "\nnetworkMillis:" + response.getNetworkMillis());
        CurrentBean serverBean = new CurrentBean();
        // The code is the HTTP status prefixed with E, so a 500 response gives "E500", keeping
        // transport failures apart from codes taken from the body such as 20002.
        serverBean.setRetCode("E" + response.responseCode());
        serverBean.setException(response.getException());
        serverBean.setErrorMsg("网络异常");
        onFail(what, serverBean);
    }


    /**
     * 成功回调
     */
    public abstract void onSuccess(int what, CurrentBean<T> res);

    /**
     * 失败回调
     */
    public abstract void onFail(int what, CurrentBean<T> res);

}
