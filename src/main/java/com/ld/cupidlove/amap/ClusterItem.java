package com.ld.cupidlove.amap;

import com.amap.api.maps.model.LatLng;

/**
 * @description: ClusterItem interface must be implemented by custom cluster items.
 */
public interface ClusterItem {

    /**
     * Returns the LatLng position of this item on the map.
     */
    public LatLng getPosition();


}
