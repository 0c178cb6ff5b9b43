/*
 * Fills the activity's five view fields with views looked up by ID under a root view, by default
 * the window's decor view, and unbind clears them. Lookups happen once, in the constructor.
 */
package com.ld.cupidlove.activity.love.lock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.SelectorView;
import com.ld.cupidlove.views.TitleBar;

public class LoveLockInputNameActivity_ViewBinding implements Unbinder {
    private LoveLockInputNameActivity target;

    @UiThread
    public LoveLockInputNameActivity_ViewBinding(LoveLockInputNameActivity target) {
        // Uses the decor view so views anywhere in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoveLockInputNameActivity_ViewBinding(LoveLockInputNameActivity target,
                                                 View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws when an ID is absent or the view has a
        // different type, naming the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TitleBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'",
                EditText.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'",
                SelectorView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'",
                BubbleTextView.class);
        target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoveLockInputNameActivity target = this.target;
        // unbind works only once; a second call throws, because target was cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding no longer refers to the activity.
        this.target = null;

        target.title = null;
        target.etName = null;
        target.btnSure = null;
        target.tvTips = null;
        target.iv_edit = null;
    }
}
