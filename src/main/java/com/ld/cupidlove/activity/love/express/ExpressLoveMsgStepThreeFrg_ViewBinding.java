/*
 * Connects an ExpressLoveMsgStepThreeFrg to its inflated layout and detaches it again. The
 * constructor finds twenty-six views in the source view by id and assigns each to the matching
 * field of the fragment, which the fragment's show methods and listeners then use. unbind sets the
 * same twenty-six fields back to null. Construction happens before unbind, and unbind works only
 * once per instance.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.audio.VoiceWaveView;
import com.alranex.android.geek.view.CircleImageView;
import com.zcw.togglebutton.ToggleButton;

public class ExpressLoveMsgStepThreeFrg_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, when it is cleared to mark the bindings as released.
   */
  private ExpressLoveMsgStepThreeFrg target;

  @UiThread
  public ExpressLoveMsgStepThreeFrg_ViewBinding(ExpressLoveMsgStepThreeFrg target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the listed class, and the quoted text names
    // the field in the exception raised if the layout lacks that id or holds a different type.
    // This makes the fragment fail at binding time instead of on first use. CircleImageView,
    // ToggleButton and VoiceWaveView must match the types declared in the layout.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.tvManName = Utils.findRequiredViewAsType(source, R.id.tv_manName, "field 'tvManName'", TextView.class);
    target.tvWomanName = Utils.findRequiredViewAsType(source, R.id.tv_womanName, "field 'tvWomanName'", TextView.class);
    target.ivWomanAvatar = Utils.findRequiredViewAsType(source, R.id.iv_womanAvatar, "field 'ivWomanAvatar'", CircleImageView.class);
    target.ivManAvatar = Utils.findRequiredViewAsType(source, R.id.iv_manAvatar, "field 'ivManAvatar'", CircleImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    target.etSplitAmount = Utils.findRequiredViewAsType(source, R.id.et_splitAmount, "field 'etSplitAmount'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    target.cb_share = Utils.findRequiredViewAsType(source, R.id.cb_share, "field 'cb_share'", CheckBox.class);
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", VoiceWaveView.class);
    target.tv_voiceDuration = Utils.findRequiredViewAsType(source, R.id.tv_voiceDuration, "field 'tv_voiceDuration'", TextView.class);
    target.tvDrillNum = Utils.findRequiredViewAsType(source, R.id.tv_drillNum, "field 'tvDrillNum'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivIconPlay = Utils.findRequiredViewAsType(source, R.id.iv_icon_play, "field 'ivIconPlay'", ImageView.class);
    target.tbOpen = Utils.findRequiredViewAsType(source, R.id.tb_open, "field 'tbOpen'", ToggleButton.class);
    target.llPublic = Utils.findRequiredViewAsType(source, R.id.ll_public, "field 'llPublic'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressLoveMsgStepThreeFrg target = this.target;
    // Calling unbind a second time throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding also drops its own reference to the fragment.
    this.target = null;

    // Nulls every field set in the constructor, so code in the fragment must not touch these views
    // after unbind.
    target.tvNext = null;
    target.rv_pic = null;
    target.tvManName = null;
    target.tvWomanName = null;
    target.ivWomanAvatar = null;
    target.ivManAvatar = null;
    target.rlVideo = null;
    target.tvContent = null;
    target.tvDesc = null;
    target.tv_goodsName = null;
    target.tvCount = null;
    target.ivSub = null;
    target.etSplitAmount = null;
    target.ivAdd = null;
    target.ll_gift = null;
    target.cb_share = null;
    target.ll_voice = null;
    target.waveView = null;
    target.tv_voiceDuration = null;
    target.tvDrillNum = null;
    target.ivVideo = null;
    target.ivIconPlay = null;
    target.tbOpen = null;
    target.llPublic = null;
    target.tvAddress = null;
    target.llLocation = null;
  }
}
