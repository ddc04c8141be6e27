/*
 * Keeps typed references to the action bar and the seven TextItemView rows of the
 * fragment_mine_setting_notify layout. Both inflate overloads inflate the layout and hand the root
 * to bind, which resolves the eight children by id in a fixed order. bind then builds the instance
 * through the private constructor. All fields are final and set once, and a missing child aborts
 * with an exception instead of leaving a field null.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMineSettingNotifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final TextItemView mineTivNotifyMsgDetail;

  @NonNull
  public final TextItemView mineTivNotifyNew;

  @NonNull
  public final TextItemView mineTivNotifyRealTime;

  @NonNull
  public final TextItemView mineTivNotifyShock;

  @NonNull
  public final TextItemView mineTivNotifySound;

  @NonNull
  public final TextItemView mineTivNotifyTop;

  @NonNull
  public final TextItemView mineTivNotifyVoiceVideo;

  private FragmentMineSettingNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull TextItemView mineTivNotifyMsgDetail,
      @NonNull TextItemView mineTivNotifyNew, @NonNull TextItemView mineTivNotifyRealTime,
      @NonNull TextItemView mineTivNotifyShock, @NonNull TextItemView mineTivNotifySound,
      @NonNull TextItemView mineTivNotifyTop, @NonNull TextItemView mineTivNotifyVoiceVideo) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.mineTivNotifyMsgDetail = mineTivNotifyMsgDetail;
    this.mineTivNotifyNew = mineTivNotifyNew;
    this.mineTivNotifyRealTime = mineTivNotifyRealTime;
    this.mineTivNotifyShock = mineTivNotifyShock;
    this.mineTivNotifySound = mineTivNotifySound;
    this.mineTivNotifyTop = mineTivNotifyTop;
    this.mineTivNotifyVoiceVideo = mineTivNotifyVoiceVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root instead of the parent; with
    // attachToParent true, parent must not be null since addView is then invoked on it.
    View root = inflater.inflate(R.layout.fragment_mine_setting_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and the first null ends the block with id still set to that
    // view; if only mine_tiv_notify_top is absent, six lookups succeed, the seventh breaks, and
    // mine_tiv_notify_voice_video is never looked up.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.mine_tiv_notify_msg_detail;
      TextItemView mineTivNotifyMsgDetail = ViewBindings.findChildViewById(rootView, id);
      if (mineTivNotifyMsgDetail == null) {
        break missingId;
      }

      id = R.id.mine_tiv_notify_new;
      TextItemView mineTivNotifyNew = ViewBindings.findChildViewById(rootView, id);
      if (mineTivNotifyNew == null) {
        break missingId;
      }

      id = R.id.mine_tiv_notify_real_time;
      TextItemView mineTivNotifyRealTime = ViewBindings.findChildViewById(rootView, id);
      if (mineTivNotifyRealTime == null) {
        break missingId;
      }

      id = R.id.mine_tiv_notify_shock;
      TextItemView mineTivNotifyShock = ViewBindings.findChildViewById(rootView, id);
      if (mineTivNotifyShock == null) {
        break missingId;
      }

      id = R.id.mine_tiv_notify_sound;
      TextItemView mineTivNotifySound = ViewBindings.findChildViewById(rootView, id);
      if (mineTivNotifySound == null) {
        break missingId;
      }

      id = R.id.mine_tiv_notify_top;
      TextItemView mineTivNotifyTop = ViewBindings.findChildViewById(rootView, id);
      if (mineTivNotifyTop == null) {
        break missingId;
      }

      id = R.id.mine_tiv_notify_voice_video;
      TextItemView mineTivNotifyVoiceVideo = ViewBindings.findChildViewById(rootView, id);
      if (mineTivNotifyVoiceVideo == null) {
        break missingId;
      }

      // Seven of the arguments share the TextItemView type and are matched by position only, so
      // reordering them would still compile but bind the wrong rows to the fields.
      return new FragmentMineSettingNotifyBinding((RelativeLayout) rootView, cusActionBar,
          mineTivNotifyMsgDetail, mineTivNotifyNew, mineTivNotifyRealTime, mineTivNotifyShock,
          mineTivNotifySound, mineTivNotifyTop, mineTivNotifyVoiceVideo);
    }
    // The resource name of the id left by the break makes the exception identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
