package com.alranex.android.geek;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alranex.android.geek.dialog.WaitDialog;
import com.alranex.android.geek.manager.ActivityManager;
import com.alranex.android.geek.utils.PermissionUtils;
import com.alranex.android.geek.view.InjectedView;

/**
 * Base of the app's activities: keeps itself on the ActivityManager stack while alive, fills its
 * {@link com.alranex.android.geek.view.FindViewById} fields when the content is set, and offers the
 * start, toast and wait-dialog helpers.
 */
public class GeekActivity extends AppCompatActivity {

    public GeekActivity mActivity;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        mInflater = LayoutInflater.from(this);
        ActivityManager.getActivity().add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getActivity().remove(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        InjectedView.init(this, getWindow().getDecorView());
    }

    public void showToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows this screen's one wait dialog; dismissWaitDialog closes it.
     */
    public void showWaitDialog() {
        if (waitDialog == null) waitDialog = new WaitDialog(this);
        waitDialog.show();
    }

    public void dismissWaitDialog() {
        if (waitDialog != null) waitDialog.dismiss();
    }

    /**
     * Starts cls with the bundle, if any, as the intent's extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(intent(cls, bundle));
    }

    public void startActivityResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intent(cls, bundle), requestCode);
    }

    private Intent intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
