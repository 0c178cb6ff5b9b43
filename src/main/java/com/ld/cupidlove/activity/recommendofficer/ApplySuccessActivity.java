/*
 * Shown after a successful application. It offers two next steps, each of which opens another
 * screen and closes this one.
 */
package com.ld.cupidlove.activity.recommendofficer;

import android.widget.Button;

import butterknife.BindView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;
import com.ld.cupidlove.activity.recommendofficer.edit.CompleteInfoActivity;
import com.ld.cupidlove.utils.ClickUtils;
import com.ld.cupidlove.views.DefaultBtnStyleView;

/**
 * 申请成功界面
 */
public class ApplySuccessActivity extends NewBaseActivity {
    @BindView(R.id.btn_recommend)
    Button btnRecommend;
    @BindView(R.id.btn_completeInfo)
    DefaultBtnStyleView btnCompleteInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_success;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ClickUtils.viewClick(btnRecommend, clickListener);
        ClickUtils.viewClick(btnCompleteInfo, clickListener);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }

    ClickUtils.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.btn_completeInfo:
                // Finishing here means back from the info screen does not return to this page.
                startActivity(CompleteInfoActivity.class, null);
                finish();
                break;

            case R.id.btn_recommend:
                // Goes to the screen for publishing a recommendation point and closes this page,
                // just like the other button.
                startActivity(PubRecommendPointActivity.class, null);
                finish();
                break;
        }
    };
}
