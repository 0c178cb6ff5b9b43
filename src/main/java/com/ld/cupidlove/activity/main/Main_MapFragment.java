/*
 * Runs the map tab. It shows the current city, a pager of scene pages that each host a
 * PunchMapFragment, a scrolling notice of recent dynamics, the user's avatar, and point and route
 * summaries. initView wires the navigation clicks, and initData requests the notice list and the
 * profile. onLazyLoad starts location when GPS is on and always requests the scene list, which
 * builds the pages. Each page reports its point counts back through a listener that fills the
 * shared summary views. Event-bus messages toggle a full-screen layout and push a newly chosen
 * city to the pages held in frgList.
 */
package com.ld.cupidlove.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseFragment;
import com.ld.cupidlove.activity.love.dynamic.AllDynamicActivity;
import com.ld.cupidlove.activity.love.foot.MyFootMarkActivity;
import com.ld.cupidlove.activity.love.map.CityFilterActivity;
import com.ld.cupidlove.activity.love.map.LoveMapPunchAddressActivity;
import com.ld.cupidlove.activity.love.map.PointSearchListActivity;
import com.ld.cupidlove.activity.love.map.PunchMapFragment;
import com.ld.cupidlove.activity.love.route.LoveRouteMainActivity;
import com.ld.cupidlove.activity.user.achievement.MyAchievementActivity;
import com.ld.cupidlove.adapter.FrgViewPagerAdapter;
import com.ld.cupidlove.adapter.PuntchPointNoticeAdapter;
import com.ld.cupidlove.bo.LoveBo;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.callback.OnLocationInfoListener;
import com.ld.cupidlove.entity.DynamicEntity;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.entity.RouteEntity;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.entity.UserInfo;
import com.ld.cupidlove.manage.EventMsgManger;
import com.ld.cupidlove.manage.LocationUtils;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.BigDecimalUtil;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.views.VerticalScrollNoticeView;
import com.ld.cupidlove.widget.CustomTabLayout;
import com.alranex.android.geek.bitmap.GeekBitmap;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.utils.PermissionUtils;
import com.alranex.android.geek.view.CircleImageView;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

import java.util.ArrayList;
import java.util.List;

