/*
 * Header for browsing one map route. It shows the route's cover, title, intro, walker count, map
 * image and up to five overlapping avatars, all read from the MapRouteEntity in the host
 * activity's intent extra "DATA". It also offers three filter checkboxes for area, business type
 * and scene, and each opens its own popup as a drop-down under the select bar. Each popup's
 * selection callback saves its part of the shared filter fields, updates its checkbox label, and
 * passes all seven filter values to the FilterListener, so the listener always receives the
 * combined current filter. Dismissing a popup unchecks its checkbox.
 */
package com.ld.cupidlove.views;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.MapRouteEntity;
import com.ld.cupidlove.popup.AreaPopupWindow;
import com.ld.cupidlove.popup.DatePopupWindow;
import com.ld.cupidlove.popup.ScenesPopupWindow;
import com.ld.cupidlove.utils.GlideRoundedCornersTransform;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.ArrayUtil;
import com.alranex.android.geek.utils.Window;
import com.alranex.android.geek.view.CircleImageView;
import com.alranex.android.geek.view.FindViewById;
import com.alranex.android.geek.view.InjectedView;

import java.util.List;

/**
 * 地图线路浏览header
 */
public class RouteHeaderView extends LinearLayout {
    /**
     * The host activity. It supplies the context for the popups and images, and its intent
     * supplies the route entity.
     */
    private GeekActivity mActivity;
    private LayoutInflater mInflater;

    /**
     * This field and the other annotated view fields stay null until InjectedView.init runs in
     * initView.
     */
    @FindViewById(id = R.id.route_layout)
    private View routeLayout;
    @FindViewById(id = R.id.top_layout)
    private View topLayout;
    @FindViewById(id = R.id.top_image_view)
    private ImageView topIv;
    @FindViewById(id = R.id.title)
    private TextView titleTv;
    @FindViewById(id = R.id.intro)
    private TextView introTv;
    @FindViewById(id = R.id.number)
    private TextView walkNumTv;
    @FindViewById(id = R.id.avatar_layout)
    private LinearLayout avatarLayout;
    @FindViewById(id = R.id.map)
    private ImageView mapIv;
    @FindViewById(id = R.id.select_layout)
    private View selectLayout;
    @FindViewById(id = R.id.area)
    private CheckBox areaCb;
    @FindViewById(id = R.id.date)
    private CheckBox dateCb;
    @FindViewById(id = R.id.scenes)
    private CheckBox scenesCb;

    /**
     * Filter state shared by all three selection callbacks. Until a popup reports a choice, its
     * fields keep Java defaults: false or null.
     */
    private boolean sameCity;
    private boolean latitudeLongitude;
    private String cityName;
    private String businessText;
    private String businessId;
    private String sceneText;
    private String sceneId;

    private MapRouteEntity entity;

    private AreaPopupWindow areaPopupWindow;
    private DatePopupWindow datePopupWindow;
    private ScenesPopupWindow scenesPopupWindow;

    private FilterListener filterListener;

    /**
     * Label priority: same-city wins over nearby, and the city name is shown only when both flags
     * are false. The stored fields are updated before the null check on filterListener, so choices
     * made before a listener is attached still reach later reports.
     */
    private AreaPopupWindow.SelectCityListener selectCityListener = new AreaPopupWindow.SelectCityListener() {
        @Override
        public void select(String cityNameI, boolean sameCityI, boolean latitudeLongitudeI) {
            cityName = cityNameI;
            sameCity = sameCityI;
            latitudeLongitude = latitudeLongitudeI;
            if (sameCity) {
                areaCb.setText("同城");
            } else if (latitudeLongitude) {
                areaCb.setText("周边");
            } else {
                areaCb.setText(cityName);
            }
            if (filterListener != null) {
                filterListener.filter(cityName, sameCity, latitudeLongitude, businessText, businessId, sceneText, sceneId);
            }
        }
    };

    /**
     * Records the business type choice and labels the date checkbox with its text, then reports
     * the full filter.
     */
    private DatePopupWindow.SelectBusinessTypeListener selectBusinessTypeListener = new DatePopupWindow.SelectBusinessTypeListener() {
        @Override
        public void select(String businessTextI, String businessIdI) {
            businessText = businessTextI;
            businessId = businessIdI;
            dateCb.setText(businessText);
            if (filterListener != null) {
                filterListener.filter(cityName, sameCity, latitudeLongitude, businessText, businessId, sceneText, sceneId);
            }
        }
    };

