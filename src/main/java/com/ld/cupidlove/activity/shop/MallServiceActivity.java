/*
 * Hosts RongIM's ConversationFragment full-screen inside R.id.container, with a white, light-mode
 * status bar on API 21 and above. The back key is first offered to the fragment, and the activity
 * only finishes when the fragment does not consume it.
 */
package com.ld.cupidlove.activity.shop;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ld.cupidlove.R;
import com.ld.cupidlove.activity.base.BaseActivity;
import com.ld.cupidlove.utils.DecorViewUtil;

import io.rong.imkit.fragment.ConversationFragment;

public class MallServiceActivity extends BaseActivity {

    /**
     * Created in onCreate, so onBackPressed can call it without checking for null.
     */
    private ConversationFragment conversationFragment;

    private FragmentManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_mall);
        if (Build.VERSION.SDK_INT >= 21) {
            DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
            DecorViewUtil.setStatusBarLightMode(mActivity);
        }
        addConversationFrg();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void addConversationFrg() {
        conversationFragment = new ConversationFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace rather than add, so the container holds a single conversation fragment.
        transaction.replace(R.id.container, conversationFragment);

        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        // A false result means the fragment did not handle the press, and the activity closes.
        boolean isBack = conversationFragment.onBackPressed();
        if (!isBack) {
            finish();
        }
    }
}
