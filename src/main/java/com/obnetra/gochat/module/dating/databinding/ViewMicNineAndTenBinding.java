package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.avatar.SoundRippleM;
import com.obnetra.gochat.module.dating.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Typed handles to the views of view_mic_nine_and_ten.
 */
public final class ViewMicNineAndTenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CusAvatarView cusAvatar;

  @NonNull
  public final FrameLayout flMic2;

  @NonNull
  public final FrameLayout flMic3;

  @NonNull
  public final FrameLayout flMic4;

  @NonNull
  public final FrameLayout flMic5;

  @NonNull
  public final FrameLayout flMic6;

  @NonNull
  public final FrameLayout flMic7;

  @NonNull
  public final FrameLayout flMic8;

  @NonNull
  public final FrameLayout flMic9;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final SVGAImageView ivSticker;

  @NonNull
  public final LinearLayout llOneTwo;

  @NonNull
  public final SoundRippleM soundRipple;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FontTextView tvPosition;

  private ViewMicNineAndTenBinding(@NonNull View rootView, @NonNull CusAvatarView cusAvatar, @NonNull FrameLayout flMic2, @NonNull FrameLayout flMic3, @NonNull FrameLayout flMic4, @NonNull FrameLayout flMic5, @NonNull FrameLayout flMic6, @NonNull FrameLayout flMic7, @NonNull FrameLayout flMic8, @NonNull FrameLayout flMic9, @NonNull ImageView ivMicrophone, @NonNull SVGAImageView ivSticker, @NonNull LinearLayout llOneTwo, @NonNull SoundRippleM soundRipple, @NonNull TextView tvHot, @NonNull TextView tvName, @NonNull FontTextView tvPosition) {
    this.rootView = rootView;
    this.cusAvatar = cusAvatar;
    this.flMic2 = flMic2;
    this.flMic3 = flMic3;
    this.flMic4 = flMic4;
    this.flMic5 = flMic5;
    this.flMic6 = flMic6;
    this.flMic7 = flMic7;
    this.flMic8 = flMic8;
    this.flMic9 = flMic9;
    this.ivMicrophone = ivMicrophone;
    this.ivSticker = ivSticker;
    this.llOneTwo = llOneTwo;
    this.soundRipple = soundRipple;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMicNineAndTenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout has a merge root, so its views are added to parent at once.
    inflater.inflate(R.layout.view_mic_nine_and_ten, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMicNineAndTenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cus_avatar;
      CusAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.fl_mic_2;
      FrameLayout flMic2 = ViewBindings.findChildViewById(rootView, id);
      if (flMic2 == null) {
        break missingId;
      }

      id = R.id.fl_mic_3;
      FrameLayout flMic3 = ViewBindings.findChildViewById(rootView, id);
      if (flMic3 == null) {
        break missingId;
      }

      id = R.id.fl_mic_4;
      FrameLayout flMic4 = ViewBindings.findChildViewById(rootView, id);
      if (flMic4 == null) {
        break missingId;
      }

      id = R.id.fl_mic_5;
      FrameLayout flMic5 = ViewBindings.findChildViewById(rootView, id);
      if (flMic5 == null) {
        break missingId;
      }

      id = R.id.fl_mic_6;
      FrameLayout flMic6 = ViewBindings.findChildViewById(rootView, id);
      if (flMic6 == null) {
        break missingId;
      }

      id = R.id.fl_mic_7;
      FrameLayout flMic7 = ViewBindings.findChildViewById(rootView, id);
      if (flMic7 == null) {
        break missingId;
      }

      id = R.id.fl_mic_8;
      FrameLayout flMic8 = ViewBindings.findChildViewById(rootView, id);
      if (flMic8 == null) {
        break missingId;
      }

      id = R.id.fl_mic_9;
      FrameLayout flMic9 = ViewBindings.findChildViewById(rootView, id);
      if (flMic9 == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      SVGAImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ll_one_two;
      LinearLayout llOneTwo = ViewBindings.findChildViewById(rootView, id);
      if (llOneTwo == null) {
        break missingId;
      }

      id = R.id.soundRipple;
      SoundRippleM soundRipple = ViewBindings.findChildViewById(rootView, id);
      if (soundRipple == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      FontTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new ViewMicNineAndTenBinding(rootView, cusAvatar, flMic2, flMic3, flMic4, flMic5, flMic6, flMic7, flMic8, flMic9, ivMicrophone, ivSticker, llOneTwo, soundRipple, tvHot, tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
