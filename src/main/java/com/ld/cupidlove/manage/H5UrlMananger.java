/*
 * Holds the fixed web page addresses the app opens, each as a public string constant that callers
 * read directly without creating an instance. The invite and activity addresses end with a
 * question mark, so callers append their query parameters right after it.
 */
package com.ld.cupidlove.manage;

/**
 * H5地址管理类
 */

public class H5UrlMananger {

    //用户服务协议
    public static final String USER_AGGREMENT_URL = "https://h5.example/servertreaty.html";
    //隐私协议
    public static final String PRIVACY_URL = "https://h5.example/privacyPolicy.html";

    //玩法介绍
    public static final String PLAY_DESC_URL = "https://h5.example/play.html";

    //钻石秘籍
    public static final String DIAMONDDRILL = "https://h5.example/diamondDrill.html";

    //WebView邀请跳转
    public static final String INVITE_URL = "https://h5.example/invite.html?";

    //七夕活动跳转地址（WebView）
    public static final String TANABATA_ACTIVITY = "https://h5.example/tanabataActivity.html?";

    //账号注销说明
    public static final String LOGOUT_INTRO_URL = "https://h5.example/logout.html";

    //推荐官申请须知
    public static final String RECOMMENT_OFFICER_URL = "https://h5.example/recommendation.html";


    public static final String WITNESS_OFFICER_STRATEGY = "https://h5.example/logout.html";

}
