/*
 * Connects an ExpressLoveMsgStepOneFrg to the views of an inflated layout and later detaches it.
 * The constructor finds fifteen views in the source view by id and stores each in a field of the
 * target, and unbind clears the same fields. Construction must come before unbind, and unbind
 * works only once per instance.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.cupidlove.R;
import com.ld.cupidlove.widget.audio.VoiceWaveView;

public class ExpressLoveMsgStepOneFrg_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private ExpressLoveMsgStepOneFrg target;

  @UiThread
  public ExpressLoveMsgStepOneFrg_ViewBinding(ExpressLoveMsgStepOneFrg target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. The quoted
    // text names the field in the exception raised when the view is absent or of another type, so
    // a layout missing any of these ids fails here instead of later.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", VoiceWaveView.class);
    target.iv_deleteVoice = Utils.findRequiredViewAsType(source, R.id.iv_deleteVoice, "field 'iv_deleteVoice'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivSelectPhone = Utils.findRequiredViewAsType(source, R.id.iv_selectPhone, "field 'ivSelectPhone'", ImageView.class);
    target.etOtherName = Utils.findRequiredViewAsType(source, R.id.et_otherName, "field 'etOtherName'", EditText.class);
    target.etMyMame = Utils.findRequiredViewAsType(source, R.id.et_myMame, "field 'etMyMame'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.iv_auditIcon = Utils.findRequiredViewAsType(source, R.id.iv_auditIcon, "field 'iv_auditIcon'", ImageView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressLoveMsgStepOneFrg target = this.target;
    // A second call finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, so the fragment stops holding views from a
    // discarded layout.
    target.tvNext = null;
    target.ivCamera = null;
    target.iv_voice = null;
    target.recycleview = null;
    target.waveView = null;
    target.iv_deleteVoice = null;
    target.etPhone = null;
    target.ivSelectPhone = null;
    target.etOtherName = null;
    target.etMyMame = null;
    target.etContent = null;
    target.ll_voice = null;
    target.tv_duration = null;
    target.iv_auditIcon = null;
    target.tv_limit = null;
  }
}