public class Main_MapFragment extends BaseFragment {
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tablayout)
    CustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_news)
    ViewGroup rlNews;
    @BindView(R.id.iv_puntch)
    ImageView iv_puntch;
    @BindView(R.id.noticeView)
    VerticalScrollNoticeView noticeView;
    @BindView(R.id.iv_myfoot)
    ImageView ivMyFoot;
    @BindView(R.id.tv_markNum)
    TextView tv_markNum;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_puntchCount)
    TextView tvPuntchCount;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_routeInfo)
    TextView tvRouteInfo;
    @BindView(R.id.rl_route)
    RelativeLayout rlRoute;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.rl_MyAchievement)
    RelativeLayout rlMyAchievement;

    /**
     * Holds one PunchMapFragment per shown scene tab, in tab order. It stays null until the scene
     * request succeeds, and the city-change event walks it to flag every page.
     */
    private List<Fragment> frgList;
    /**
     * Becomes true once the notice view has an adapter, so onResume restarts scrolling only when
     * there is content to scroll.
     */
    private boolean isSetAdapter;

    /**
     * Package-level factory with no arguments, so every instance starts with the same empty state.
     */
    static Main_MapFragment newsInstance() {
        return new Main_MapFragment();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_main_map;
    }

    @Override
    protected void initView() {
        iv_puntch.setOnClickListener(v -> {
            startActivity(LoveMapPunchAddressActivity.class, null);
        });
        ivMyFoot.setOnClickListener(v -> {
            startActivity(MyFootMarkActivity.class, null);
        });

        tvLocation.setOnClickListener(v -> {
            // Request code 1 is used for the city picker; onActivityResult below only handles
            // RRQUEST_GPSCODE, so the picked city arrives through the type 5 event instead.
            startActivityForResult(CityFilterActivity.class, null, 1);
        });

        llDetail.setOnClickListener(v -> {
            startActivity(AllDynamicActivity.class, null);
        });
        rlRoute.setOnClickListener(v -> {
            startActivity(LoveRouteMainActivity.class, null);
        });
        rlMyAchievement.setOnClickListener(v -> {
            startActivity(MyAchievementActivity.class, null);
        });

        ClickUtils.viewClick(iv_search, v -> {
            startActivity(PointSearchListActivity.class, null);

        });

        // setOnClickListener makes a view clickable, so this call has to come after it to take
        // effect. While the view stays unclickable, the achievement listener above does not fire.
        rlMyAchievement.setClickable(false);

        Log.e("fragment_main_map", "fragment_main_map");
    }

    @Override
    protected void initData() {
        // Both requests are issued here one after the other, and each callback updates only its
        // own views.
        setMarqueeInfo();
        showUserInfo();


    }


    @Override
    public void onLazyLoad() {
        // Location starts only when GPS is on; otherwise the city label shows a hint and waits for
        // the user to pick a city. The scene tabs load in both cases because nothing in them waits
        // on the location result here.
        if (LocationUtils.checkGps(mActivity)) {
            startLocation();
            Log.e("开启定位", "------开启定位-----");
        } else {
            tvLocation.setHint("选择城市");
            Log.e("开启定位", "------未开启定位-----");
        }
        getPointsTabList();
    }

    /**
     * 设置路线信息
     */
    private void setRouteInfo(String routeName, int allUserNum, int hasFinishNum) {
        Log.e("Main_MapFragment", "设置路线信息routeName------" + new Gson().toJson(routeName));
        Log.e("Main_MapFragment", "设置路线信息allUserNum------" + new Gson().toJson(allUserNum));
        Log.e("Main_MapFragment", "设置路线信息hasFinishNum------" + new Gson().toJson(hasFinishNum));

        // Builds one styled line at size 12 with only the leading label in bold. For example,
        // routeName "A", allUserNum 30 and hasFinishNum 4 give 爱情路线   30人正在走"A"路线，4人已走完, with both
        // counts in textRedColor and the rest in textcoloe3.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int size = 12;
        builder.append(new SpanBuilder("爱情路线   ", size, mActivity.getResources().getColor(R.color.textcoloe3)).setTextStyle(TextStyle.BOLD))
                .append(new SpanBuilder(String.valueOf(allUserNum), size, mActivity.getResources().getColor(R.color.textRedColor)))
                .append(new SpanBuilder("人正在走" + "\"" + routeName + "\"" + "路线，", size, mActivity.getResources().getColor(R.color.textcoloe3)))
                .append(new SpanBuilder(String.valueOf(hasFinishNum), size, mActivity.getResources().getColor(R.color.textRedColor)))
                .append(new SpanBuilder("人已走完", size, mActivity.getResources().getColor(R.color.textcoloe3)));
        tvRouteInfo.setText(builder);

    }

    private void showUserInfo() {
        // A response whose isSuccess is false changes nothing. An empty avatar URL falls back to
        // the bundled boy image instead of loading from the network.
        UserBo.getInfo(new NewResultCallBack() {
            @Override
            public void onResultSuccess(int resCode, CurrentBean currentBean) {
                if (!currentBean.isSuccess()) return;
                // The data payload is turned into text and parsed as UserInfo JSON.
                UserInfo userInfo = JSONUtil.getObj(String.valueOf(currentBean.getData()), UserInfo.class);
                String avatar = userInfo.getAvatar();

                Log.e("Main_MapFragment", "個人信息----userInfo-----" + new Gson().toJson(userInfo));


                if (!TextUtils.isEmpty(avatar)) {
                    GeekBitmap.display(mActivity, ivAvatar, userInfo.getAvatar());

                } else {
                    ivAvatar.setImageResource(R.mipmap.boy);

                }
            }
        });
    }

    /**
     * 获取打卡点适合场景
     */
    private void getPointsTabList() {
        // Success builds the pager from the scene list. Failure only shows the server's error
        // message and leaves the pager without an adapter.
        MapBo.getPointsTab(new NetResultCallBack() {
            @Override
            public void onSuccess(int resCode, CurrentBean currentBean) {
                initViewPageData(currentBean);
                Log.e("Main_MapFragment", "获取打卡点适合场景currentBean--------------" + new Gson().toJson(currentBean));

            }

            @Override
            public void onFail(int resCode, CurrentBean currentBean) {
                showtoast(currentBean.getErrorMsg());
            }
        });
    }

    /**
     * 初始化viewpage
     */
    private void initViewPageData(CurrentBean currentBean) {
        // Only the first five scenes get pages. For example, seven scenes become five pages for
        // entries 0 to 4, three scenes become three pages, and an empty list yields an adapter
        // with no pages.
        List<ScenesTypeEntity> scenesTagList = JSONUtil.getListObj(currentBean.getDataString(), ScenesTypeEntity.class);
        frgList = new ArrayList<>();
        List<ScenesTypeEntity> tagList = new ArrayList<>();
        Log.e("Main_MapFragment", "scenesTagList--------------" + new Gson().toJson(scenesTagList));

        //超过5个按5个来
        if (scenesTagList.size() > 5) {
            for (int i = 0; i < 5; i++) {
                tagList.add(scenesTagList.get(i));
            }
        } else {
            tagList.addAll(scenesTagList);
        }
        Log.e("Main_MapFragment", "tagList--------------" + tagList.size());
        //根据分类获取数据
        for (int i = 0; i < tagList.size(); i++) {
            // Each page receives its scene value and its index, which equals its position in the
            // pager.
            PunchMapFragment punchFragment = PunchMapFragment.newsInstance(tagList.get(i).getVal(), i);

            //获取地址数量
            punchFragment.setGetMapPointsListener((mapPointsResponse) -> {
                // The listener can fire after unbind has nulled the views, so a null tv_markNum
                // skips the update; a null response is ignored as well.
                if (mapPointsResponse == null || tv_markNum == null) return;
                tv_markNum.setText(String.valueOf(mapPointsResponse.getLoveMapPointMarkUserNum()));

                String str;
                if (mapPointsResponse.getUserPointMarkNum() > 0) {
                    // %s takes the raw count and the ratio after BigDecimalUtil, while %% prints a
                    // literal percent sign. A count of 12 with a converted ratio of 80 reads
                    // 太棒了！你已走过12个点,超越80%的用户.
                    str = String.format("太棒了！你已走过%s个点,超越%s%%的用户", mapPointsResponse.getUserPointMarkNum(), BigDecimalUtil.getIntergerByBigDecimal(mapPointsResponse.getUserPointMarkExceedRatio()));
                } else {
                    str = "恭喜您已经开启了美好的真爱之旅！";
                }
                tvPuntchCount.setText(str);
                RouteEntity loveRoute = mapPointsResponse.getLoveRoute();
                if (loveRoute != null) {
                    // The unfinished user count fills the first number of the route line, and the
                    // finished count fills the second.
                    setRouteInfo(loveRoute.getRouteName(), loveRoute.getUnfinishedUserNum(), loveRoute.getFinishedNum());
                    rlRoute.setVisibility(View.VISIBLE);
                } else {
                    rlRoute.setVisibility(View.VISIBLE);
                }
            });
            frgList.add(punchFragment);
        }
        // Using getChildFragmentManager ties the pages' lifetime to this fragment rather than to
        // the activity.
        FrgViewPagerAdapter adapter = new FrgViewPagerAdapter(getChildFragmentManager(), frgList);
        viewpager.setAdapter(adapter);
        tablayout.initViewPager(viewpager);
        tablayout.initTab(scenesTagList);
        // The offscreen limit equals the page count, so all pages (at most five) stay created
        // while the user swipes between tabs.
        viewpager.setOffscreenPageLimit(frgList.size());
    }

    /**
     * 设置跑马灯信息
     */
    private void setMarqueeInfo() {
        // On success the notice view gets an adapter and starts scrolling; failure only shows the
        // server's error message.
        LoveBo.getRollDynamicsList("", 50, new NetResultCallBack() {
            @Override
            public void onSuccess(int resCode, CurrentBean currentBean) {
                List<DynamicEntity> list = JSONUtil.getListObj(currentBean.getDataString(), DynamicEntity.class);
                Log.e("Main_MapFragment", "获取滚动动态-------------" + new Gson().toJson(currentBean));
                Log.e("Main_MapFragment", "获取滚动动态------list.size() -------" + list.size());
                // An empty list hides the notice area and leaves isSetAdapter unchanged, so
                // onResume will not start scrolling.
                if (list.size() > 0) {
                    PuntchPointNoticeAdapter puntchPointNoticeAdapter = new PuntchPointNoticeAdapter(list, mActivity);
                    noticeView.setAdapter(puntchPointNoticeAdapter);
                    isSetAdapter = true;
                    // stop is called before start, so any scroll begun by an earlier response is
                    // halted before the new adapter's scroll begins.
                    noticeView.stop();
                    noticeView.start();
                    noticeView.setVisibility(View.VISIBLE);
                } else {
                    noticeView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(int resCode, CurrentBean currentBean) {
                showtoast(currentBean.getErrorMsg());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("MapLifecycle", "onPause");
        // Scrolling stops whenever the fragment pauses, whether or not an adapter was set.
        noticeView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MapLifecycle", "onResume");
        if (isSetAdapter)
            noticeView.start();
    }

    private void startLocation() {
        // Each location result writes the reported city into the location label. A failure calls
        // this method again, so a fresh request is started from the same place.
        LocationUtils.getInstance().startLocationMap(mActivity, new OnLocationInfoListener() {
            @Override
            public void onLocationInfo(AMapLocation aMapLocation) {
                String city = aMapLocation.getCity();
                tvLocation.setText(city);

                Log.e("开启定位", "定位权限获取----定位权限获取----------onLocationInfo------------");

            }

            @Override
            public void onFail() {
                startLocation();
                Log.e("开启定位", "定位权限获取----定位权限获取----------onFail------------");

            }
        });
    }

    @Override
    public void onGetEventBusData(EventBean eventBean) {
        // Events without values are ignored. The integer "type" value picks the branch, and any
        // other type falls through with no effect.
        ContentValues values = eventBean.getValues();
        if (values == null) return;
        int msgcode = values.getAsInteger("type");
        if (EventMsgManger.IS_MAP_SCREEN == msgcode) {
            String isFullScreen = values.getAsString("isFullScreen");
            // Only the string "1" enters full screen; any other value, including a missing one,
            // restores the title, notice and route bars. The rlTitle null check covers events that
            // arrive after unbind, which clears all three views together.
            if ("1".equals(isFullScreen)) {
//                全屏
                if (rlTitle != null) {
                    rlTitle.setVisibility(View.GONE);
                    rlNews.setVisibility(View.GONE);
                    rlRoute.setVisibility(View.GONE);
                }
            } else {
                if (rlTitle != null) {
                    rlTitle.setVisibility(View.VISIBLE);
                    rlNews.setVisibility(View.VISIBLE);
                    rlRoute.setVisibility(View.VISIBLE);
                }

            }
        } else if (EventMsgManger.SELECT_CITYNAME == msgcode) {
            Log.e("Main_MapFragment", "去选择城市");
//            现在选中城市
            String SELECTED_CITY_NAME = values.getAsString("SELECTED_CITY_NAME");
            // An empty city name or an unbound location label leaves the label and the pages
            // unchanged.
            if (!TextUtils.isEmpty(SELECTED_CITY_NAME) && tvLocation != null) {
                tvLocation.setText(SELECTED_CITY_NAME);
                // Every page gets isChangeCity set, but only the page on screen reloads now.
                // frgList is null-checked because this event can arrive before the scene tabs have
                // loaded.
                int currentItem = viewpager.getCurrentItem();
                //打点页面
                for (int i = 0; frgList != null && i < frgList.size(); i++) {
                    PunchMapFragment punchFragment = (PunchMapFragment) frgList.get(i);
                    punchFragment.isChangeCity = true;
                    if (i == currentItem) {
                        // After every receiver has the event, so the page reads the city its own
                        // handler stores.
                        handler.post(punchFragment::onReload);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RRQUEST_GPSCODE is the request code this fragment expects back after the GPS settings
        // screen is shown.
        if (requestCode == LocationUtils.RRQUEST_GPSCODE) {
            // GPS is checked again on return, because the user may leave the settings screen
            // without turning it on.
            if (LocationUtils.isOpenGps(mActivity)) {
                startLocation();
                Log.e("开启定位", "------------定位权限获取");
            } else {
                showtoast(getResources().getString(R.string.no_open_gps_tips));
            }
        }
    }


    /**
     * 查看是否开启定位
     */
    public void checkLocPermission() {
        Log.e("开启定位", "定位权限获取");
        // The result callback is empty, so this only triggers the fine-location check; nothing in
        // this fragment reacts to the outcome.
        PermissionUtils.getInstance().checkPermissionMap(mActivity, (requestCode, permissions) -> {
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

/*************************************声明周期测试**********************************************/


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This override and the lifecycle overrides below only add log lines; inflation and all
        // other work stay in the base classes.
        Log.e("MapLifecycle", "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.e("MapLifecycle", "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MapLifecycle", "onCreate");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("MapLifecycle", "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("MapLifecycle", "onStart");
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.e("MapLifecycle", "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("MapLifecycle", "onDestroyView");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("MapLifecycle", "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("MapLifecycle", "onDetach");
    }
}
