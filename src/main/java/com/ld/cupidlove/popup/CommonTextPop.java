/*
 * A centred popup that shows the text given to its constructor in the pop_common_text layout and
 * closes when its one button is pressed.
 */
package com.ld.cupidlove.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.cupidlove.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shows a longer text, such as a route's introduction, until the user closes it.
 */
@SuppressLint("ViewConstructor")
public class CommonTextPop extends CenterPopupView {

    private String content;

    public CommonTextPop(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_common_text;
    }

    /**
     * The text is kept from the constructor and only put on screen here, where the layout's views
     * are looked up; a null content shows an empty field.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        // The button only dismisses; nothing is reported back to the caller.
        findViewById(R.id.btn_sure).setOnClickListener(v -> dismiss());
    }
}
