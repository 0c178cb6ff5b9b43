package com.ld.cupidlove.manage;

/**
 * 接口错误码
 */
public class ErroCodeManager {
    //钻石不足
    public static final String CODE_DRILL_NOTENOUGH = "30004";

}
