/*
 * Holds compile-time constants: the channel-package flag, the Umeng statistics key, and the WeChat
 * app id and secret.
 */
package com.ld.cupidlove.manage;

public class ParmasConfigManager {

    public static final boolean IS_CHANNEL_PACKAGE = true;//是否是渠道包 友盟统计用

    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";//友盟统计的key

    public static final String WX_APPID = "YOUR_WX_APPID";   //微信APP的 appid

    public static final String WX_APPSECRET = "YOUR_WX_APPSECRET";   //微信APP的 secretkey

}
