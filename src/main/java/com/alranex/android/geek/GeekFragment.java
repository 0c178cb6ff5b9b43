package com.alranex.android.geek;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alranex.android.geek.utils.PermissionUtils;
import com.alranex.android.geek.view.InjectedView;

/**
 * Base of the app's fragments, hosted by a GeekActivity.
 */
public class GeekFragment extends Fragment {

    protected GeekActivity mActivity;
    protected Fragment mFragment = this;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (GeekActivity) context;
    }

    /**
     * Inflates the layout and fills the {@link com.alranex.android.geek.view.FindViewById} fields
     * from it; onCreateView returns the view.
     */
    public View setContentView(LayoutInflater inflater, int layoutResID, ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(layoutResID, container, attachToRoot);
        InjectedView.init(this, view);
        return view;
    }

    /**
     * Starts cls with the bundle, if any, as the intent's extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(intent(cls, bundle));
    }

    /**
     * As startActivity(Class, Bundle); the result comes back to this fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intent(cls, bundle), requestCode);
    }

    private Intent intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    /**
     * Shows the hosting activity's wait dialog.
     */
    public void showWaitDialog() {
        mActivity.showWaitDialog();
    }

    public void dismissWaitDialog() {
        mActivity.dismissWaitDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
