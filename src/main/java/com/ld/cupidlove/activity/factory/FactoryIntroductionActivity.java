package com.ld.cupidlove.activity.factory;

import android.os.Bundle;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;

/**
 * 厂家介绍: what becoming a factory (supplier) means, opened from the factory application screens.
 */
public class FactoryIntroductionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A static page: only the layout is set, and nothing is looked up or loaded.
        setContentView(R.layout.activity_factory_introduction);
    }
}
