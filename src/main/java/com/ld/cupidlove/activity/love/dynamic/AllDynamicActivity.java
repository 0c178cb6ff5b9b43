/*
 * Shows all dynamics as tabbed pages. It reads an optional map point ID from the launching intent
 * and fetches the scene types. It then puts a "全部" tab first and builds one AllDynamicFrg per tab,
 * passing the tab's value and the point ID. The fragments go into a ViewPager that is wired to the
 * CustomTabLayout. loveMapPointId is set in initView and read only when the tab request succeeds.
 * The title's right button opens MyDynamicActivity.
 */
package com.ld.cupidlove.activity.love.dynamic;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.adapter.FrgViewPagerAdapter;
import com.ld.cupidlove.bo.MapBo;
import com.ld.cupidlove.bo.NetResultCallBack;
import com.ld.cupidlove.entity.ScenesTypeEntity;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.CustomTabLayout;
import com.alranex.android.geek.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有的动态
 */
public class AllDynamicActivity extends NewBaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tablayout)
    CustomTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    //场景点ID（如果所有动态是查坐标点的才有）
    private String loveMapPointId;

    @Override
    public void initView() {
        // Without a "pointId" extra, loveMapPointId stays null and every page's fragment gets
        // null.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loveMapPointId = extras.getString("pointId");
        }
        title.setTitleButtonOnClickListener(new TitleBar.TitleButtonOnClickListener() {
            @Override
            public void LeftButtonOnClick(View view) {
                finish();
            }

            @Override
            public void RightButtonOnClick(View view) {
                startActivity(MyDynamicActivity.class, null);
            }
        });
    }

    @Override
    public void initData() {
        getPointsTabList();
    }

    /**
     * 获取动态顶部列表
     */
    private void getPointsTabList() {
        // The dialog shown here is dismissed in both the success and failure callbacks.
        showWaitDialog();
        MapBo.getPointsTab(new NetResultCallBack() {
            @Override
            public void onSuccess(int code, CurrentBean volleyResultBo) {
                final List<ScenesTypeEntity> scenesTypeEntities = JSONUtil.getListObj(volleyResultBo.getDataString(), ScenesTypeEntity.class);
                final List<Fragment> fragments = new ArrayList<>();
                final ScenesTypeEntity tab = new ScenesTypeEntity();
                tab.setText("全部");
                tab.setVal("");
                // Inserting at index 0 keeps the "全部" tab first, so tab i and fragment i stay
                // aligned; that page receives an empty scene value.
                scenesTypeEntities.add(0, tab);
                for (int i = 0; i < scenesTypeEntities.size(); i++) {
                    fragments.add(AllDynamicFrg.newsInstance(scenesTypeEntities.get(i).getVal(), loveMapPointId));
                }
                viewpager.setAdapter(new FrgViewPagerAdapter(getSupportFragmentManager(), fragments));
                tablayout.initViewPager(viewpager);
                tablayout.initTab(scenesTypeEntities);
                // The limit equals the page count, so every page, once created, is kept alive when
                // the user switches tabs.
                viewpager.setOffscreenPageLimit(fragments.size());
                dismissWaitDialog();
            }

            @Override
            public void onFail(int code, CurrentBean volleyResultBo) {
                showToast(volleyResultBo.getErrorMsg());
                dismissWaitDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the title, tablayout and viewpager IDs bound above.
        return R.layout.activity_everyone_play;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Light status bar mode is applied after the base class has set up the status bar.
        DecorViewUtil.setStatusBarLightMode(mActivity);
    }
}
