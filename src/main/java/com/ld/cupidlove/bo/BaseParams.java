/*
 * Request parameters that start with the stored token, read from StringCache each time an instance
 * is built.
 */
package com.ld.cupidlove.bo;

import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.http.HttpParams;

import java.io.Serializable;

/**
 * @description: 基础接口参数
 */

public class BaseParams extends HttpParams implements Serializable {

    public BaseParams() {
        put("token", StringCache.get("token"));
    }
}
