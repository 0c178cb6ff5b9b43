package com.ld.cupidlove.widget.webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

class JsBridge {
    /**
     * Shared static registry: host to (method name to Method).
     */
    private static Map<String, Map<String, Method>> jsMethods = new HashMap<>();

    static void register(String host, Class provider) {
        // A second registration for the same host is ignored, even with a different provider
        // class.
        if (jsMethods.containsKey(host)) {
            return;
        }

        Map<String, Method> temp = new HashMap<>();
        Method[] Methods = provider.getDeclaredMethods();
        for (Method method : Methods) {
            Class[] params = method.getParameterTypes();
            // 这里限制参数必须要有4个能且只能有4个。防止乱写法
            if (params.length != 4) {
                continue;
            }
            // 同样限制参数类型，防止乱写
            if (params[0] != Context.class
                    || params[1] != WebView.class
                    || params[2] != String.class
                    || params[3] != BridgeCallback.class) {
                continue;
            }
            temp.put(method.getName(), method);
        }
        jsMethods.put(host, temp);
    }

    static void callJava(Context context, WebView webView, String uriString) throws Exception {
        Log.d("uriString", uriString);
        Uri uri = Uri.parse(uriString);
        String host = uri.getHost();
        // Uri.getPort returns -1 when the URL has no port, and that -1 is then passed to the
        // callback.
        int port = uri.getPort();
        //因为java的Uri将请求参数都封装到了query中，只能自己取方法
        String action = uri.getEncodedPath().replace("/", "");
        //同上-------------------------------------------------------
        String param = uri.getEncodedQuery();
        //同上-------------------------------------------------------
        String param2 = uri.getEncodedFragment();
        if (!TextUtils.isEmpty(param2)) {
            // A "#" inside the parameter text would be split off as a fragment, so it is joined
            // back here.
            param = param + "#" + param2;
        }
        if (jsMethods.containsKey(host)
                && jsMethods.get(host).containsKey(action)) {
            Method method = jsMethods.get(host).get(action);
            // A new provider instance is made on each call, so the class needs an accessible
            // no-argument constructor; reflection errors reach the caller through throws
            // Exception.
            method.invoke(
                    method.getDeclaringClass().newInstance(),
                    context, webView, param,
                    new BridgeCallback(port, webView)
            );
        } else {
            updatePls(context);
        }
    }


    private static void updatePls(Context context) {
        Toast.makeText(context.getApplicationContext(), "请升级到最新版本后重试", Toast.LENGTH_SHORT).show();
    }
}
