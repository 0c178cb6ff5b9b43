/*
 * Grid of UploadImageView tiles, where each tile starts its own upload as soon as it is added. The
 * grid can report whether every tile has finished and which object keys the tiles produced.
 */
package com.alranex.oss.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.alranex.android.geek.utils.Window;

public class UploadGridLayout extends GridLayout {

    public UploadGridLayout(Context context) {
        super(context);
    }

    public UploadGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UploadGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each tile is square with a side of a quarter of (Window.getWidth() - 8); for a width of 1080
     * that is 268 pixels. setViewGroup lets the tile's close button remove the tile from this
     * grid.
     */
    public void addUploadView(String catalog, String path) {
        UploadImageView uploadImageView = new UploadImageView(getContext());
        uploadImageView.upload(catalog, path);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.setMargins(1, 1, 1, 1);
        params.width = (Window.getWidth() - 8) / 4;
        params.height = (Window.getWidth() - 8) / 4;
        addView(uploadImageView, params);
        uploadImageView.setViewGroup(this);
    }

    /**
     * Returns true only when every child holds an image key, so an empty grid also returns true.
     * Every child must be an UploadImageView, or the cast fails.
     */
    public boolean isUploads() {
        for (int i = 0; i < getChildCount(); i++) {
            if (((UploadImageView) getChildAt(i)).isUpload()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns keys in child order, with null for each tile whose upload has not succeeded.
     */
    public String[] getImageUrl() {
        String[] images = new String[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            images[i] = ((UploadImageView) getChildAt(i)).getImageUrl();
        }
        return images;
    }

}
