/*
 * Offers a bottom sheet with ID card, passport and cancel options. All three share one click
 * listener, which dismisses the dialog first. Cancel only closes it; the other two pass a code to
 * the listener when one is set.
 */
package com.ld.cupidlove.dialog;

import android.view.Gravity;
import android.view.View;

import com.ld.cupidlove.R;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.view.FindViewById;

/**
 * Asks which document the identity photos show: 1 for an ID card, 2 for a passport.
 */
public class PhotoDialog extends GeekDialog {

    @FindViewById(id = R.id.id_card)
    private View idCardTv;
    @FindViewById(id = R.id.passport)
    private View passportTv;
    @FindViewById(id = R.id.cancel)
    private View cancelTv;
    private SureListener sureListener;

    public PhotoDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_photo, -1, -2);
        setGravity(Gravity.BOTTOM);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (v != cancelTv && sureListener != null) {
                    // Any view other than cancel and idCardTv that reaches this point is
                    // passportTv, so it reports 2.
                    sureListener.onSure(v == idCardTv ? 1 : 2);
                }
            }
        };
        idCardTv.setOnClickListener(clickListener);
        passportTv.setOnClickListener(clickListener);
        cancelTv.setOnClickListener(clickListener);
    }

    /**
     * Returns this so the call can be chained, as in new
     * PhotoDialog(activity).setSureListener(listener).
     */
    public PhotoDialog setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public interface SureListener {
        void onSure(int which);
    }
}
