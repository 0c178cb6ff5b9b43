package com.ld.cupidlove.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a name by width: a Chinese (or any non-Latin) char counts 2 and a letter or digit 1, so a
 * limit of 16 allows 8 Chinese chars or 16 letters. Typed text that does not fit is cut.
 */
public class NameLengthFilter implements InputFilter {

    private int maxLength;

    public NameLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The part of dest that the new text replaces does not count.
        int count = 0;
        for (int i = 0; i < dest.length(); i++) {
            if (i < dstart || i >= dend) {
                count += charLength(dest.charAt(i));
            }
        }
        int keep = start;
        // Stops at the first char that does not fit, so later, narrower chars are dropped too.
        while (keep < end && count + charLength(source.charAt(keep)) <= maxLength) {
            count += charLength(source.charAt(keep));
            keep++;
        }
        // Returning null keeps the typed text as it is.
        if (keep == end) {
            return null;
        }
        // When the text already fills the limit, this is empty and nothing is inserted.
        return source.subSequence(start, keep);
    }

    private static int charLength(char c) {
        // Chars below 0xFF count 1. That includes Latin-1 letters, not only ASCII.
        return c < 0xFF ? 1 : 2;
    }
}
