/*
 * Attaches the map view, two image buttons and the closed-map layout from an inflated view to
 * PunchMapFragment's fields, and later detaches them. Each lookup is by id and by expected class,
 * so a view that is missing or of the wrong type fails at bind time, and the error names the
 * quoted field.
 */
package com.ld.cupidlove.activity.love.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.ld.cupidlove.R;

public class PunchMapFragment_ViewBinding implements Unbinder {
  private PunchMapFragment target;

  @UiThread
  public PunchMapFragment_ViewBinding(PunchMapFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.ivMyLocation = Utils.findRequiredViewAsType(source, R.id.iv_myLocation, "field 'ivMyLocation'", ImageView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_fullScreen, "field 'ivFullScreen'", ImageView.class);
    target.ll_unOpenMap = Utils.findRequiredViewAsType(source, R.id.ll_unOpenMap, "field 'll_unOpenMap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchMapFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw here rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ivMyLocation = null;
    target.ivFullScreen = null;
    target.ll_unOpenMap = null;
  }
}
