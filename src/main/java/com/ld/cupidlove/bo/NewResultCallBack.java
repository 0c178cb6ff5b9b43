/*
 * Extends CallBack so that, on a parsed result, the same 10002 relogin handling as in
 * NetResultCallBack runs first, and the bean is then always passed on to onResultSuccess, whatever
 * its return code.
 */
package com.ld.cupidlove.bo;

import android.app.Activity;
import android.content.Intent;

import com.ld.cupidlove.activity.set.LoginActivity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.PrintUtil;
import com.yanzhenjie.nohttp.rest.Response;

public abstract class NewResultCallBack<T> extends CallBack {
    @Override
    public void onSuccess(int what, CurrentBean res, Response<String> response) {
        // There is no early return: a 10002 result still reaches onResultSuccess after the login
        // screen has been started.
        if ("10002".equals(res.getRetCode())) {
            // 清除登录信息并跳转登录页
            StringCache.put("token", "");
            Activity activity = (Activity) ActivityManager.getActivity().get();
            activity.startActivity(new Intent(activity, LoginActivity.class));
            PrintUtil.toastMakeText("请重新登录");
        }
        onResultSuccess(what, res);
    }

    public abstract void onResultSuccess(int what, CurrentBean<T> res);
}
