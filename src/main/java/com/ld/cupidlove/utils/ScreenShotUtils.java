/*
 * Renders views into bitmaps. It can capture a ScrollView's full content, a single already-sized
 * view, or every row of a ListView or RecyclerView stacked top to bottom. It can also join two or
 * three bitmaps vertically. Both ScrollView captures go through compressImage, which re-encodes as
 * JPEG until the encoding is about 100 KB or less and decodes that back, so callers get a lossy
 * copy. The async variant draws on the main thread and reports through OnLoadListener.
 */
package com.ld.cupidlove.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.callback.OnLoadListener;
import com.alranex.android.geek.utils.PrintUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ScreenShotUtils {
    //最大高度
    public final static int HEIGHTLIMIT = 10000;


    /**
     * 截取ScrollView的屏幕
     **/
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // h ends as the height of the last child. A ScrollView holds a single direct child, so
        // that is the full scrollable height.
        int h = 0;
        Bitmap bitmap = null;
        // A zero width or height makes createBitmap throw; the catch turns that into a null
        // result.
        try {
            // 获取scrollview实际高度
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h = scrollView.getChildAt(i).getHeight();
                // A new RGB_565 bitmap has no alpha and starts black, so the child is painted
                // white to keep transparent areas from coming out black.
                scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // 创建对应大小的bitmap
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);
            return compressImage(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 截取ScrollView的屏幕
     **/
    public static Bitmap getBitmapByView(ScrollView scrollView, Drawable background) {
        // Unlike the one-argument version, this leaves child backgrounds alone and paints the
        // given drawable over the whole bitmap before drawing the view on top.
        int h = 0;
        Bitmap bitmap = null;
        try {
            // 获取scrollview实际高度
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h = scrollView.getChildAt(i).getHeight();
            }
            // 创建对应大小的bitmap
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bitmap);
            background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            background.draw(canvas);
            scrollView.draw(canvas);
            return compressImage(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 截图
     */
    public static void getAsyncBitmapByView(ScrollView scrollView, OnLoadListener loadListener) {
        // onPrepare runs synchronously on the caller's thread. The capture is then posted to the
        // main thread, where it runs later.
        loadListener.onPrepare();
        Observable.<Bitmap>create(subscriber -> {
            // The view is drawn on the main thread, as Android requires for a view in a window.
            subscriber.onNext(getBitmapByView(scrollView));
            subscriber.onCompleted();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        loadListener.onFinish(bitmap);
                    }
                });
    }


    /**
     * 压缩图片
     */
    private static Bitmap compressImage(Bitmap bmp) {
        // A null bitmap is returned as is.
        if (bmp != null) {

            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, arrayOutputStream);
            int quality = 100;
            // The first pass re-encodes at quality 100 again, then each further pass drops by 10.
            // The integer division means the loop stops once the size falls below 101 KB. Example:
            // 300 KB at 100 leads to a pass at 100, then 90, and so on until a pass lands under
            // that limit.
            while (arrayOutputStream.toByteArray().length / 1024 > 100) {
                arrayOutputStream.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, arrayOutputStream);
                quality -= 10;
            }

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(arrayOutputStream.toByteArray());
            bmp = BitmapFactory.decodeStream(byteArrayInputStream, null, null);
        }
        return bmp;
    }

    /**
     * Requires a view that already has a size; otherwise getDrawingCache gives null and null is
     * returned.
     */
    public static Bitmap getBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        Bitmap bitmap = v.getDrawingCache();
        if (bitmap != null) {
            // The result is taken before the cache is switched off. The cache stays enabled on the
            // null path.
            bitmap = Bitmap.createBitmap(bitmap);
            v.setDrawingCacheEnabled(false);
            return bitmap;
        }

        return null;
    }

    //截取ListView的屏幕
    public static Bitmap shotListView(ListView bm) {

        // Every row is inflated fresh with a null convertView and measured at the list's width
        // with unbounded height, and all row bitmaps are held in memory until the final draw.
        ListAdapter listAdapter = bm.getAdapter();
        int itemscount = listAdapter.getCount();

        List<Bitmap> bmps = new ArrayList<Bitmap>();
        int w;
        int h = 0;
        for (int i = 0; i < itemscount; i++) {
            View listItem = listAdapter.getView(i, null, bm);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(bm.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            listItem.layout(0, 0, listItem.getMeasuredWidth(), listItem.getMeasuredHeight());
            listItem.setDrawingCacheEnabled(true);
            listItem.buildDrawingCache();
            bmps.add(listItem.getDrawingCache());
            // The total height is the sum of measured row heights. With no rows it stays 0, and
            // createBitmap then throws.
            h = h + listItem.getMeasuredHeight();
        }
        w = bm.getMeasuredWidth();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int top = 0;
        Paint paint = new Paint();
        for (Bitmap b : bmps) {
            canvas.drawBitmap(b, 0, top, paint);
            top = top + b.getHeight();
            // The row bitmaps belong to the off-screen rows made above and are released once
            // copied into the result.
            b.recycle();
        }

        return bitmap;
    }

    /**
     * 截取RecyclerView
     */
    public static Bitmap shotRecyclerView(RecyclerView view) {
        // Returns null when the RecyclerView has no adapter. Each position gets its own newly
        // created and bound ViewHolder outside the RecyclerView's recycling.
        RecyclerView.Adapter adapter = view.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // Create a LruCache for our View holds.
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
            for (int i = 0; i < size; i++) {

                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(viewHolder, i);
                viewHolder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(),
                        viewHolder.itemView.getMeasuredHeight());
                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                Bitmap drawingCache = viewHolder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmaCache.put(String.valueOf(i), drawingCache);
                }
                // height counts every row, but drawing below advances only by cached rows. A
                // missing row shifts later rows up and leaves unfilled space at the bottom.
                height += viewHolder.itemView.getMeasuredHeight();
            }

            bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);

            Drawable lBackground = view.getBackground();
            // Only a plain color background is copied. With any other background the ARGB_8888
            // bitmap keeps its transparent start.
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }

            for (int i = 0; i < size; i++) {
                // A skipped or evicted position returns null here and is not drawn.
                Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                if (bitmap == null) {
                    continue;
                }
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                // Each cached row bitmap is released after being copied into the result.
                bitmap.recycle();
            }
        }

        return bigBitmap;
    }

    /**
     * 合成两个bitmap为一个
     */
    public static Bitmap combineBitmapsIntoOnlyOne(Bitmap pic1, Bitmap pic2, Activity context) {

        if (pic1 == null || pic2 == null) {
            PrintUtil.log("savePicture: ------------------图片为空------");
            return null;
        }
        int w_total = pic2.getWidth();
        int h_total = pic2.getHeight() + pic1.getHeight();
        int h_pic1 = pic1.getHeight();


        Log.e("TAG", "w_total---------------" + w_total);
        Log.e("TAG", "h_total-------h_total--------" + h_total);
        Log.e("TAG", "h_pic1----h_pic1-----------" + h_pic1);

        Log.e("TAG", "pic1.getHeight()-----------" + pic1.getHeight());
        Log.e("TAG", "pic2.getHeight()-----------" + pic2.getHeight());

        if (h_total > HEIGHTLIMIT) {
            return null;//如果高度高出界面设置的最大高度
        }
        Bitmap bm = Bitmap.createBitmap(w_total, h_total, Bitmap.Config.ARGB_4444);

        Canvas canvas1 = new Canvas(bm);
        canvas1.drawColor(ContextCompat.getColor(context, R.color.white));
        canvas1.drawBitmap(pic1, 0f, 0f, null);
        canvas1.drawBitmap(pic2, 0f, h_pic1, null);
        return bm;

    }


    /**
     * 合成三个bitmap为一个
     */
    public static Bitmap combineBitmapsIntoOnlyOne(Bitmap pic1, Bitmap pic2, Bitmap pic3, Activity context) {

        if (pic1 == null || pic2 == null) {
            PrintUtil.log("savePicture: ------------------图片为空------");
            return null;
        }
        int w_total = pic2.getWidth();
        int h_total = pic2.getHeight() + pic1.getHeight() + pic3.getHeight();
        int h_top = pic1.getHeight();
        int h_center = pic2.getHeight();


        if (h_total > HEIGHTLIMIT) {
            return null;//如果高度高出界面设置的最大高度
        }
        Bitmap bm = Bitmap.createBitmap(w_total, h_total, Bitmap.Config.ARGB_4444);

        Canvas canvas1 = new Canvas(bm);
        canvas1.drawColor(ContextCompat.getColor(context, R.color.white));
        canvas1.drawBitmap(pic1, 0f, 0f, null);
        canvas1.drawBitmap(pic2, 0f, h_top, null);
        canvas1.drawBitmap(pic3, 0f, h_top + h_center, null);

        return bm;

    }
}
