/*
 * Marks up to nine points of a route on its row, setting each point's name and a visited or
 * unvisited icon according to whether it is marked. The row's nine name views and nine icon views
 * are first gathered into two parallel lists, so index i in each belongs to the same point.
 */
package com.ld.cupidlove.adapter.route.databind;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.PunchAddressEntity;
import com.ld.cupidlove.entity.RouteEntity;

import java.util.ArrayList;
import java.util.List;

public class RouteStyleBindImpl implements OnRouteBindListener{

    /**
     * Filled by addView; a new instance starts empty, which keeps each bind's lists at exactly
     * nine entries.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private List<ImageView> imageViewList = new ArrayList<>();

    @Override
    public void startBindRouteData(Context context, BaseViewHolder helper, RouteEntity routeEntity) {
        // Must run before the loop, which reads the views by index from these lists.
        addView(helper);
        List<PunchAddressEntity> pointList = routeEntity.getPoints();
        // Points beyond the nine views are not shown.
        for (int i = 0; i < Math.min(pointList.size(), textViewList.size()); i++) {
            // With 12 points the bound is min(12, 9) = 9, so point i goes to tv_pointName(i+1) and
            // iv_point(i+1).
            PunchAddressEntity pointEntity = pointList.get(i);
            TextView textView = textViewList.get(i);
            ImageView imageView = imageViewList.get(i);
            if(textView != null){
                if(pointEntity.isMarked()){
                    imageView.setImageResource(R.mipmap.icon_route_point_hasgo);
                } else {
                    imageView.setImageResource(R.mipmap.icon_route_point_ungo);
                }
                textView.setText(pointEntity.getPointName());

            }
        }

    }

    /**
     * Looks up the row's nine name views and nine icon views in order and appends them to the
     * lists, so list order matches point order.
     */
    private void addView(BaseViewHolder helper){
        textViewList.add(helper.getView(R.id.tv_pointName1));
        textViewList.add(helper.getView(R.id.tv_pointName2));
        textViewList.add(helper.getView(R.id.tv_pointName3));
        textViewList.add(helper.getView(R.id.tv_pointName4));
        textViewList.add(helper.getView(R.id.tv_pointName5));
        textViewList.add(helper.getView(R.id.tv_pointName6));
        textViewList.add(helper.getView(R.id.tv_pointName7));
        textViewList.add(helper.getView(R.id.tv_pointName8));
        textViewList.add(helper.getView(R.id.tv_pointName9));

        imageViewList.add(helper.getView(R.id.iv_point1));
        imageViewList.add(helper.getView(R.id.iv_point2));
        imageViewList.add(helper.getView(R.id.iv_point3));
        imageViewList.add(helper.getView(R.id.iv_point4));
        imageViewList.add(helper.getView(R.id.iv_point5));
        imageViewList.add(helper.getView(R.id.iv_point6));
        imageViewList.add(helper.getView(R.id.iv_point7));
        imageViewList.add(helper.getView(R.id.iv_point8));
        imageViewList.add(helper.getView(R.id.iv_point9));

    }
}
