/*
 * Shows the order success layout, which OrderDetailActivity opens after receipt is confirmed, with
 * a white, light-mode status bar.
 */
package com.ld.cupidlove.activity.user.order;

import android.os.Build;
import android.os.Bundle;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.utils.DecorViewUtil;

//订单成功页
public class OrderSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_order);
        init();
    }

    private void init() {
        // Status bar styling is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
    }
}
