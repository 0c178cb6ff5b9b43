/*
 * Reports either an AMapLocation result or a failure without details.
 */
package com.ld.cupidlove.callback;

import com.amap.api.location.AMapLocation;

public interface OnLocationInfoListener {

   void onLocationInfo(AMapLocation amapLocation);

    void onFail();
}
