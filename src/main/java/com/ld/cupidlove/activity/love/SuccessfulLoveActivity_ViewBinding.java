/*
 * Implements ButterKnife's Unbinder for SuccessfulLoveActivity. The constructors look up its six
 * @BindView fields by id under a root view. unbind nulls those fields and the stored target.
 */
package com.ld.cupidlove.activity.love;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class SuccessfulLoveActivity_ViewBinding implements Unbinder {
    private SuccessfulLoveActivity target;

    @UiThread
    public SuccessfulLoveActivity_ViewBinding(SuccessfulLoveActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessfulLoveActivity_ViewBinding(SuccessfulLoveActivity target, View source) {
        this.target = target;

        // The findRequired calls throw when an id is absent, and the typed ones also throw when
        // the view is not a TextView; the quoted text names the field in that error.
        target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.messageOneTv = Utils.findRequiredViewAsType(source, R.id.message_one, "field 'messageOneTv'", TextView.class);
        target.messageTwoTv = Utils.findRequiredViewAsType(source, R.id.message_two, "field 'messageTwoTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.messageThreeTv = Utils.findRequiredViewAsType(source, R.id.message_three, "field 'messageThreeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessfulLoveActivity target = this.target;
        // unbind may run only once, because the first call clears the target and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.messageOneTv = null;
        target.messageTwoTv = null;
        target.numTv = null;
        target.nameTv = null;
        target.messageThreeTv = null;
    }
}