    /**
     * Records the scene choice and labels the scenes checkbox with its text, then reports the full
     * filter.
     */
    private ScenesPopupWindow.SelectSceneListener selectSceneListener = new ScenesPopupWindow.SelectSceneListener() {
        @Override
        public void select(String sceneTextI, String sceneIdI) {
            sceneText = sceneTextI;
            sceneId = sceneIdI;
            scenesCb.setText(sceneText);
            if (filterListener != null) {
                filterListener.filter(cityName, sameCity, latitudeLongitude, businessText, businessId, sceneText, sceneId);
            }
        }
    };

    /**
     * Can be set at any time. It receives only the selections made after it is attached, each
     * carrying the full state saved so far.
     */
    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Builds the whole header at once, so the activity's intent must already hold the route entity
     * under "DATA".
     */
    public RouteHeaderView(GeekActivity activity) {
        super(activity);
        initView(activity);
    }

    /**
     * View injection must come first, because the popup dismiss handlers, the click listeners and
     * the data binding below all use the annotated fields.
     */
    private void initView(GeekActivity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        View view = mInflater.inflate(R.layout.view_header_route, this);
        InjectedView.init(this, view);

        areaPopupWindow = new AreaPopupWindow(activity);
        areaPopupWindow.setSelectCityListener(selectCityListener);
        // Unchecking on dismiss keeps the checkbox state matched to whether its popup is open,
        // including when the popup closes by an outside touch.
        areaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                areaCb.setChecked(false);
            }
        });

        datePopupWindow = new DatePopupWindow(activity);
        datePopupWindow.setSelectBusinessTypeListener(selectBusinessTypeListener);
        datePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dateCb.setChecked(false);
            }
        });

        scenesPopupWindow = new ScenesPopupWindow(activity);
        scenesPopupWindow.setSelectSceneListener(selectSceneListener);
        scenesPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                scenesCb.setChecked(false);
            }
        });

        // All three popups anchor to the same select bar with zero offsets, so each one opens in
        // the same place directly under the filters.
        areaCb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPopupWindow.showAsDropDown(selectLayout, 0, 0);
            }
        });

        dateCb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                datePopupWindow.showAsDropDown(selectLayout, 0, 0);
            }
        });

        scenesCb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scenesPopupWindow.showAsDropDown(selectLayout, 0, 0);
            }
        });

        // Read once during construction. A missing extra leaves entity null, and the calls on it
        // just below would then throw.
        entity = (MapRouteEntity) mActivity.getIntent().getSerializableExtra("DATA");

        // Every image path in the entity is relative and gets a fixed base URL prepended.
        GeekBitmap.display(mActivity, topIv, "http://img-bucket.example/" + entity.getInfoBgPic(), true);
        titleTv.setText(entity.getMapTitle());
        introTv.setText(entity.getMapIntro());
        walkNumTv.setText(entity.getWalkNum() + "人走过");

        // Rounds only the top-left and top-right corners of the map image, with a radius of
        // Window.toPx(8). Because it is applied through optionalTransform, Glide skips it for
        // resource types it cannot transform rather than failing the load.
        GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(
                Window.toPx(8), GlideRoundedCornersTransform.CornerType.TOP_LEFT_TOP_RIGHT
        );
        RequestOptions requestOptions = new RequestOptions().optionalTransform(transform);
        GeekBitmap.display(mActivity, mapIv, "http://img-bucket.example/" + entity.getMapPic(), requestOptions);

        String userAvatar = entity.getUserAvatar();
        // userAvatar holds several paths in one string, split by ArrayUtil.strToList. At most the
        // first five become avatars, so seven paths still give five images.
        if (!TextUtils.isEmpty(userAvatar)) {
            List<String> list = ArrayUtil.strToList(userAvatar);
            for (int i = 0; i < list.size() && i < 5; i++) {
                CircleImageView imageView = new CircleImageView(mActivity);
                LayoutParams layoutParams = new LayoutParams(Window.toPx(22), Window.toPx(22));
                // Every avatar after the first gets a negative left margin of Window.toPx(4), so
                // each one overlaps the previous one in a stacked row.
                if (i != 0) {
                    layoutParams.leftMargin = -Window.toPx(4);
                }
                imageView.setLayoutParams(layoutParams);
                GeekBitmap.display(mActivity, imageView, "http://img-bucket.example/" + list.get(i));
                avatarLayout.addView(imageView);
            }
        }
    }

    /**
     * Receives the combined filter after any single popup selection: the city name and the
     * same-city and nearby flags, plus the text and id of both the business type and the scene.
     */
    public interface FilterListener {
        void filter(String cityName, boolean sameCity, boolean latitudeLongitude, String businessText, String businessId, String sceneText, String sceneId);
    }
}
