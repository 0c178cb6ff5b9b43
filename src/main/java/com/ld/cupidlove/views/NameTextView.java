/*
 * Shows a nickname cut to at most six width units, where a char below 128 counts one and any other
 * counts two, with '...' appended whenever it is cut.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 昵称显示视图
 */
public class NameTextView extends AppCompatTextView {

    private int maxLength = 6;

    public NameTextView(Context context) {
        super(context);
        init(context);
    }

    public NameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public NameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setNameText(String nickName) {
        setText(getName(nickName));
    }

    private void init(Context context) {

    }

    private String getName(String nickName) {
        if (TextUtils.isEmpty(nickName))
            return nickName;

        int charInt;
        //计算长度最后之和
        int charLength = 0;
        //需要截取的字段的最后一个下标
        int endPosition = 0;

        for (int i = 0; i < nickName.length(); i++) {

            charInt = nickName.charAt(i);
            if (charInt < 128) {
                charLength = charLength + 1;
            } else {
                charLength = charLength + 2;
            }

            // endPosition marks the last char kept: the one where the count reaches exactly 6, or
            // a wide char that jumps it from 5 to 7. Example: 'abcdefg' gives 'abcdef...', while
            // 'a一二三' reaches 7 on 三, so all four chars stay and '...' is still appended.
            if (maxLength == charLength) {
                endPosition = i;
                continue;
            }

            //如果当前是中文，跳出循环时就是中文的下标，但是为了显示效果，应该截取i+1作为作为末尾下标，但是如果当前是截取最后是同一个字母，则未加1
            if (charInt >= 128 && maxLength + 1 == charLength) {
                endPosition = i;
            }

        }


        if (charLength <= maxLength) {
            //如果小于最大值，直接返回
            return nickName;
        } else {
            endPosition = endPosition + 1;
        }

        return nickName.substring(0, endPosition) + "...";
    }
}
