/*
 * Text helpers for the UI. They build strings with an inline icon, fix up image URLs, convert
 * full-width characters, enforce a weighted character limit on input, strip whitespace, measure
 * text width and format the distance between two map points. The icon methods share one pattern:
 * value1, two spaces and value2 are joined, and a VerticalImageSpan replaces the first of the two
 * spaces. The icon then sits between the parts, centred vertically on the text. The other methods
 * are independent and keep no state.
 */
package com.ld.cupidlove.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.ld.cupidlove.R;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {


    /**
     * Puts the red icon between value1 and value2. For example, "A" and "B" give "A  B" with the
     * icon over index 1, leaving one space before "B".
     */
    public static void setCbitRed(Context mContext, TextView v, String value1, String value2) {
        CharSequence value = value1 + "  " + value2;
        SpannableString spannableString = new SpannableString(value);

        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_cbbit_red);
        // ImageSpan draws with the drawable's bounds, so they are set to its minimum size here;
        // with the default empty bounds the icon would take no space.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span, value1.length(), value1.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(spannableString);
    }

    /**
     * Same layout as setCbitRed, with the white icon.
     */
    public static void setCbitWhite(Context mContext, TextView v, String value1, String value2) {
        CharSequence value = value1 + "  " + value2;
        SpannableString spannableString = new SpannableString(value);

        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_cbbit_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span, value1.length(), value1.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(spannableString);
    }

    /**
     * Same layout with any drawable resource id, passed as style.
     */
    public static void setDrawbleText(Context mContext, TextView v, String value1, String value2, int style) {
        CharSequence value = value1 + "  " + value2;
        SpannableString spannableString = new SpannableString(value);

        Drawable drawable = mContext.getResources().getDrawable(style);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span, value1.length(), value1.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(spannableString);
    }

    /**
     * Returns the spanned text instead of setting it. The string concatenation turns both
     * CharSequences into plain text, so any spans already on value1 or value2 are lost.
     */
    public static SpannableString getDrawableSpannbleString(Context mContext, CharSequence value1, CharSequence value2, int style) {
        CharSequence value = value1 + "  " + value2;
        SpannableString spannableString = new SpannableString(value);

        Drawable drawable = mContext.getResources().getDrawable(style);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span, value1.length(), value1.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * String-typed twin of getDrawableSpannbleString.
     */
    public static SpannableString getDrawableText(Context mContext, String value1, String value2, int style) {
        CharSequence value = value1 + "  " + value2;
        SpannableString spannableString = new SpannableString(value);

        Drawable drawable = mContext.getResources().getDrawable(style);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span, value1.length(), value1.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 防止云平台url添加错误，处理下
     *
     * @param url
     * @return
     */
    public static String getRealUrl(String url) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains("")) {
            url = url.replace("", "");
        }

        // Any value containing "http" anywhere is taken as a full URL. Other values are taken as a
        // path and prefixed with the fixed image host.
        if (!url.contains("https") && !url.contains("http")) {
            return "http://images.example/" + url;
        } else {
            return url;
        }

    }

    /**
     * 防止云平台url添加错误，处理下
     *
     * @param url
     * @return
     */
    public static String getRealPicThumbUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // Same rule as getRealUrl, without the replace step.
        if (!url.contains("https") && !url.contains("http")) {
            return "http://images.example/" + url;
        } else {
            return url;
        }

    }

    /**
     * True whenever the text contains "http"; where it appears in the string is not checked.
     */
    public static boolean isLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("https") || url.contains("http");
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The full-width space 12288 becomes the ASCII space 32.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Chars from 65281 to 65374 shift down by 65248 onto 33 to 126; for example, 65296
            // becomes 48. Every other char is left as it is.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


    /**
     * 获取限制的个数 汉字中英，并在mNumView上显示已输入的个数
     *
     * @param mContext
     * @param content
     * @param chartLimit
     * @param isCn       是否中文
     * @return 超出限制时返回截取后的字符串，否则返回空字符串
     */
    public static String getLimitSubstring(Context mContext, String content, int chartLimit, boolean isCn, TextView mNumView) {
        String temp;
        int tempNum = 0;
        final int len = content.length();
        for (int i = 0; i < len; i++) {
            // Each UTF-16 unit is weighed. With isCn, a unit that takes 3 bytes in UTF-8 counts 2
            // and any other unit counts 1; without isCn, every unit counts 1.
            temp = content.substring(i, i + 1);
            if (isCn) {
                try {
                    if (temp.getBytes("utf-8").length == 3) {
                        // 中文
                        tempNum = tempNum + 2;
                    } else {
                        // 英文
                        tempNum++;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                tempNum += 1;
            }
            // Example: limit 4, isCn, "ab中文". The running totals are 1, 2 and 4, then 6 at i=3, so
            // "ab中" is returned and the counter shows 4/4. Text within the limit returns "", which
            // callers must read as "no truncation". Empty content leaves mNumView untouched.
            if (tempNum > chartLimit) {
                ToastFactory.toastShort(mContext, "限" + chartLimit / 2 + "个汉字或" + chartLimit + "个数字英文！");
                mNumView.setText(String.format("%s/%s", chartLimit, chartLimit));
                return content.substring(0, i);
            }
            // The counter updates after every accepted unit, so it ends at the full weight of the
            // text.
            mNumView.setText(String.format("%s/%s", tempNum, chartLimit));
        }
        return "";
    }
    /**
     * 获取限制的个数 汉字中英
     *
     * @param mContext
     * @param content
     * @param chartLimit
     * @param isCn       是否中文
     * @return 超出限制时返回截取后的字符串，否则返回空字符串
     */
    public static String getLimitSubstring(Context mContext, String content, int chartLimit, boolean isCn) {
        String temp;
        int tempNum = 0;
        final int len = content.length();
        for (int i = 0; i < len; i++) {
            temp = content.substring(i, i + 1);
            if (isCn) {
                try {
                    if (temp.getBytes("utf-8").length == 3) {
                        // 中文
                        tempNum = tempNum + 2;
                    } else {
                        // 英文
                        tempNum++;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                tempNum += 1;
            }
            // Same weighing as the overload above, but without a counter view; only the toast text
            // depends on isCn.
            if (tempNum > chartLimit) {
                if (isCn) {
                    ToastFactory.toastShort(mContext, "限" + chartLimit / 2 + "个汉字或" + chartLimit + "个数字英文！");
                } else {
                    ToastFactory.toastShort(mContext, "限" + chartLimit + "个汉字");
                }
                return content.substring(0, i);
            }
        }
        return "";
    }

    /**
     * 计算字符串绘制所需的宽度
     *
     * @param paint
     * @param str   指定的字符串
     * @return 字符串的宽度
     */
    public static int getTheTextNeedWidth(Paint paint, String str) {
        int iRet = 0;
        // getTextWidths fills in one width per char.
        float[] widths = new float[str.length()];
        paint.getTextWidths(str, widths);
        for (float value : widths) {
            // The compound assignment casts back to int at every step, so fractions are dropped
            // along the way: widths 2.6 and 2.6 give 2, then 4, not 5.
            iRet += value;
        }
        return iRet;
    }


    /**
     * 去掉字符串中的空白字符
     */
    public static String replaceBlank(String str) {

        String dest = "";

        if (str != null) {

            // \s* matches every run of whitespace, so spaces inside the text are removed too, not
            // only those at the ends; null input yields "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");

            Matcher m = p.matcher(str);

            dest = m.replaceAll("");

        }

        return dest;

    }

    public static String getEdittextValue(TextView editText) {
        // Trims first, then strips interior whitespace; blank input gives "".
        String value = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(value)) {

            return replaceBlank(value);
        }
        return "";
    }

    public static String getNoBlankValue(String value) {
        if (!TextUtils.isEmpty(value)) {

            return replaceBlank(value);
        }
        return "";
    }

    /**
     * 计算两点之间距离
     *
     * @param start
     * @param end
     * @return
     */
    public static String getDistance(LatLng start, LatLng end) {
        // The distance is treated as metres, as the m and km suffixes below assume.
        float distance = AMapUtils.calculateLineDistance(start, end);
        if (distance >= 1000) {
            // Gives kilometres to one decimal: 1534 gives round(15.34) = 15, then 1.5, which is
            // passed to BigDecimalUtil.numFormatUp with 1.
            return String.format("%skm", BigDecimalUtil.numFormatUp(Math.round((double) distance / 100.0) / 10.0, 1));
        } else {
            // String.valueOf of a float under 1000 contains a point, so the text before it is the
            // whole metres: 523.7 gives "523m" and 0 gives "0m".
            String value = String.valueOf(distance);
            int index = value.indexOf(".");
            return String.format("%sm", value.substring(0, index));
        }

    }
}
