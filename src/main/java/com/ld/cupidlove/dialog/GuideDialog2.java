/*
 * Bottom-anchored, full-width dialog showing a guide layout. Its confirm view only dismisses it,
 * and no other view is wired.
 */
package com.ld.cupidlove.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

public class GuideDialog2 extends GeekDialog {
    @FindViewById(id = R.id.confirm)
    private View confirmTv;

    public GuideDialog2(GeekActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_guide2, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity BOTTOM puts the window at the screen's lower edge, and the WRAP_CONTENT height
        // takes only the space the layout needs.
        setGravity(Gravity.BOTTOM);


        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
