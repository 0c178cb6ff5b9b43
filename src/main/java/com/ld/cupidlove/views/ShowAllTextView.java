package com.ld.cupidlove.views;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开全文的文本: text longer than the line limit is cut at the last allowed line and ends
 * with "...全文". The screen toggles the limit on click and sets the text again.
 */
public class ShowAllTextView extends AppCompatTextView {

    private static final String SHOW_ALL = "...全文";

    /**
     * With the default there is no limit, so nothing is cut until a limit is set.
     */
    private int maxShowLines = Integer.MAX_VALUE;

    // Text of the latest setMyText call; an older posted cut is skipped.
    private CharSequence pendingText;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect at the next setMyText. The text already shown is not cut again here.
     */
    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setMyText(CharSequence text) {
        setText(text);
        pendingText = text;
        // Lines are known only after layout.
        post(() -> {
            if (pendingText != text) return;
            Layout layout = getLayout();
            // A null layout means the view has not been laid out, and the text stays whole.
            if (layout == null || layout.getLineCount() <= maxShowLines) return;
            // Leaves room for the suffix on the last line.
            int end = Math.max(0, layout.getLineEnd(maxShowLines - 1) - SHOW_ALL.length() - 1);
            while (end > 0 && text.charAt(end - 1) == '\n') end--;
            // For example, with maxShowLines 3 and the third line ending at index 120, end is 120
            // - 5 - 1 = 114, less any trailing newlines.
            SpannableStringBuilder builder = new SpannableStringBuilder(text.subSequence(0, end));
            builder.append(SHOW_ALL);
            // The span starts after the three dots, so it covers only "全文".
            builder.setSpan(new ShowAllSpan(getContext(), null), end + 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(builder);
        });
    }
}
