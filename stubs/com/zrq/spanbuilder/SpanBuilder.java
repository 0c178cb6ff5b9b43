// Stand-in for the SpanBuilder library (com.zrq.spanbuilder, not served by any registry): only the members this app calls.
package com.zrq.spanbuilder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Text with one size (sp) and colour over its whole length, to append to a SpannableStringBuilder.
 */
public class SpanBuilder extends SpannableString {

    public SpanBuilder(CharSequence text, int textSizeSp, int color) {
        super(text);
        setSpan(new AbsoluteSizeSpan(textSizeSp, true), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSpan(new ForegroundColorSpan(color), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public SpanBuilder setTextStyle(TextStyle textStyle) {
        setSpan(new StyleSpan(textStyle.typeface), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Makes the whole text clickable with the span, once it is shown in the given TextView.
     */
    public SpanBuilder setClick(TextView textView, ClickableSpan clickableSpan) {
        setSpan(clickableSpan, 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
