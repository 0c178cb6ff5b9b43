/*
 * Finds the five views of the city filter layout (list, dialog text, side bar, search box and
 * close icon) and stores them in the fields of CityFilterActivity. Unbind sets them back to null
 * and may be called only once.
 */
package com.ld.cupidlove.activity.love.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;

public class CityFilterActivity_ViewBinding implements Unbinder {
  private CityFilterActivity target;

  @UiThread
  public CityFilterActivity_ViewBinding(CityFilterActivity target) {
    // Binds against the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityFilterActivity_ViewBinding(CityFilterActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, and the error names the
    // field.
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.rv_sidrbar = Utils.findRequiredViewAsType(source, R.id.rv_sidrbar, "field 'rv_sidrbar'", RecyclerView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", EditText.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.sortListView = null;
    target.dialog = null;
    target.rv_sidrbar = null;
    target.mClearEditText = null;
    target.iv_close = null;
  }
}
