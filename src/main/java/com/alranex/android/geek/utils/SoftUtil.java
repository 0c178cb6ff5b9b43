package com.alranex.android.geek.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class SoftUtil {

    /**
     * Focuses the field and opens the keyboard for it once the field is laid out.
     */
    public static void showInput(Context context, EditText editText) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Posting puts the request behind the work already queued on the view, so it comes after
        // the focus is taken.
        editText.post(() -> manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
    }

    public static void hideInput(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token, and flags 0 ask for no special behaviour.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Closes the keyboard of whatever view has the focus in the activity.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is nothing to close.
        if (view != null) hideInput(activity, view);
    }
}
