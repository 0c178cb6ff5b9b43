/*
 * Links each annotated view field of ExpressLoveResultActivity to its view in the layout, and
 * clears those links again. The one-argument constructor uses the activity's decor view as the
 * search root. The two-argument constructor looks up each id under the source, casts the view to
 * the field's type and stores it in the activity. unbind() nulls the stored target and every
 * field, so a second call throws IllegalStateException.
 */
package com.ld.cupidlove.activity.love.express;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.ld.cupidlove.R;
import com.ld.cupidlove.views.TitleBar;
import com.ld.cupidlove.widget.audio.VoiceWaveView;
import com.alranex.android.geek.view.CircleImageView;

public class ExpressLoveResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards, which lets unbind() detect a
   * repeated call.
   */
  private ExpressLoveResultActivity target;

  @UiThread
  public ExpressLoveResultActivity_ViewBinding(ExpressLoveResultActivity target) {
    // Searches the whole window, because an activity binds against its entire view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressLoveResultActivity_ViewBinding(ExpressLoveResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type; the quoted text appears only in that message.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", BubbleTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.tvDrillNum = Utils.findRequiredViewAsType(source, R.id.tv_drillNum, "field 'tvDrillNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvHashNum = Utils.findRequiredViewAsType(source, R.id.tv_hashNum, "field 'tvHashNum'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewStubVideo = Utils.findRequiredViewAsType(source, R.id.viewStub_video, "field 'viewStubVideo'", ViewStub.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.tvVoiceDuration = Utils.findRequiredViewAsType(source, R.id.tv_voiceDuration, "field 'tvVoiceDuration'", TextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    // The btn_express id fills the field named tvExpress, and both it and tv_share are Buttons,
    // despite the tv prefix.
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.btn_express, "field 'tvExpress'", Button.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", Button.class);
    target.ll_hash = Utils.findRequiredViewAsType(source, R.id.ll_hash, "field 'll_hash'", LinearLayout.class);
    target.wave_view = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'wave_view'", VoiceWaveView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.ivSendUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_sendUserAvatar, "field 'ivSendUserAvatar'", CircleImageView.class);
    target.ivRecieverUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_recieverUserAvatar, "field 'ivRecieverUserAvatar'", CircleImageView.class);
    target.tvRecieverUserName = Utils.findRequiredViewAsType(source, R.id.tv_recieverUserName, "field 'tvRecieverUserName'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressLoveResultActivity target = this.target;
    // Guards against a second unbind(), whose field clearing would otherwise run against a target
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Nulls every field bound in the constructor, so the activity stops referencing its views. Any
    // code touching these fields after unbind() sees null.
    target.tvDesc = null;
    target.title = null;
    target.tvDrillNum = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvHashNum = null;
    target.ivCopy = null;
    target.tvContent = null;
    target.viewStubVideo = null;
    target.rvPic = null;
    target.tvVoiceDuration = null;
    target.llVoice = null;
    target.tvExpress = null;
    target.tvShare = null;
    target.ll_hash = null;
    target.wave_view = null;
    target.scroll_view = null;
    target.ll_time = null;
    target.ll_address = null;
    target.ivSendUserAvatar = null;
    target.ivRecieverUserAvatar = null;
    target.tvRecieverUserName = null;
    target.llInfo = null;
  }
}
