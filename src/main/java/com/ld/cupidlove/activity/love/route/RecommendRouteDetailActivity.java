/*
 * Shows one recommended route: a header view filled from the route detail, and a two-tab pager
 * with the people on the route and its points. The route id comes from the "ID" extra. initData
 * creates the header inside ll_parent and then fetches the detail. Each successful fetch updates
 * the header, the title and both fragments, but the pager itself is built only on the first one.
 * An operation-success event reloads the detail without a dialog and refreshes the user list.
 */
package com.ld.cupidlove.activity.love.route;

import android.content.ContentValues;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.FrgViewPagerAdapter;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.RouteBo;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.RouteEntity;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.entity.ShapeInfo;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.views.route.RecommendRouteDetailHeadView;
import com.ld.cupidlove.widget.CustomTabLayout;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐路线详情
 */
public class RecommendRouteDetailActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tablayout)
    CustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private RouteEntity routeEntity;
    /**
     * Created in initData before the first request, so every success callback finds it ready to
     * fill.
     */
    RecommendRouteDetailHeadView detailHeadView;

    /**
     * Stays null when the activity is started without extras, and is then passed as-is to both the
     * detail request and the user list.
     */
    private String loveRouteId;

    private RouteDetail_UserListFrg userListFrg;
    private RouteDetail_PointListFrg pointListFrg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_route_detial;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loveRouteId = bundle.getString("ID");
        }

        initRecycleView();
        initRefresh();
    }

    @Override
    public void initData() {
        detailHeadView = new RecommendRouteDetailHeadView(mContext, ll_parent);
        getRouteDetail(true);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    /**
     * Tab titles carry the counts from the first response. For example, pointNum 4 with 3
     * unfinished and 4 finished users gives "一路同行(7)" and "线路见证地(4)".
     */
    private void initViewPageData(int pointNum, int finishNum) {
        List<Fragment> mListFra = new ArrayList<Fragment>();
        List<ScenesTypeEntity> mFrgTitles = new ArrayList<ScenesTypeEntity>();

        // Titles follow the order of mListFra, so index 0 labels the user list and index 1 the
        // point list.
        mFrgTitles.add(new ScenesTypeEntity("1", "一路同行(" + finishNum + ")"));
        mFrgTitles.add(new ScenesTypeEntity("2", "线路见证地(" + pointNum + ")"));

        // Only the user list receives the route id; the point list gets its points later through
        // setData.
        userListFrg = RouteDetail_UserListFrg.newsInstance(loveRouteId);
        mListFra.add(userListFrg);
        pointListFrg = RouteDetail_PointListFrg.newsInstance();
        mListFra.add(pointListFrg);

        FrgViewPagerAdapter adapter = new FrgViewPagerAdapter(getSupportFragmentManager(), mListFra);
        viewpager.setAdapter(adapter);
        tablayout.initViewPager(viewpager);
        tablayout.initTab(mFrgTitles);
        viewpager.setOffscreenPageLimit(mListFra.size());
    }

    /**
     * 获取路线详细
     */
    private void getRouteDetail(boolean isShowDialog) {
        if (isShowDialog) {
            showWaitDialog();
        }

        RouteBo.getRouteDetail(mContext, loveRouteId, new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean data) {
                routeEntity = JSONUtil.getObj(data.getDataString(), RouteEntity.class);

                // A null entity or null shape from parsing would throw here and at the title line.
                // The pages are built once: on a reload (event 10) the pager would find its first
                // fragments again, and new ones would never start.
                if (pointListFrg == null) {
                    initViewPageData(routeEntity.getPointNum(), routeEntity.getUnfinishedUserNum() + routeEntity.getFinishedNum());
                }
                ShapeInfo shapeInfo = routeEntity.getShape();

                // These updates run on every success, including event-triggered reloads, so the
                // header, title and pages show the latest response.
                detailHeadView.setRouteData(routeEntity);
                title.setTitleName(shapeInfo.getName());

                // pointListFrg is the instance the first load's initViewPageData created, so it is
                // never null here.
                pointListFrg.setData(routeEntity.getPoints());
                // Sent on each load, so the user list follows the latest point count.
                userListFrg.setPointNum(routeEntity.getPointNum());

                dismissWaitDialog();
            }

            @Override
            public void onFail(int code, CurrentBean data) {
                dismissWaitDialog();
                // On failure, the header and pages keep the data from the last successful load.
                showToast(data.getErrorMsg());
            }
        });
    }

    @Override
    public void onGetEventBusData(EventBean event) {
        super.onGetEventBusData(event);
        ContentValues values = event.getValues();
        if(values == null){
            return;
        }

        int type = values.getAsInteger("type");
        // Only OPERATE_ROUTE_SUCCESS is handled: the detail reloads without a dialog and the user
        // list refreshes. The null check covers events that arrive before the first response has
        // built the pages.
        if(Integer.valueOf(EventMsgManger.OPERATE_ROUTE_SUCCESS).equals(type)){//刷新数据
            getRouteDetail(false);
            if(userListFrg != null){
                userListFrg.refresh();
            }

        }
    }


}
