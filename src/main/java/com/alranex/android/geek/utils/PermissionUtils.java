package com.alranex.android.geek.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alranex.android.geek.GeekApplication;

import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: the listener runs at once when every permission is already granted,
 * otherwise after the user grants them all. GeekActivity and GeekFragment hand their
 * onRequestPermissionsResult to {@link #onRequestPermissionsResult}.
 */
public class PermissionUtils {

    /**
     * One shared instance holds a single pending request, so a check started while another waits
     * replaces its listener and denial text.
     */
    private static final PermissionUtils instance = new PermissionUtils();

    private int requestCode = 0;
    private onPermissiionSuccessListener listener;
    private String deniedText;

    public static PermissionUtils getInstance() {
        return instance;
    }

    public void checkPermission(FragmentActivity activity, onPermissiionSuccessListener listener, String... permissions) {
        if (granted(activity, permissions, listener, "权限被拒绝，请在设置中开启")) return;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void checkPermission(Fragment fragment, onPermissiionSuccessListener listener, String... permissions) {
        if (granted(fragment.requireContext(), permissions, listener, "权限被拒绝，请在设置中开启")) return;
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * The location check of the map screens: as checkPermission, with a location refusal text.
     */
    public void checkPermissionMap(FragmentActivity activity, onPermissiionSuccessListener listener, String... permissions) {
        if (granted(activity, permissions, listener, "定位权限被拒绝，请在设置中开启定位权限")) return;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Runs the listener and returns true when all permissions are granted; otherwise keeps the
     * listener for the answer of the request that follows.
     */
    private boolean granted(Context context, String[] permissions, onPermissiionSuccessListener listener, String deniedText) {
        // Every check takes a new code kept within 0 to 255 by the mask, so 255 wraps to 0. An
        // answer to an earlier request then no longer matches.
        requestCode = (requestCode + 1) & 0xff;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                this.listener = listener;
                this.deniedText = deniedText;
                return false;
            }
        }
        // When everything is already granted, the listener runs at once, with the code just taken.
        listener.onPermissionSuccess(requestCode, Arrays.asList(permissions));
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Answers under another code, or arriving after the listener was used, are ignored.
        if (listener == null || requestCode != this.requestCode) return;
        onPermissiionSuccessListener pending = listener;
        // The listener is cleared before it runs, so a second answer under the same code does
        // nothing.
        listener = null;
        for (int result : grantResults) {
            // One refusal among several permissions shows the stored text and skips the listener.
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(GeekApplication.getContext(), deniedText, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // An empty result, as from an interrupted request, shows nothing and runs nothing.
        if (grantResults.length > 0) pending.onPermissionSuccess(requestCode, Arrays.asList(permissions));
    }

    public interface onPermissiionSuccessListener {
        void onPermissionSuccess(int requestCode, @NonNull List<String> perms);
    }
}
