/*
 * Shows the result screen after a payment and offers two ways out: back to the product list, or on
 * to the order's detail. Each button starts the next screen and then finishes this one.
 */
package com.ld.cupidlove.activity.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.activity.user.order.MyOrderActivity;
import com.ld.cupidlove.activity.user.order.OrderDetailActivity;
import com.ld.cupidlove.utils.DecorViewUtil;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.view.FindViewById;

public class PaySuccessActivity extends BaseActivity {
    private String orderId;

    @FindViewById(id = R.id.detail)
    private View detailTv;
    @FindViewById(id = R.id.buy)
    private View buyTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_success_pay);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }

        orderId = getIntent().getStringExtra("ID");

        // Going back to shopping opens the product list, then asks the activity manager to finish
        // any open order list and order detail screens before this screen closes.
        buyTv.setOnClickListener(view -> {
            startActivity(new Intent(mActivity, ShopListActivity.class));

            ActivityManager.getActivity().finish(MyOrderActivity.class);
            ActivityManager.getActivity().finish(OrderDetailActivity.class);

            finish();
        });

        // Forward the original extras (order id) to the order detail screen
        detailTv.setOnClickListener(view -> {
            Intent intent = getIntent();
            // The incoming Intent is retargeted in place rather than rebuilt, so every extra it
            // carried, not only ID, reaches the detail screen.
            intent.setClass(mActivity, OrderDetailActivity.class);
            startActivity(intent);

            finish();
        });

    }

}
