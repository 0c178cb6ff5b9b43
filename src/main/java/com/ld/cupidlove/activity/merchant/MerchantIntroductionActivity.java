package com.ld.cupidlove.activity.merchant;

import android.os.Bundle;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;

/**
 * 商家介绍: what becoming a merchant means, opened from the merchant application screens.
 */
public class MerchantIntroductionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A static page: it only sets the layout, loads no data and sets no listeners.
        setContentView(R.layout.activity_merchant_introduction);
    }
}
