/*
 * Input filter that counts every character as 1 and cuts typed or pasted text so the field's whole
 * length stays within mMaxLength, showing a toast when it cuts. It counts all of dest and ignores
 * dstart/dend.
 */
package com.ld.cupidlove.widget.length;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.ld.cupidlove.utils.ToastFactory;

/**
 * @describe EditText输入长度限制，汉字、数字和字母都按1个字数计算，超过限制时不能再输入
 */

public class MaxTextNormalLengthFilter implements InputFilter {

  private int mMaxLength;
  private Context mContext;

  public MaxTextNormalLengthFilter(Context context, int maxLength) {
    this.mMaxLength = maxLength;
    mContext = context;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
      int dend) {

    int destCount = 0;
    // The count stops at mMaxLength + 1, which is enough to tell whether the limit is already
    // exceeded.
    for (int i = 0; destCount <= mMaxLength && i < dest.length(); i++) {
      destCount++;
    }

    if (destCount > mMaxLength) {
      ToastFactory.toastShort(mContext, "限" + mMaxLength + "个字符！");
      // When the existing text already exceeds the limit, the typed text is rejected.
      return "";
    }

    int sourceCount = 0;
    for (int i = 0; (sourceCount + destCount) <= mMaxLength
        && i < source.length(); i++) {
      sourceCount++;
    }

    // The loop overshoots by exactly one, so dropping one character restores the limit. For
    // example, with max 5, dest "abcd" and source "xyz", sourceCount reaches 2, the total is 6,
    // and "x" is returned.
    if (destCount + sourceCount > mMaxLength) {
      ToastFactory.toastShort(mContext, "限" + mMaxLength + "个字符！");
      sourceCount--;
    }
    return source.subSequence(0, sourceCount);
  }
}
