/*
 * Shows a static confirmation layout with a light status bar after certification info is
 * submitted; it loads no data and sets up no click handling.
 */
package com.ld.cupidlove.activity.recommendofficer;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.NewBaseActivity;

/**
 * 提交认证信息成功
 */
public class CommitCertificationSuccessActivity extends NewBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_certification_success;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setStatusBarLightMode();
    }
}
