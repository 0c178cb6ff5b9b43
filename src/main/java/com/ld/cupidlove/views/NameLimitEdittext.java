/*
 * Filters and length-limits the text on each edit. onTextChanged strips disallowed characters from
 * the current text into filteredText, then afterTextChanged cuts that to mMaxLength weighted units
 * and writes it back when it differs from what was typed. With isChineseTwo set, a character whose
 * UTF-8 form is three bytes weighs two units and any other weighs one; with the flag off every
 * character weighs one. A toast states the limit whenever text is cut.
 */
package com.ld.cupidlove.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.ToastFactory;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 限制输入最大长度的EditText
 */
public class NameLimitEdittext extends AppCompatEditText implements TextWatcher {

    private int mMaxLength;

    private String filteredText;
    /**
     * 是否一个汉字按两个字符计算
     */
    private boolean isChineseTwo;

    private String imputtxt;

    private Context mContext;

    public NameLimitEdittext(Context context) {
        super(context);
        initView(context, null);
    }

    public NameLimitEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NameLimitEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        mContext = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLimitEdittext);

            // Index 1 of the styleable is the length limit, default 8, and index 0 is the two-unit
            // flag, default true; built without attrs, both stay 0 and false until setMaxLength is
            // called.
            mMaxLength = typedArray.getInteger(1, 8);
            isChineseTwo = typedArray.getBoolean(0, true);

            typedArray.recycle();
        }
        addTextChangedListener(this);
    }

    public void setMaxLength(int maxLength) {
        this.mMaxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        imputtxt = getText().toString();

        filteredText = stringFilter(imputtxt);


    }

    @Override
    public void afterTextChanged(Editable editable) {


        if (!TextUtils.isEmpty(filteredText)) {

            String calculatedText = getLimitSubstring(filteredText);

            // setText re-enters these callbacks, so writing only when the result differs from the
            // typed text ends that loop on the second pass; the cursor is then put after the last
            // kept character.
            if (!TextUtils.isEmpty(calculatedText) && !calculatedText.equals(imputtxt)) {
                setText(calculatedText);
                setSelection(calculatedText.length());
            }

        }


    }

    //过滤掉不允许的字符
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 只保留字母、数字、中文和常用标点
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5" +
                "^`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        // The class is negated: each character outside ASCII letters, digits, U+4E00–U+9FA5 and
        // the listed punctuation is removed, spaces included, so 'a b' becomes 'ab'; the result is
        // then trimmed.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 获取限制长度的字段
     *
     * @param text 长度范围为maxLength
     */
    private String getLimitSubstring(String text) {

        int count = 0;
        int length = text.length();

        for (int i = 0; i < length; i++) {

            String substring = text.substring(i, i + 1);
            try {

                if (isChineseTwo) {
                    if (substring.getBytes("utf-8").length == 3) {
                        //三个字节算两个字符
                        count = count + 2;
                    } else {
                        count++;
                    }

                } else {
                    count++;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Example with limit 8 and isChineseTwo set: four CJK characters reach 8, a fifth
            // makes 10 at i = 4, so the first four are returned; the toast halves the limit to
            // give the CJK count.
            if (count > mMaxLength) {

                // 首先大于设置长度，则代表已经超出范围
                ToastFactory.toastShort(mContext, "限" + mMaxLength / 2 + "个汉字或" + mMaxLength + "个数字英文！");

                return text.substring(0, i);
            }
        }
        return text;
    }

}
