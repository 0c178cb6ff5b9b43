package com.alranex.android.geek.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.utils.Window;

/**
 * The loading dialog shown while a request runs: a spinner on a dark rounded square that a tap
 * outside does not close.
 */
public class WaitDialog extends GeekDialog {

    public WaitDialog(GeekActivity activity) {
        super(activity);
        FrameLayout box = new FrameLayout(activity);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(Window.toPx(8));
        box.setBackground(background);
        int padding = Window.toPx(20);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(activity));
        setContentView(box);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Creates a wait dialog and shows it.
     */
    public static WaitDialog show(GeekActivity activity) {
        WaitDialog dialog = new WaitDialog(activity);
        dialog.show();
        return dialog;
    }
}
