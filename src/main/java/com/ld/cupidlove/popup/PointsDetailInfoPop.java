/*
 * Bottom sheet showing one point entity: opening hours, phone, full address, a cover image and an
 * HTML introduction. initPopupContent looks up the views, then bindData fills them and wires the
 * call, navigate and close actions. At the same time a location request runs and stores the user's
 * position in a field. The navigate action reads that field when tapped and passes it to
 * DialogManager's map selection popup.
 */
package com.ld.cupidlove.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.PointsDetailEntity;
import com.ld.cupidlove.manage.DialogManager;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.utils.AppUtils;
import com.ld.cupidlove.utils.DisplayUtil;
import com.ld.cupidlove.utils.GlideUtil;
import com.ld.cupidlove.utils.StringUtils;
import com.ld.cupidlove.widget.MImageWrapGetter;
import com.lxj.xpopup.core.BottomPopupView;
import com.yalantis.ucrop.util.ScreenUtils;

/**
 * The lint warning is suppressed because the only constructor also takes the entity, so the view
 * is built from code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class PointsDetailInfoPop extends BottomPopupView {

    private TextView tv_time,tv_phone,tv_address,tv_conent,tv_location,tv_call;
    private ImageView iv_image;

    private FrameLayout fl_close;

    private Context mContext;

    private PointsDetailEntity pointsDetailEntity;

    private AMapLocation aMapLocation;

    public PointsDetailInfoPop(@NonNull Context context, PointsDetailEntity pointsDetailEntity) {
        super(context);
        this.mContext = context;
        this.pointsDetailEntity = pointsDetailEntity;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        fl_close = findViewById(R.id.fl_close);
        tv_time = findViewById(R.id.tv_time);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address = findViewById(R.id.tv_address);
        iv_image = findViewById(R.id.iv_image);
        tv_conent = findViewById(R.id.tv_conent);
        tv_location = findViewById(R.id.tv_location);
        tv_call = findViewById(R.id.tv_call);

        // This runs after all the lookups because bindData writes to every view field.
        bindData();


    }

    private void bindData() {

        tv_time.setText(pointsDetailEntity.getBusinessHours());
        tv_phone.setText(pointsDetailEntity.getTelNo());
        // The four parts are joined with no separator, and String.format prints any null part as
        // the text null.
        tv_address.setText(String.format("%s%s%s%s",pointsDetailEntity.getProvince(),pointsDetailEntity.getCity(),pointsDetailEntity.getDistrict(),pointsDetailEntity.getAddress()));

        // The image width is the screen width minus 28dp. The HTML image getter below uses the
        // same width, so inline images match the cover.
        GlideUtil.showRoundImageWidthRatio(mContext, StringUtils.getRealUrl(pointsDetailEntity.getCoverImage()), iv_image, ScreenUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 28f), 8, null);

        tv_conent.setText(Html.fromHtml(pointsDetailEntity.getPointIntr(), new MImageWrapGetter(tv_conent, mContext, ScreenUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 28f), 8), null));

        tv_call.setOnClickListener(v -> AppUtils.call(mContext,pointsDetailEntity.getTelNo()));

        // aMapLocation is read at tap time, so it is still null if the location callback has not
        // arrived yet.
        tv_location.setOnClickListener(v -> DialogManager.getInstance().showMapSelectPop(mContext,pointsDetailEntity.getLatitude(),pointsDetailEntity.getLongitude(),pointsDetailEntity.getAddress(),aMapLocation));

        // The lambda parameter shadows the field, which is why the assignment needs an explicit
        // this.
        LocationUtils.getInstance().startLocation(mContext, aMapLocation -> this.aMapLocation = aMapLocation);

        fl_close.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_points_detail_info;
    }

}
