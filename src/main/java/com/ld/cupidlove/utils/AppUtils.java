package com.ld.cupidlove.utils;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * How far the list of a detail screen has scrolled, for the title bar fade. It is shared by
     * all such screens, so each one sets it back to 0 when it closes.
     */
    public static int mDistanceY = 0;

    /**
     * Scroll distance in dp over which the title bar goes from transparent to white.
     */
    private static final int TITLE_FADE_DP = 150;

    /**
     * Splits "a,b,c" by the separator into a new list that the caller may change. Parts keep their
     * places ("cover;video"); trailing empty parts are dropped, and a null or empty string gives
     * an empty list.
     */
    public static List<String> getStringToList(String str, String separator) {
        // A new list, never the fixed-size view from Arrays.asList, so callers may add and remove.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            // Pattern.quote makes "|", "." or ";" match literally. "a,,b," gives [a, "", b].
            list.addAll(Arrays.asList(str.split(Pattern.quote(separator))));
        }
        return list;
    }

    /**
     * Joins the list with ",", the reverse of getStringToList(str, ",").
     */
    public static String getListValue(List<String> list) {
        // Items that contain "," come back as several parts through getStringToList.
        return TextUtils.join(",", list);
    }

    /**
     * Copies the text to the clipboard and tells the user.
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label; only the text is kept.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastFactory.toastShort(context, "复制成功");
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills in the number, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed when the context is not an Activity, such as the application context;
        // startActivity fails without it there.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True when a package with this name is on the device; flags 0 ask for no extra package
     * details.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * True when the focused view is an input and the touch falls outside it, i.e. the keyboard
     * should close.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // The view's location is in window coordinates, so the event must be too, as it is in
            // an Activity's dispatchTouchEvent.
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // The comparisons are strict, so a touch exactly on the edge counts as outside.
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }

    /**
     * Shows a message with one button and returns the dialog, already shown.
     */
    public static AlertDialog dialogTip(Context context, String message, String buttonText,
                                        DialogInterface.OnClickListener onClickListener,
                                        DialogInterface.OnCancelListener onCancelListener) {
        // The cancel listener fires on back or an outside tap, not on the button.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonText, onClickListener)
                .setOnCancelListener(onCancelListener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Lays out a view that is not on screen so it can be drawn into a bitmap: first at the given
     * size, then measured again at that width and its content's own height, so a scroll view in
     * it is not cut to the given height.
     */
    public static void layoutView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // The final height may be larger or smaller than the height passed in.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Fades the title bar from transparent to white as the list scrolls down, and back as it
     * scrolls up.
     */
    public static void setTitleBgAlpha(Context context, RecyclerView recyclerView, View title) {
        // For example, 150 dp at density 3 is 450 px.
        int fadeDistance = DisplayUtil.dip2px(context, TITLE_FADE_DP);
        title.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Adds every dy, so the total follows the list up and down. It is shared with
                // other screens until it is reset.
                mDistanceY += dy;
                // A negative total gives 0. For example, 225 px of 450 gives 225 * 255 / 450 =
                // 127, a half-white bar.
                int alpha = mDistanceY >= fadeDistance ? 255 : Math.max(0, mDistanceY) * 255 / fadeDistance;
                title.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }
        });
    }
}
