/*
 * Static helpers that load images into ImageViews with Glide. Most of the ratio loaders request a
 * Bitmap into an anonymous ImageViewTarget. Its setResource override reads the decoded size, sizes
 * the view's layout params to keep the image's aspect ratio, shows the bitmap and reports the
 * source size to a listener when one is given. The rounded-corner helpers instead give a
 * RoundedCornersTransform to Glide and let it draw into the view directly. Every request uses the
 * view's current drawable as placeholder except the int overload of showTopRoundImg.
 */
package com.ld.cupidlove.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.tools.ScreenUtils;
import com.youth.banner.transformer.RoundedCornersTransform;

public class GlideUtil {

    /**
     * Receives the source bitmap's own pixel width and height once a ratio loader has resized its
     * view.
     */
    public interface OnLoadImgListener {
        public void loadFinish(int width, int height);
    }

    /**
     * Receives the decoded bitmap from the listener overload of showImageWidthRatio, which does
     * not put the bitmap into the view itself.
     */
    public interface OnLoadBitmapListener {
        public void onGetBitmap(Bitmap bitmap);
    }

    /**
     * 以指定宽度加载Bitmap
     */
    public static void showRoundImageWidthRatio(final Context context, String imgUrl, final ImageView mImg, final int loadWidth, final int roundWidth, final OnLoadImgListener loadImgListener) {
        // A null context skips the request entirely, so neither the view nor the listener is
        // touched.
        if (context != null) {
            // ALL disk caching keeps both the downloaded data and the decoded result; the
            // placeholder is what the view shows now, so the old image stays visible until the new
            // one arrives.
            RequestOptions options = new RequestOptions()
                    .placeholder(mImg.getDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).asBitmap().apply(options).load(imgUrl).into(new ImageViewTarget<Bitmap>(mImg) {
                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    // Glide can pass null to setResource, for example when the target is cleared,
                    // so only a real bitmap resizes the view.
                    if (resource != null) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        // Height keeps the source ratio with integer division: loadWidth 600 on a
                        // 1200x800 bitmap gives 600*800/1200 = 400.
                        int loadHeight = loadWidth * h / w;
                        ViewGroup.LayoutParams params = mImg.getLayoutParams();
                        params.height = loadHeight;
                        params.width = loadWidth;
                        // The rounded drawable wraps the bitmap, and its corner radius is
                        // roundWidth passed through DisplayUtil.dip2px.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCornerRadius(DisplayUtil.dip2px(context, roundWidth));
                        // setLayoutParams is called after width and height are written, so the
                        // view requests a new layout with the new size.
                        mImg.setLayoutParams(params);
                        mImg.setImageDrawable(drawable);
                        if (loadImgListener != null) {
                            // The listener gets the bitmap's own size, not the scaled view size.
                            loadImgListener.loadFinish(w, h);
                        }
                    }
                }
            });
        }
    }

    /**
     * 以指定宽度加载Bitmap
     */
    public static void showImageWidthRatio(final Context context, String imgUrl, final ImageView mImg, final int loadWidth, final OnLoadImgListener loadImgListener) {
        // Same flow as the rounded variant but with no disk cache strategy and no corner drawable;
        // the bitmap is set on the view as it is.
        if (context != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(mImg.getDrawable());
            Glide.with(context).asBitmap().apply(options).load(imgUrl).into(new ImageViewTarget<Bitmap>(mImg) {
                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    if (resource != null) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        int loadHeight = loadWidth * h / w;
                        ViewGroup.LayoutParams params = mImg.getLayoutParams();
                        params.height = loadHeight;
                        params.width = loadWidth;
                        mImg.setImageBitmap(resource);
                        if (loadImgListener != null) {
                            loadImgListener.loadFinish(w, h);
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads a bitmap whose view height follows the bitmap ratio but is clamped between 750 pixels
     * and half the screen height.
     */
    public static void showPointDetialTopImage(final Context context, String imgUrl, final ImageView mImg, final int loadWidth, final OnLoadImgListener loadImgListener) {
        if (context != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(mImg.getDrawable());
            Glide.with(context).asBitmap().apply(options).load(imgUrl).into(new ImageViewTarget<Bitmap>(mImg) {
                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    if (resource != null) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        int loadHeight = loadWidth * h / w;
                        ViewGroup.LayoutParams params = mImg.getLayoutParams();
                        // The minimum is applied first and the half-screen maximum second, so the
                        // maximum wins when they conflict: with loadWidth 1080 and a 1080x500
                        // bitmap, 500 is raised to 750, then on a 1280-pixel-high screen it is cut
                        // to 640.
                        if (loadHeight < 750) {//最小是750
                            loadHeight = 750;
                        }
                        //最大是屏幕的一半
                        int screeHeight = ScreenUtils.getScreenHeight(context) / 2;
                        if (loadHeight > screeHeight) {
                            loadHeight = screeHeight;
                        }

                        params.height = loadHeight;
                        params.width = loadWidth;
                        mImg.setImageBitmap(resource);
                        if (loadImgListener != null) {
                            loadImgListener.loadFinish(w, h);
                        }
                    }
                }
            });
        }
    }

    /**
     * 以指定宽度加载Bitmap
     */
    public static void showImageWidthRatio(final Context context, int imgUrl, final ImageView mImg, final int loadWidth, final OnLoadImgListener loadImgListener) {
        // Same as the String overload, but the int goes to Glide's load(Integer), which treats it
        // as a resource id.
        if (context != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(mImg.getDrawable());
            Glide.with(context).asBitmap().apply(options).load(imgUrl).into(new ImageViewTarget<Bitmap>(mImg) {
                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    if (resource != null) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        int loadHeight = loadWidth * h / w;
                        ViewGroup.LayoutParams params = mImg.getLayoutParams();
                        params.height = loadHeight;
                        params.width = loadWidth;
                        mImg.setImageBitmap(resource);
                        if (loadImgListener != null) {
                            loadImgListener.loadFinish(w, h);
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取图片
     */
    public static void showImageWidthRatio(final Context context, String imgUrl, final ImageView mImg, final OnLoadBitmapListener bitmapListener) {
        // This overload neither resizes nor fills the view: setResource only forwards the bitmap,
        // null included, to bitmapListener, which therefore must not be null.
        if (context != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(mImg.getDrawable());
            Glide.with(context).asBitmap().apply(options).load(imgUrl).into(new ImageViewTarget<Bitmap>(mImg) {
                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    bitmapListener.onGetBitmap(resource);
                }
            });
        }
    }

    /**
     * 以指定高度加载Bitmap，宽度自适应
     */
    public static void showImageHeightRatio(final Context context, String imgUrl, final ImageView mImg, final int loadHeight) {
        // There is no null-context check here, so context goes straight to Glide.with.
        RequestOptions options = new RequestOptions()
                .placeholder(mImg.getDrawable());
        Glide.with(context).asBitmap().apply(options).load(imgUrl).into(new ImageViewTarget<Bitmap>(mImg) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                if (resource != null) {
                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    // Width follows the bitmap ratio: loadHeight 300 on an 800x600 bitmap gives
                    // 300*800/600 = 400.
                    int loadWidth = loadHeight * w / h;
                    ViewGroup.LayoutParams params = mImg.getLayoutParams();
                    params.width = loadWidth;
                    params.height = loadHeight;
                    mImg.setImageBitmap(resource);
                }
            }
        });
    }

    public static void showRoundImg(Context context, String path, ImageView img, int round) {
        // The corner radius is round converted by DisplayUtil.dip2px, and all four corner flags
        // are set; Glide applies the transform to the decoded bitmap before drawing it into img.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DisplayUtil.dip2px(context, round));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions().transform(transform).placeholder(img.getDrawable());
        Glide.with(context).asBitmap().load(path).apply(options).into(img);
    }

    public static void showTopRoundImg(Context context, int path, ImageView img, int round) {
        // Only the first two of the four corner flags are set, unlike showRoundImg, and this int
        // overload sets no placeholder.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DisplayUtil.dip2px(context, round));
        transform.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions().transform(transform);
        Glide.with(context).asBitmap().load(path).apply(options).into(img);
    }

    public static void showTopRoundImg(Context context, String path, ImageView img, int round) {
        // Same corner flags as the int overload, but the String is loaded as a path or URL and the
        // view's current drawable serves as placeholder.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DisplayUtil.dip2px(context, round));
        transform.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions().placeholder(img.getDrawable()).transform(transform);
        Glide.with(context).asBitmap().load(path).apply(options).into(img);
    }
}
