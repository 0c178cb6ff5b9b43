/*
 * Success page after a point is submitted. One button opens a fresh recommendation form and the
 * other opens the user's recommendation list. Both finish this page, so going back never returns
 * here.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;

/**
 * 打卡点发布成功页
 */
public class PubRecommendSuccessActivity extends NewBaseActivity {


    @BindView(R.id.btn_recommend)
    Button btnRecommend;
    @BindView(R.id.btn_read)
    DefaultBtnStyleView btn_read;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pub_recommend_point_success;
    }

    @Override
    public void initView() {
        ClickUtils.viewClick(btnRecommend, clickListener);
        ClickUtils.viewClick(btn_read, clickListener);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    /**
     * Dispatches on view id between the two buttons bound in initView.
     */
    ClickUtils.OnClickListener clickListener = (view) -> {
        switch (view.getId()) {
            case R.id.btn_recommend:
                startActivity(PubRecommendPointActivity.class, null);
                finish();
                break;
            case R.id.btn_read:
                startActivity(MyRecommendActivity.class, null);
                finish();
                break;
        }
    };
}
