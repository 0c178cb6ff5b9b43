package com.ld.cupidlove.utils;

import java.util.regex.Pattern;

/**
 * Input checks for the account screens. Callers trim the text before passing it in.
 */
public class JudgeUtil {

    /**
     * Mainland mobile numbers: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Shortest password the app accepts.
     */
    private static final int PASSWORD_MIN_LENGTH = 6;

    /**
     * Null and "" both count as empty.
     */
    public static boolean isNull(String str) {
        // "  " is not empty, which is why callers trim first.
        return str == null || str.length() == 0;
    }

    public static boolean isPhone(String phone) {
        // A number with spaces, dashes or a "+86" prefix does not match.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * True when the password is too short to be accepted ("密码不能少于6位"), false when its
     * length is fine.
     */
    public static boolean isPass(String password) {
        return password == null || password.length() < PASSWORD_MIN_LENGTH;
    }
}
