package com.ld.cupidlove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.activity.set.LoginActivity;
import com.alranex.android.geek.cache.StringCache;
import com.alranex.android.geek.view.FindViewById;

/**
 * First-run guide. Passing it stores APP_FIRST, which WelcomeActivity reads to skip the guide on
 * later starts, and opens the login screen.
 */
public class GuideActivity extends BaseActivity {

    @FindViewById(id = R.id.btn_start)
    private View btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        btnStart.setOnClickListener(v -> {
            // The flag is written before leaving, so the guide is skipped even if login is never
            // finished.
            StringCache.put("APP_FIRST", "1");
            startActivity(new Intent(mActivity, LoginActivity.class));
            // Finishing keeps back from the login screen from returning to the guide.
            finish();
        });
    }
}
