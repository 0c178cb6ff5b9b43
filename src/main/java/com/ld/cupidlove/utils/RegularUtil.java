/*
 * Removes square and curly brackets from a string and trims the result.
 */
package com.ld.cupidlove.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularUtil {

    public static String getParenthesesString(String info) {

        // 判断传过来的内容是否为空
        if (TextUtils.isEmpty(info)) {

            return info;

        }


        String str = "[\\[\\]{}]"; // 需要去除中括号和大括号写在这里  例如普通括号为\\(\\)
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(info);

        // Example: " [a]{b} " becomes " ab " after replacement and "ab" after trim. Null or empty
        // input was already returned unchanged.
        return m.replaceAll("").trim();

    }

}
