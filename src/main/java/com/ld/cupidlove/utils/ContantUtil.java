/*
 * Holds the string keys named for two fee settings.
 */
package com.ld.cupidlove.utils;

public class ContantUtil {
    public static final String cash_fee= "love_fee";//提现手续费
    public  static final  String love_fee = "love_fee";//爱情保鸽费

}
