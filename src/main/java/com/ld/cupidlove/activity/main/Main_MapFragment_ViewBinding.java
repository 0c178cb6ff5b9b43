/*
 * Attaches a Main_MapFragment to the seventeen views it uses, and later releases them. The
 * constructor finds each view in the given root by resource id, checks it against the expected
 * type and writes it into the fragment field. The checked types include the custom tab layout, the
 * vertical notice view and the circular avatar. unbind reverses this by nulling the same fields
 * and dropping the target.
 */
package com.ld.cupidlove.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.views.VerticalScrollNoticeView;
import com.ld.cupidlove.widget.CustomTabLayout;
import com.alranex.android.geek.view.CircleImageView;

public class Main_MapFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private Main_MapFragment target;

  @UiThread
  public Main_MapFragment_ViewBinding(Main_MapFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing or the
    // view has another type. The fragment's layout must therefore provide every id listed here.
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rl_news only has to be a ViewGroup, so any container class in the layout passes the type
    // check.
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", ViewGroup.class);
    target.iv_puntch = Utils.findRequiredViewAsType(source, R.id.iv_puntch, "field 'iv_puntch'", ImageView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.noticeView, "field 'noticeView'", VerticalScrollNoticeView.class);
    target.ivMyFoot = Utils.findRequiredViewAsType(source, R.id.iv_myfoot, "field 'ivMyFoot'", ImageView.class);
    target.tv_markNum = Utils.findRequiredViewAsType(source, R.id.tv_markNum, "field 'tv_markNum'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvPuntchCount = Utils.findRequiredViewAsType(source, R.id.tv_puntchCount, "field 'tvPuntchCount'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvRouteInfo = Utils.findRequiredViewAsType(source, R.id.tv_routeInfo, "field 'tvRouteInfo'", TextView.class);
    target.rlRoute = Utils.findRequiredViewAsType(source, R.id.rl_route, "field 'rlRoute'", RelativeLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.rlMyAchievement = Utils.findRequiredViewAsType(source, R.id.rl_MyAchievement, "field 'rlMyAchievement'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main_MapFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null. The fragment's callbacks and
    // event handler check rlTitle, tvLocation and tv_markNum for null before using them.
    target.tvScan = null;
    target.tvLocation = null;
    target.tablayout = null;
    target.viewpager = null;
    target.rlTitle = null;
    target.rlNews = null;
    target.iv_puntch = null;
    target.noticeView = null;
    target.ivMyFoot = null;
    target.tv_markNum = null;
    target.llDetail = null;
    target.tvPuntchCount = null;
    target.ivAvatar = null;
    target.tvRouteInfo = null;
    target.rlRoute = null;
    target.iv_search = null;
    target.rlMyAchievement = null;
  }
}
