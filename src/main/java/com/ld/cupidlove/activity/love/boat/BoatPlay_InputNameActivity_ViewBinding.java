/*
 * Binds the views of BoatPlay_InputNameActivity's layout to that activity's fields, and later
 * clears them. The constructor looks up each id under a root view with
 * Utils.findRequiredViewAsType and assigns the result to the matching field on the target.
 * unbind() sets the same fields back to null and drops the stored target. Create the binding only
 * after the activity's layout is in place. Call unbind at most once, because a second call throws
 * IllegalStateException.
 */
package com.ld.cupidlove.activity.love.boat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.cunoraz.gifview.library.GifView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.DefaultBtnStyleView;
import com.ld.cupidlove.views.RippleView;
import com.ld.cupidlove.widget.loveheart.PeriscopeLayout;

/**
 * The target field doubles as the bound/cleared flag: it is non-null from construction until
 * unbind, and null afterwards.
 */
public class BoatPlay_InputNameActivity_ViewBinding implements Unbinder {
  private BoatPlay_InputNameActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * every lookup below will fail.
   */
  @UiThread
  public BoatPlay_InputNameActivity_ViewBinding(BoatPlay_InputNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view is not of the requested
   * class. The quoted field name is only used in that error message, so a failure names the field
   * whose view was not found.
   */
  @UiThread
  public BoatPlay_InputNameActivity_ViewBinding(BoatPlay_InputNameActivity target, View source) {
    this.target = target;

    // Field names such as etMyMame are the activity's own. Renaming one there means changing both
    // the assignment here and its clearing in unbind.
    target.ivDuck = Utils.findRequiredViewAsType(source, R.id.iv_duck, "field 'ivDuck'", ImageView.class);
    target.ivElf = Utils.findRequiredViewAsType(source, R.id.iv_elf, "field 'ivElf'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", BubbleTextView.class);
    target.etOtherName = Utils.findRequiredViewAsType(source, R.id.et_otherName, "field 'etOtherName'", EditText.class);
    target.etMyMame = Utils.findRequiredViewAsType(source, R.id.et_myMame, "field 'etMyMame'", EditText.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", DefaultBtnStyleView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // rippleView1/rlLoveBtn1 and rippleView2/rlLoveBtn2 are looked up in pairs by their numbered
    // ids. Each number must exist in the layout, or binding fails at the first missing one.
    target.rippleView1 = Utils.findRequiredViewAsType(source, R.id.rippleView1, "field 'rippleView1'", RippleView.class);
    target.rlLoveBtn1 = Utils.findRequiredViewAsType(source, R.id.rl_loveBtn1, "field 'rlLoveBtn1'", RelativeLayout.class);
    target.rippleView2 = Utils.findRequiredViewAsType(source, R.id.rippleView2, "field 'rippleView2'", RippleView.class);
    target.rlLoveBtn2 = Utils.findRequiredViewAsType(source, R.id.rl_loveBtn2, "field 'rlLoveBtn2'", RelativeLayout.class);
    target.llLoveBtn = Utils.findRequiredViewAsType(source, R.id.ll_loveBtn, "field 'llLoveBtn'", LinearLayout.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", DefaultBtnStyleView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.fl_loveAnim = Utils.findRequiredViewAsType(source, R.id.fl_loveAnim, "field 'fl_loveAnim'", PeriscopeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.iv_heartBoat = Utils.findRequiredViewAsType(source, R.id.iv_heartBoat, "field 'iv_heartBoat'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", RelativeLayout.class);
    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
    // iv1 to iv4 and iv_heart1 to iv_heart4 are plain ImageViews matched by numbered ids. The
    // lookup checks nothing beyond the id and the ImageView type.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv_heart1 = Utils.findRequiredViewAsType(source, R.id.iv_heart1, "field 'iv_heart1'", ImageView.class);
    target.iv_heart2 = Utils.findRequiredViewAsType(source, R.id.iv_heart2, "field 'iv_heart2'", ImageView.class);
    target.iv_heart3 = Utils.findRequiredViewAsType(source, R.id.iv_heart3, "field 'iv_heart3'", ImageView.class);
    target.iv_heart4 = Utils.findRequiredViewAsType(source, R.id.iv_heart4, "field 'iv_heart4'", ImageView.class);
    target.ivFinishHeart = Utils.findRequiredViewAsType(source, R.id.iv_finishHeart, "field 'ivFinishHeart'", ImageView.class);
    target.rlHeart = Utils.findRequiredViewAsType(source, R.id.rl_heart, "field 'rlHeart'", RelativeLayout.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    // The three bird views must be GifView instances in the layout. A plain ImageView with the
    // same id would make the type check throw.
    target.gifBird = Utils.findRequiredViewAsType(source, R.id.gif_bird, "field 'gifBird'", GifView.class);
    target.gifBird2 = Utils.findRequiredViewAsType(source, R.id.gif_bird2, "field 'gifBird2'", GifView.class);
    target.gifBird3 = Utils.findRequiredViewAsType(source, R.id.gif_bird3, "field 'gifBird3'", GifView.class);
    target.ll_bird = Utils.findRequiredViewAsType(source, R.id.ll_bird, "field 'll_bird'", LinearLayout.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", DefaultBtnStyleView.class);
    target.llBgBoats = Utils.findRequiredViewAsType(source, R.id.ll_bg_boats, "field 'llBgBoats'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoatPlay_InputNameActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding stops referencing the activity even
    // though the field writes that follow use the local copy.
    this.target = null;

    // This list must match the constructor's list field for field. A field bound there but missing
    // here stays set after unbind and keeps its view alive.
    target.ivDuck = null;
    target.ivElf = null;
    target.tvTips = null;
    target.etOtherName = null;
    target.etMyMame = null;
    target.btnSure = null;
    target.llTips = null;
    target.llName = null;
    target.rippleView1 = null;
    target.rlLoveBtn1 = null;
    target.rippleView2 = null;
    target.rlLoveBtn2 = null;
    target.llLoveBtn = null;
    target.btnRecord = null;
    target.tv_finish = null;
    target.fl_loveAnim = null;
    target.ivBack = null;
    target.iv_heartBoat = null;
    target.titleName = null;
    target.titleView = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv_heart1 = null;
    target.iv_heart2 = null;
    target.iv_heart3 = null;
    target.iv_heart4 = null;
    target.ivFinishHeart = null;
    target.rlHeart = null;
    target.rl_parent = null;
    target.scroll_view = null;
    target.gifBird = null;
    target.gifBird2 = null;
    target.gifBird3 = null;
    target.ll_bird = null;
    target.btn_start = null;
    target.llBgBoats = null;
  }
}
