/*
 * Connects the result screen's four annotated view fields to the views with matching ids in its
 * window, and clears them on unbind. The one-argument constructor searches the activity's decor
 * view, and each lookup fails if the id is missing or the view is of another type. unbind clears
 * the activity reference before the fields, so calling it twice throws.
 */
package com.ld.cupidlove.activity.love.lock;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;

public class LoveLockPaySuccessActivity_ViewBinding implements Unbinder {

    private LoveLockPaySuccessActivity target;

    @UiThread
    public LoveLockPaySuccessActivity_ViewBinding(LoveLockPaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoveLockPaySuccessActivity_ViewBinding(LoveLockPaySuccessActivity target, View source) {
        this.target = target;

        // ll_parent is the container that getLoveLockDetail fills once the detail arrives.
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.btnShareLove = Utils.findRequiredViewAsType(source, R.id.btn_shareLove, "field 'btnShareLove'", SelectorView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoveLockPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_parent = null;
        target.title = null;
        target.btnShareLove = null;
        target.btnShare = null;
    }
}
