// Stand-in for the SpanBuilder library (com.zrq.spanbuilder, not served by any registry): only the members this app calls.
package com.zrq.spanbuilder;

import android.graphics.Typeface;

public enum TextStyle {
    NORMAL(Typeface.NORMAL), BOLD(Typeface.BOLD), ITALIC(Typeface.ITALIC), BOLD_ITALIC(Typeface.BOLD_ITALIC);

    final int typeface;

    TextStyle(int typeface) {
        this.typeface = typeface;
    }
}
