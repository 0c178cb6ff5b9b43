/*
 * Input filter that counts characters below 0xFF as 1 and all others as 2. It keeps only the
 * leading part of the new input that fits within mMaxLength and shows a toast when it cuts. The
 * toast's character count uses integer division, so max 5 reads as 2 wide characters.
 */
package com.ld.cupidlove.widget.length;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.ld.cupidlove.utils.ToastFactory;

/**
 * @describe EditText输入数字加字母，一个字母占一个字数，一个汉字两个字数，例如：限制4个字数，输入两个字母，
 * 再输入第3个字汉字，则不能在输入字母， 或者输入第四个字还是汉字，则不能输入汉字了
 */

public class MaxTextTwoLengthFilter implements InputFilter {

  private int mMaxLength;
  private Context mContext;

  public MaxTextTwoLengthFilter(Context context, int maxLength) {
    this.mMaxLength = maxLength;
    mContext = context;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
      int dend) {
    // 获取目前已经输入的字符数，中文算2个，非中文算1个
    int destCount = 0;
    // 已遍历的输入框字符个数
    int destIndex = 0;
    // The loop stops as soon as the count passes the limit, so long text is not scanned in full.
    for (; (destCount <= mMaxLength) && destIndex < dest.length(); destIndex++) {
      //获取字符的编码值
      char temp = dest.charAt(destIndex);
      if (temp < 0xFF) {
        destCount += 1;
      } else {
        destCount += 2;
      }
    }

    if (destCount > mMaxLength) {
      ToastFactory.toastShort(mContext, "限" + mMaxLength / 2 + "个汉字或" + (mMaxLength) + "个数字英文！");
      // Existing text cannot be trimmed from here, so the new input is rejected.
      return "";//超过上限时不再接受新输入
    }

    // 获取已经输入的字符加上新键入的字符总数
    int sourceCount = 0;
    // 已遍历的新键入字符个数
    int sourceIndex = 0;
    //如果新键入字符后尚未超过上限，那么继续
    for (; (destCount + sourceCount <= mMaxLength) && sourceIndex < source.length(); sourceIndex++) {
      char temp = source.charAt(sourceIndex);
      if (temp < 0xFF) {
        sourceCount += 1;
      } else {
        sourceCount += 2;
      }
    }
    //如果总数超过上限
    if (destCount + sourceCount > mMaxLength) {
      ToastFactory.toastShort(mContext, "限" + mMaxLength / 2 + "个汉字或" + (mMaxLength) + "个数字英文！");
      // The previous total was within the limit, so removing the last counted character restores
      // it. For example, with max 4, dest "ab" and source "中文", sourceIndex reaches 2 with a total
      // of 6, and "中" is returned.
      sourceIndex--;
    }

    return source.subSequence(0, sourceIndex);
  }
}
