/*
 * ButterKnife binding for the article screen: it assigns the six annotated views by id from a root
 * view and clears them on unbind.
 */
package com.ld.cupidlove.activity.artical;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class ArticalDetailActivity_ViewBinding implements Unbinder {
    private ArticalDetailActivity target;

    @UiThread
    public ArticalDetailActivity_ViewBinding(ArticalDetailActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticalDetailActivity_ViewBinding(ArticalDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name is used in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tvReadNum'", TextView.class);
        target.ivCoverImage = Utils.findRequiredViewAsType(source, R.id.iv_coverImage, "field 'ivCoverImage'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tv_sourse = Utils.findRequiredViewAsType(source, R.id.tv_sourse, "field 'tv_sourse'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticalDetailActivity target = this.target;
        // A second unbind call fails here, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvReadNum = null;
        target.ivCoverImage = null;
        target.tvContent = null;
        target.tv_sourse = null;
    }
}
