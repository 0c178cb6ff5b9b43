/*
 * Callback contract for filling a RecyclerView with a list of image paths; ImageBindImpl
 * implements it.
 */
package com.ld.cupidlove.activity.love.databind.impl;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface OnImageBindListener {

    void onStartBind(Context context, RecyclerView recyclerImage, List<String> imgList);

}
