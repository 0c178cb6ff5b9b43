/*
 * Renders map POI search results as rows, each showing the distance from a stored current
 * position, the point's title and a composed full address. convert reads currentLatlng for every
 * row, so setCurrentLatlng should be called before rows are bound.
 */
package com.ld.cupidlove.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.utils.StringUtils;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * Null until setCurrentLatlng is called; it is passed unchanged to StringUtils.getDistance.
     */
    private LatLng currentLatlng;

    public AddressListAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.adapter_address_list_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiItem poiItem) {
        LatLonPoint point = poiItem.getLatLonPoint();
        String distance = StringUtils.getDistance(currentLatlng, new LatLng(point.getLatitude(), point.getLongitude()));
        helper.setText(R.id.tv_distance, distance);
        helper.setText(R.id.tv_pointName, poiItem.getTitle());
        // When the district name equals the snippet, the title replaces the snippet so the
        // district is not written twice. For example, adName "A" with snippet "A" gives province +
        // city + "A" + title.
        boolean s = poiItem.getAdName().equals(poiItem.getSnippet());
        String snippet = s ? poiItem.getTitle() : poiItem.getSnippet();
        String address = String.format("%s%s%s%s", poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName(), snippet);
        helper.setText(R.id.tv_detaiAddress, address);
    }

    /**
     * Only stores the position. Rows that are already bound keep their old distance until the
     * adapter rebinds them.
     */
    public void setCurrentLatlng(LatLng currentLatlng) {
        this.currentLatlng = currentLatlng;
    }
}
