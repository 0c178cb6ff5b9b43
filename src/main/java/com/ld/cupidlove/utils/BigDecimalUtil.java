/*
 * Turns numeric strings, doubles and floats into display text with two or four decimal places,
 * with or without comma grouping, and also trims trailing zeros, rounds half-up with zero padding
 * and truncates to whole numbers. Each fixed-place formatter first asks getPointsNum how many
 * characters follow the first dot. If that already equals the target count, the input is returned
 * untouched; otherwise it is parsed into a BigDecimal and passed to a DecimalFormat pattern. When
 * parsing fails, the catch returns the input as text, and numFormatUp relies on autoAppend0 to
 * restore the zeros its pattern drops.
 */
package com.ld.cupidlove.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BigDecimalUtil {
    private static int DEF_DIV_SCALE = 4;

    /**
     * 格式化字符串类型的数字
     * @param values：
     * @return String
     */
    public static String decimalDownAndFormat(String values) {
        try {
            int pointsNum = getPointsNum(values);
            // Input that already has exactly two fraction digits skips formatting, so "12345.67"
            // gets no comma while "1234.5" becomes "1,234.50".
            if (pointsNum != 2) {
                if (TextUtils.isEmpty(values) || "null".equals(values)) {
                    return "";
                }
                // Text that is not a number throws NumberFormatException here and the catch
                // returns it unchanged; a null input throws earlier inside getPointsNum, so null
                // comes back.
                BigDecimal bigDecimal = new BigDecimal(values);
                //设置#意味只显示有意义的零,即不显示小数点后面无意义的零
                //0就是永远都显示那么些0,就算没有那些0
                //格式化后的就是string
                return new DecimalFormat(",##0.00").format(bigDecimal);
            } else {
                return values;
            }
        } catch (Exception e) {
        }
        return values;
    }

    /**
     * 格式化double类型的数字
     * @param value：
     * @return String
     */
    public static String decimalDownAndFormat(double value) {
        try {
            // value + "" uses Double.toString, so 1.25 is returned as "1.25" while 1.5 goes on to
            // be formatted as "1.50".
            int pointsNum = getPointsNum(value + "");
            if (pointsNum != 2) {
                if (TextUtils.isEmpty(value + "")) {
                    return "0.00";
                }
                // new BigDecimal(double) keeps the exact binary value, so 0.1 is read as
                // 0.1000000000000000055..., and DecimalFormat's default HALF_EVEN rounding then
                // gives "0.10".
                BigDecimal bigDecimal = new BigDecimal(value);
                //设置#意味只显示有意义的零,即不显示小数点后面无意义的零
                //0就是永远都显示那么些0,就算没有那些0
                //格式化后的就是string
                return new DecimalFormat(",##0.00").format(bigDecimal);
            } else {
                return value + "";
            }
        } catch (Exception e) {
        }
        return value + "";
    }   /**
     * 格式化字符串类型的数字
     * @param values：
     * @return String
     */
    public static String decimalFormat(String values) {
        try {
            int pointsNum = getPointsNum(values);
            // Same flow as the two-place version but keyed on four fraction digits, and empty or
            // "null" text gives "0.0000" instead of an empty string.
            if (pointsNum != 4) {
                if (TextUtils.isEmpty(values) || "null".equals(values)) {
                    return "0.0000";
                }
                BigDecimal bigDecimal = new BigDecimal(values);
                //设置#意味只显示有意义的零,即不显示小数点后面无意义的零
                //0就是永远都显示那么些0,就算没有那些0
                //格式化后的就是string
                return new DecimalFormat(",##0.0000").format(bigDecimal);
            } else {
                return values;
            }
        } catch (Exception e) {
        }
        return values;
    }

    /**
     * 格式化double类型的数字
     * @param value：
     * @return String
     */
    public static String decimalFormat(double value) {
        try {
            int pointsNum = getPointsNum(value + "");
            // Double.toString uses exponent form for large values, and "1.0E10" has four
            // characters after the dot, so it is returned as is.
            if (pointsNum != 4) {
                if (TextUtils.isEmpty(value + "")) {
                    return "0.0000";
                }
                BigDecimal bigDecimal = new BigDecimal(value);
                //设置#意味只显示有意义的零,即不显示小数点后面无意义的零
                //0就是永远都显示那么些0,就算没有那些0
                //格式化后的就是string
                return new DecimalFormat(",##0.0000").format(bigDecimal);
            } else {
                return value + "";
            }
        } catch (Exception e) {
        }
        return value + "";
    }
    /**
     * 格式化字符串类型的数字
     * @param values：
     * @return String
     */
    public static String decimalFormats(String values) {
        try {
            int pointsNum = getPointsNum(values);
            if (pointsNum != 4) {
                if (TextUtils.isEmpty(values) || "null".equals(values)) {
                    return "0.0000";
                }
                BigDecimal bigDecimal = new BigDecimal(values);
                //设置#意味只显示有意义的零,即不显示小数点后面无意义的零
                //0就是永远都显示那么些0,就算没有那些0
                //格式化后的就是string
                return new DecimalFormat("##0.0000").format(bigDecimal);
            } else {
                return values;
            }
        } catch (Exception e) {
        }
        return values;
    }

    /**
     * 格式化double类型的数字
     * @param value：
     * @return String
     */
    public static String decimalDownAndFormats(double value) {
        try {
            int pointsNum = getPointsNum(value + "");
            if (pointsNum != 2) {
                if (TextUtils.isEmpty(value + "")) {
                    return "0.00";
                }
                BigDecimal bigDecimal = new BigDecimal(value);
                //设置#意味只显示有意义的零,即不显示小数点后面无意义的零
                //0就是永远都显示那么些0,就算没有那些0
                //格式化后的就是string
                return new DecimalFormat("##0.00").format(bigDecimal);
            } else {
                return value + "";
            }
        } catch (Exception e) {
        }
        return value + "";
    }
    /**
     * 格式化字符串类型的数字
     * @param values：
     * @return String
     */
    public static String decimalDownAndFormats(String values) {
        // This check runs before the try, so both null and "" give "0"; the literal text "null"
        // fails in the BigDecimal constructor instead and comes back as "null".
        if (TextUtils.isEmpty(values)) {
            return "0";
        }
        try {
            int pointsNum = getPointsNum(values + "");
            if (pointsNum != 2) {
                if (TextUtils.isEmpty(values + "")) {
                    return "0.00";
                }
                BigDecimal bigDecimal = new BigDecimal(values);
                //设置#意味只显示有意义的零,即不显示小数点后面无意义的零
                //0就是永远都显示那么些0,就算没有那些0
                //格式化后的就是string
                return new DecimalFormat("##0.00").format(bigDecimal);
            } else {
                return values + "";
            }
        } catch (Exception e) {
        }
        return values + "";
    }

    /**
     * 格式化double类型的数字
     * @param value：
     * @return String
     */
    public static String decimalFormats(double value) {
        try {
            int pointsNum = getPointsNum(value + "");
            if (pointsNum != 4) {
                if (TextUtils.isEmpty(value + "")) {
                    return "";
                }
                BigDecimal bigDecimal = new BigDecimal(value);
                //设置#意味只显示有意义的零,即不显示小数点后面无意义的零
                //0就是永远都显示那么些0,就算没有那些0
                //格式化后的就是string
                return new DecimalFormat("##0.0000").format(bigDecimal);
            } else {
                return value + "";
            }
        } catch (Exception e) {
        }
        return value + "";
    }

    /**
     * 格式化两位小数
     * @param value
     * @return
     */
    public static String decimalTwoFormats(float value) {
        try {
            int pointsNum = getPointsNum(value + "");
            if (pointsNum != 2) {
                if (TextUtils.isEmpty(value + "")) {
                    return "";
                }
                // The float is widened to double, so 0.1f is read as 0.100000001490116...; its
                // text "0.1" has one fraction digit, so the result is "0.10".
                BigDecimal bigDecimal = new BigDecimal(value);
                //设置#意味只显示有意义的零,即不显示小数点后面无意义的零
                //0就是永远都显示那么些0,就算没有那些0
                //格式化后的就是string
                return new DecimalFormat("##0.00").format(bigDecimal);
            } else {
                return value + "";
            }
        } catch (Exception e) {
        }
        return value + "";
    }


    /**
     * Counts the characters after the first dot: in "12.5" the dot is at index 2 of length 4,
     * giving 4 - 2 - 1 = 1. Text without a dot gives 0.
     */
    private static int getPointsNum(String values) {
        if (values.contains(".")) {
            int d = values.indexOf(".");
            return values.length() - d - 1;
        } else {
            return 0;
        }
    }

    /**
     * 去掉小数点后面的0
     * @param str：
     * @return String
     */
    public static String rvZeroAndDot(String str) {
        try {
            if (TextUtils.isEmpty(str)) return "";

            // Trimming runs only when a dot appears after the first character, so "100" and ".50"
            // are left alone. The first regex removes the whole run of trailing zeros ("12.500"
            // becomes "12.5"), and a dot left at the end is then dropped, so "3.000" ends as "3".
            if (str.indexOf(".") > 0) {
                //正则表达
                str = str.replaceAll("0+?$", "");
                //去掉小数后面全部为零末尾可能留下个“.”号
                str = str.replaceAll("[.]$", "");
            }
            return str;
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * 格式化款项类的数字,四舍五入并补足小数位
     */
    public static String numFormatUp(Double value, int... arithNum) {
        // Locale.US fixes the decimal separator to the dot that autoAppend0 searches for. The
        // pattern shows at most two fraction digits, no grouping and no trailing zeros.
        DecimalFormat format = new DecimalFormat("#####.##", new DecimalFormatSymbols(Locale.US));
        int num = arithNum.length == 0 ? 2 : arithNum[0];
        // The value goes through its string form and is rounded half-up to num places, 2 by
        // default, so 2.345 becomes 2.35. A null Double becomes "null" and throws
        // NumberFormatException.
        final BigDecimal bigDecimal = new BigDecimal(value + "").setScale(num, BigDecimal.ROUND_HALF_UP);
        // A rounded value of 2.50 formats as "2.5", and autoAppend0 pads it back to "2.50".
        String s = autoAppend0(format.format(bigDecimal.doubleValue()), num);
        return s;
    }


    /**
     * 小数位数不足时末尾补零
     */
    private static String autoAppend0(String value, int arithNum) {
        if (!value.contains(".")) {
            value += ".";
        }
        // Loops while fewer than arithNum characters follow the dot: for "2.5" and 2, the test 1
        // >= 3 - 2 holds and one zero is added, then 1 >= 4 - 2 fails.
        while (value.indexOf(".") >= value.length() - arithNum) {
            value += "0";
        }
        return value;
    }


    /**
     * get integer value
     * @param d
     * @return
     */
    public static String getIntergerByBigDecimal(BigDecimal d) {
        // ROUND_DOWN truncates toward zero, so 2.7 gives "2" and -2.7 gives "-2".
        return d.setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
    }
}
