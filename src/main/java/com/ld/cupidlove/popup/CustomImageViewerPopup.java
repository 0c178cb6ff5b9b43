package com.ld.cupidlove.popup;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's big-picture viewer, built on the pictures it is given; the start position and the
 * loader come through the viewer's own setters.
 */
@SuppressLint("ViewConstructor")
public class CustomImageViewerPopup extends ImageViewerPopupView {

    /**
     * The given list must not be null.
     */
    public CustomImageViewerPopup(@NonNull Context context, List<String> urls) {
        super(context);
        // The urls are copied into a new list, so later changes to the caller's list do not reach
        // the viewer.
        setImageUrls(new ArrayList<Object>(urls));
    }
}
