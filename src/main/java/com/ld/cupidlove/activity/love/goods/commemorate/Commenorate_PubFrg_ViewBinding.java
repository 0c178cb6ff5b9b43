/*
 * Binds thirteen view fields of Commenorate_PubFrg to their layout ids when constructed and sets
 * them all to null on unbind. findRequiredViewAsType looks up each view in the source and checks
 * it against the expected class.
 */
package com.ld.cupidlove.activity.love.goods.commemorate;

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
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.audio.VoiceWaveView;
import com.zcw.togglebutton.ToggleButton;

public class Commenorate_PubFrg_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the bindings as cleared.
   */
  private Commenorate_PubFrg target;

  @UiThread
  public Commenorate_PubFrg_ViewBinding(Commenorate_PubFrg target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'title'", TitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", VoiceWaveView.class);
    target.iv_deleteVoice = Utils.findRequiredViewAsType(source, R.id.iv_deleteVoice, "field 'iv_deleteVoice'", ImageView.class);
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.iv_auditIcon = Utils.findRequiredViewAsType(source, R.id.iv_auditIcon, "field 'iv_auditIcon'", ImageView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tb_open = Utils.findRequiredViewAsType(source, R.id.tb_open, "field 'tb_open'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Commenorate_PubFrg target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the view tree can be released while the fragment object stays
    // alive, and any later use of them meets null.
    target.title = null;
    target.etContent = null;
    target.tvAddress = null;
    target.ivCamera = null;
    target.iv_voice = null;
    target.recycleview = null;
    target.waveView = null;
    target.iv_deleteVoice = null;
    target.ll_voice = null;
    target.tv_duration = null;
    target.iv_auditIcon = null;
    target.tv_limit = null;
    target.tb_open = null;
  }
}
