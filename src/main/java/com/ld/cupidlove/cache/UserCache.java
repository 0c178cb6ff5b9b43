/*
 * Stores the signed-in user's UserInfo in StringCache as JSON under USER_CONTENT and rebuilds it
 * on each read. A missing or empty string yields null, and isEmpty builds on that.
 */
package com.ld.cupidlove.cache;

import android.text.TextUtils;

import com.ld.cupidlove.entity.UserInfo;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.utils.JSONUtil;

public class UserCache extends StringCache {
    private final static String USER_CONTENT = "USER_CONTENT";


    public static void putUser(UserInfo User) {
        put(USER_CONTENT, JSONUtil.toString(User));
    }

    public static UserInfo getUser() {
        String userInfo = get(USER_CONTENT);
        if (!TextUtils.isEmpty(userInfo)) {
            return JSONUtil.getObj(userInfo, UserInfo.class);
        }
        return null;
    }

    /**
     * Removes only USER_CONTENT, so the separate "token" key that WalletBo reads from StringCache
     * stays in place.
     */
    public static boolean clean() {
        return remove(USER_CONTENT);
    }

    public static boolean isEmpty() {
        // Decodes the whole user record on each call, so a loop that checks it pays for a full
        // JSON parse every time.
        return getUser() == null;
    }

    public static void setRongYunToken(String rongYunToken) {
        UserInfo userInfo = getUser();
    }


}
