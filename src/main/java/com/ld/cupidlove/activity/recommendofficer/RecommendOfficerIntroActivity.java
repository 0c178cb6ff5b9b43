package com.ld.cupidlove.activity.recommendofficer;

import android.view.View;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.utils.ClickUtils;
import com.alranex.android.geek.view.FindViewById;

/**
 * 城市推荐官介绍: what a recommend officer does, and the way on to the application.
 * ApplyRecommendOfficerActivity closes this screen once the application is paid.
 */
public class RecommendOfficerIntroActivity extends NewBaseActivity {

    @FindViewById(id = R.id.btn_apply)
    private View btnApply;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_officer_intro;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    @Override
    public void initView() {
        // Opened with no extras. This screen stays underneath so the application screen can close
        // it after payment.
        ClickUtils.viewClick(btnApply, view -> startActivity(ApplyRecommendOfficerActivity.class, null));
    }

    @Override
    public void initData() {

    }
}
