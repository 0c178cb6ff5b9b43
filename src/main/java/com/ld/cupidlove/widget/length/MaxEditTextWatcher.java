package com.ld.cupidlove.widget.length;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Caps an input at maxLength and, when a counter view is given, shows "count/maxLength" in it as
 * the user types. Type 0 counts every char as 1 (MaxTextNormalLengthFilter); any other type
 * counts a Chinese char as 2 (MaxTextTwoLengthFilter). Both toast when the limit is hit.
 */
public class MaxEditTextWatcher implements TextWatcher {

    public static final int TYPE_NORMAL = 0;

    private int type;
    private int maxLength;
    private TextView tvCount;

    public MaxEditTextWatcher(int type, int maxLength, Context context, EditText editText) {
        this(type, maxLength, context, editText, null);
    }

    public MaxEditTextWatcher(int type, int maxLength, Context context, EditText editText, TextView tvCount) {
        this.type = type;
        this.maxLength = maxLength;
        this.tvCount = tvCount;
        // setFilters replaces every filter the field had, including a maxLength set in the layout.
        // The length limit then comes only from this filter.
        InputFilter filter = type == TYPE_NORMAL
                ? new MaxTextNormalLengthFilter(context, maxLength)
                : new MaxTextTwoLengthFilter(context, maxLength);
        editText.setFilters(new InputFilter[]{filter});
        // Shows the count of any text already in the field at once. The caller must still add this
        // watcher to the field for the count to follow typing.
        showCount(editText.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        showCount(s);
    }

    private void showCount(CharSequence text) {
        if (tvCount == null) {
            return;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            // Chars below 0xFF count 1, all others 2. In two-length mode "ab中" counts 4 and shows
            // as "4/20" for a limit of 20.
            count += (type == TYPE_NORMAL || text.charAt(i) < 0xFF) ? 1 : 2;
        }
        tvCount.setText(count + "/" + maxLength);
    }
}
