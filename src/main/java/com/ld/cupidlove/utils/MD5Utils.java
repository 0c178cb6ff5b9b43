/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters.
 */
package com.ld.cupidlove.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    // 返回小写十六进制形式的摘要
    public static String MD5(String sourceStr){
        String resultStr = "";
        try {
            // getBytes uses the platform default charset, so the same text gives the same hash
            // only where that charset matches.
            byte[] tmp = sourceStr.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(tmp);
            byte[] digestBytes = md.digest();
            int bitmSize = 256;// 有符号字节转为无符号值
            StringBuffer hashKeyBf = new StringBuffer("");
            for(int i = 0; i < digestBytes.length; i++) {
                int v = digestBytes[i];
                // Java bytes are signed, so adding 256 maps -16 to 240, written "f0"; values below
                // 16 get a leading zero, so 5 becomes "05" and each byte takes two characters.
                if (v < 0) v += bitmSize;
                if (v < 16) hashKeyBf.append("0");
                hashKeyBf.append(Integer.toHexString(v));
            }
            resultStr = hashKeyBf.toString();
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
        }
        // If MD5 is unavailable, the exception is printed and the initial value is returned
        // instead of a digest.
        return resultStr;
    }
}
