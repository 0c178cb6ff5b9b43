/*
 * Binds MyFoot_MapStyleFrg's map view and three button views from a root view passed in by the
 * caller, and clears them in unbind. Each lookup throws if the id is missing or the view has the
 * wrong type. unbind nulls the fields and throws if called a second time.
 */
package com.ld.cupidlove.activity.love.foot;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ld.cupidlove.R;

public class MyFoot_MapStyleFrg_ViewBinding implements Unbinder {
  private MyFoot_MapStyleFrg target;

  @UiThread
  public MyFoot_MapStyleFrg_ViewBinding(MyFoot_MapStyleFrg target, View source) {
    this.target = target;

    // The map field must be bound before the fragment's onActivityCreated, which calls
    // mapView.onCreate.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.ivMyLocation = Utils.findRequiredViewAsType(source, R.id.iv_myLocation, "field 'ivMyLocation'", ImageView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_fullScreen, "field 'ivFullScreen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFoot_MapStyleFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ivSwitch = null;
    target.ivMyLocation = null;
    target.ivFullScreen = null;
  }
}
