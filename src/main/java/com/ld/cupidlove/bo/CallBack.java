/*
 * Turns NoHttp's string response listener into a single abstract onSuccess call. onSucceed parses
 * the body into a CurrentBean, and onFailed builds one from the failed response. Both then pass
 * that bean on, together with the request's what id and the raw response. onStart and onFinish do
 * nothing, so subclasses override them only when they need them.
 */
package com.ld.cupidlove.bo;

import android.text.TextUtils;

import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PrintUtil;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 网络请求回调: every outcome ends in onSuccess with a CurrentBean, failures included, so the
 * caller tells them apart with isSuccess() and shows getErrorMsg().
 */
public abstract class CallBack implements OnResponseListener<String> {

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String serverResult = response.get();
        PrintUtil.log("request", response.request().url() + "请求响应\nonSucceed:" + what + "\n" + serverResult);
        // An empty body skips parsing and falls into the same branch as JSON that cannot be
        // parsed.
        CurrentBean serverBean = null;
        if (!TextUtils.isEmpty(serverResult)) {
            serverBean = JSONUtil.getObj(serverResult, CurrentBean.class);
        }
        // Callers never get null: a body that is missing or unparseable becomes a bean with
        // retCode "20002" and the message "数据异常".
        if (serverBean == null) {//解析异常
            serverBean = new CurrentBean();
            serverBean.setRetCode("20002");
            serverBean.setErrorMsg("数据异常");
        } else {
            // The raw body is kept on the bean only when parsing succeeded, so the data can be
            // re-read from it later.
            serverBean.setJson(serverResult);
        }
        onSuccess(what, serverBean, response);
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        PrintUtil.log("request", "onFailed:" + what + "\nurl:" + response.request().url()
                + "\nexception:" + response.getException() + "\nresponseCode:" + response.responseCode());
        // The same codes as NetResultCallBack: "E" and the HTTP status, 0 when no answer came.
        CurrentBean serverBean = new CurrentBean();
        serverBean.setRetCode("E" + response.responseCode());
        // The exception is kept so a caller can tell a timeout or a connection error apart from a
        // plain HTTP error code.
        serverBean.setException(response.getException());
        serverBean.setErrorMsg("网络异常");
        onSuccess(what, serverBean, response);
    }

    public abstract void onSuccess(int what, CurrentBean res, Response<String> response);
}
