/*
 * Binds the profile screen's views into MyInfoActivity and sends clicks on the four rows to it.
 * The constructor fills the four text and title fields, then gives each row a listener that calls
 * onViewClicked with the clicked view, so that method tells the rows apart by view id. The row
 * views are kept in fields so that unbind can take their listeners off later. Each binding object
 * serves one bind and one unbind.
 */
package com.ld.cupidlove.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

/**
 * ButterKnife binding for MyInfoActivity: fills the profile fields and routes the four row clicks to
 * onViewClicked.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View lauoytTwoView;

  private View lauoytThreeView;

  private View lauoytFourView;

  private View lauoytOneView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // An activity without its own root view is bound from its window's decor view, which holds the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing from the layout or the view has
    // another type. The quoted description names the field in that error.
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvIds = Utils.findRequiredViewAsType(source, R.id.tv_ids, "field 'tvIds'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lauoyt_two, "method 'onViewClicked'");
    lauoytTwoView = view;
    // A DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // run again after the first one. A double tap therefore opens a row only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lauoyt_three, "method 'onViewClicked'");
    lauoytThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lauoyt_four, "method 'onViewClicked'");
    lauoytFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lauoyt_one, "method 'onViewClicked'");
    lauoytOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNames = null;
    target.tvIds = null;
    target.tv_sex = null;
    target.titleLayout = null;

    // Taking the listeners off the views drops their references to the activity, so a view that
    // outlives the screen does not keep it alive.
    lauoytTwoView.setOnClickListener(null);
    lauoytTwoView = null;
    lauoytThreeView.setOnClickListener(null);
    lauoytThreeView = null;
    lauoytFourView.setOnClickListener(null);
    lauoytFourView = null;
    lauoytOneView.setOnClickListener(null);
    lauoytOneView = null;
  }
}
