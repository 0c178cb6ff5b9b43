package com.ld.cupidlove.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.EventBean;
import com.ld.cupidlove.utils.DecorViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the screens built from a template: onCreate sets the layout of getLayoutId, binds the
 * ButterKnife fields, sets the status bar, then runs initView and initData. While alive the screen
 * gets the EventMsgManger events meant for it in onGetEventBusData, and the messages sent to
 * handler in dealHandlerMsg.
 */
public abstract class NewBaseActivity extends BaseActivity {

    /**
     * Main-thread handler; its messages (e.g. the Alipay result, 888) reach dealHandlerMsg. What
     * is still pending when the screen is destroyed is dropped.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            dealHandlerMsg(msg);
        }
    };

    /**
     * The fragment switchFragment last showed.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, since the bound views are looked up in the content just set.
        ButterKnife.bind(this);
        setStatusBar();
        // Registering cannot fail for lack of subscriber methods, because this class always
        // declares onEventBean. It comes before initView and initData so events posted from them
        // reach the screen.
        EventBus.getDefault().register(this);
        // initView runs before initData, so data callbacks find the views already set up.
        initView();
        initData();
    }

    /**
     * The layout must hold every view a subclass binds, or ButterKnife.bind throws.
     */
    protected abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Paints the status bar white; the screens add setStatusBarLightMode for dark icons on it, or
     * replace this to draw under the bar.
     */
    protected void setStatusBar() {
        DecorViewUtil.setWindowStatusBarColor(mActivity, R.color.colorWhite);
    }

    /**
     * Dark status bar icons, for light screens.
     */
    protected void setStatusBarLightMode() {
        DecorViewUtil.setStatusBarLightMode(mActivity);
    }

    /**
     * The list screens set up their list here and their pull-to-refresh in initRefresh, both
     * called from their initView.
     */
    protected void initRecycleView() {
    }

    protected void initRefresh() {
    }

    public void dealHandlerMsg(Message msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBean(EventBean eventBean) {
        // An event without a class is for every screen.
        if (eventBean.getClazz() == null || eventBean.getClazz() == getClass()) {
            onGetEventBusData(eventBean);
        }
    }

    /**
     * An event sent to this screen's class, or to all; its values carry the "type" code.
     */
    public void onGetEventBusData(EventBean eventBean) {
    }

    /**
     * Hides the fragment shown before and shows fragment in the container, adding it the first
     * time.
     */
    public void switchFragment(Fragment fragment, int containerId) {
        // Showing the current fragment again is a no-op, so no empty transaction is committed.
        if (fragment == currentFragment) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // Allows committing after the state is saved, where commit would throw; the change may
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * Puts fragment alone in the container, in place of whatever it showed.
     */
    public void setDefaultFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        // replace removes every fragment in the container, so a later switchFragment only has this
        // one to hide.
        currentFragment = fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onKeyBack(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The back key: true when the screen handled it, false to ignore it. By default the screen
     * goes back as usual.
     */
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        // super reaches BaseActivity's onKeyDown, not the override above, so this never loops back
        // into onKeyBack.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops every pending message and posted runnable, so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
