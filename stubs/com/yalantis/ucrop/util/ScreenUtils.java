// Stand-in for uCrop's util.ScreenUtils (com.yalantis.ucrop, not in the served PictureSelector build): only the members this app calls.
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
