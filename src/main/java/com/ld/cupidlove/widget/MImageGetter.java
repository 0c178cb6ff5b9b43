/*
 * Supplies drawables for images in HTML text shown in a TextView. Each image is returned at once
 * as an empty LevelListDrawable; Glide loads the bitmap later and fills it in. The text is then
 * set again so it draws with the loaded image.
 */
package com.ld.cupidlove.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MImageGetter implements Html.ImageGetter {
    private Context mContext;
    private TextView container;

    public MImageGetter(TextView text, Context context) {
        this.mContext = context;
        this.container = text;
    }

    @Override
    public Drawable getDrawable(String source) {

        // The drawable is returned before loading finishes, so it has no bounds until the bitmap
        // arrives; the span draws nothing until then.
        final LevelListDrawable drawable = new LevelListDrawable();

        Glide.with(mContext)
                .asBitmap()
                .load(source)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(), resource);
                        // The bitmap is added at level 1 and the level switched to 1, which makes
                        // the same drawable object, already held by the text, show it.
                        drawable.addLevel(1, 1, bitmapDrawable);
                        // Bounds take the bitmap's own pixel size, so images are not scaled to the
                        // view width.
                        drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                        drawable.setLevel(1);
                        container.invalidate();
                        // Setting the same text again makes the TextView lay out its spans anew
                        // with the drawable's new bounds.
                        container.setText(container.getText());
                    }
                });
        return drawable;
    }
}
