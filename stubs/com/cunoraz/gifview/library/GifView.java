// Stand-in for GifView (com.cunoraz.gifview.library, not served by any registry): only the members this app calls.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a GIF resource, decoded by Glide, that moves only between play() and pause(). The
 * resource comes from setGifResource or from the layout attribute named "gif".
 */
public class GifView extends ImageView {
    /**
     * This starts false, so a GIF stays still until play(). GifView animates from load unless it
     * is set paused.
     */
    private boolean playing;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("gif".equals(attrs.getAttributeName(i))) {
                setGifResource(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    public void setGifResource(int resourceId) {
        Glide.with(getContext()).asGif().load(resourceId).into(new CustomViewTarget<GifView, GifDrawable>(this) {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                setImageDrawable(resource);
                if (playing) {
                    resource.start();
                }
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }
        });
    }

    public void play() {
        playing = true;
        if (getDrawable() instanceof GifDrawable) {
            ((GifDrawable) getDrawable()).start();
        }
    }

    public void pause() {
        playing = false;
        if (getDrawable() instanceof GifDrawable) {
            ((GifDrawable) getDrawable()).stop();
        }
    }
}
