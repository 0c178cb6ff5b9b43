/*
 * Feeds bullet-comment ("danmu") items into registered display views and builds the model used to
 * draw each one. Views are registered with add(), which clears them and keeps them only through
 * weak references. addDanMu() turns a BarragesEntity into a styled DanMuModel and sends it only to
 * the first registered view. release() releases every view that is still alive and drops the list
 * and context. After that, add() and addDanMu() do nothing. drawable2Bitmap() is a separate helper
 * that converts a drawable into a bitmap.
 */
package com.ld.cupidlove.widget.danku;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import androidx.core.content.ContextCompat;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.anbetter.danmuku.view.IDanMuParent;
import com.ld.cupidlove.R;
import com.ld.cupidlove.entity.BarragesEntity;
import com.ld.cupidlove.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DanMuHelper {

  /**
   * Weak references, so a registered view can be garbage-collected without first being removed
   * here.
   */
  private ArrayList<WeakReference<IDanMuParent>> mDanMuViewParents;
  private Context mContext;

  public DanMuHelper(Context context) {
    // The application context is kept so the helper does not hold an Activity.
    this.mContext = context.getApplicationContext();
    this.mDanMuViewParents = new ArrayList<>();
  }

  public void release() {

    if (mDanMuViewParents != null) {
      // Views that have already been collected are skipped; each view still alive gets release().
      for (WeakReference<IDanMuParent> reference : mDanMuViewParents) {
        if (reference != null) {
          IDanMuParent parent = reference.get();
          if (parent != null) {
            parent.release();
          }
        }
      }
      mDanMuViewParents.clear();
      // Setting the list to null is what turns later add() and addDanMu() calls into no-ops.
      mDanMuViewParents = null;
    }

    this.mContext = null;
  }

  public void add(IDanMuParent parent) {

    if (parent != null) {
      // Clears any items the view already holds before it is registered.
      parent.clear();
    }

    if (mDanMuViewParents != null) {
      mDanMuViewParents.add(new WeakReference<>(parent));
    }
  }


  public void addDanMu(int location, int styleposition, BarragesEntity entity) {

    if (this.mDanMuViewParents != null) {
      // Only the first registered view receives items; on an empty list, get(0) throws
      // IndexOutOfBoundsException.
      WeakReference<IDanMuParent> danMuViewParentWeakReference = mDanMuViewParents.get(0);
      final DanMuModel model = createDanMuView(styleposition, entity);
      if (danMuViewParentWeakReference != null && model != null
          && danMuViewParentWeakReference.get() != null) {
        // Any location other than -1 goes through add(0, model); -1 uses add(model). The location
        // value itself is not passed on.
        if (location != -1) {
          danMuViewParentWeakReference.get().add(0, model);
        } else {
          danMuViewParentWeakReference.get().add(model);
        }

      }
    }
  }

  /**
   * styleposition is a drawable resource id that is used as the text background. It also picks the
   * text colour: bg_danmu_style_three gets textcoloe3, and every other style gets white. Sizes are
   * given in dp and sp and converted to pixels with the stored context.
   */
  private DanMuModel createDanMuView(int styleposition, BarragesEntity item) {
    //设置弹幕样式
    DanMuModel model = new DanMuModel();
    //弹幕显示类型
    model.setDisplayType(1);
    //弹幕优先级
    model.setPriority(50);
    //左边距
    model.marginLeft = DimensionUtil.dpToPx(mContext, 15);
    //字体大小
    model.textSize = DimensionUtil.spToPx(mContext, 12);
    //字体颜色
    if (styleposition == R.drawable.bg_danmu_style_three) {
      model.textColor = ContextCompat.getColor(mContext, R.color.textcoloe3);
    } else {
      model.textColor = ContextCompat.getColor(mContext, R.color.white);
    }
    //文字左边距
    model.textMarginLeft = DimensionUtil.dpToPx(mContext, 5);
    //弹幕显示文字
    model.text = StringUtils.getNoBlankValue(item.getContent());
    //文字展示的背景
    model.textBackground = ContextCompat.getDrawable(mContext, styleposition);
    //文字背景左边距
    model.textBackgroundMarginLeft = DimensionUtil.dpToPx(mContext, 6);
    //文字背景上边距
    model.textBackgroundPaddingTop = DimensionUtil.dpToPx(mContext, 3);
    //文字背景下边距
    model.textBackgroundPaddingBottom = DimensionUtil.dpToPx(mContext, 4);
    //文字背景文字左边距
    model.textBackgroundPaddingLeft = DimensionUtil.dpToPx(mContext, 6);
    //文字背景文字右边距
    model.textBackgroundPaddingRight = DimensionUtil.dpToPx(mContext, 10);
    // 是否允许点击
    model.enableTouch(true);
    // Never null, so the model check in addDanMu always passes.
    return model;
  }

  /**
   * A BitmapDrawable returns its own bitmap without copying. A NinePatchDrawable is drawn at its
   * intrinsic size into a new bitmap, which is ARGB_8888 unless the drawable is opaque, in which
   * case it is RGB_565. Any other drawable, or a BitmapDrawable without a bitmap, yields null.
   */
  public Bitmap drawable2Bitmap(Drawable drawable) {
    Bitmap bitmap = null;
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      if (bitmapDrawable.getBitmap() != null) {
        return bitmapDrawable.getBitmap();
      }
    }
    if (drawable instanceof NinePatchDrawable) {
      Bitmap bitmap2 = Bitmap.createBitmap(
          drawable.getIntrinsicWidth(),
          drawable.getIntrinsicHeight(),
          drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
              : Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(bitmap2);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      drawable.draw(canvas);
      bitmap = bitmap2;
    }
    return bitmap;
  }
}
