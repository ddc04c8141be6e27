package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed handles to the views of view_mic_fourteen.
 */
public final class ViewMicFourteenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CusAvatarView cusAvatar;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final SVGAImageView ivSticker;

  @NonNull
  public final LinearLayout llMic1;

  @NonNull
  public final LinearLayout llMic2;

  @NonNull
  public final LinearLayout llMic3;

  @NonNull
  public final LinearLayout llMic4;

  @NonNull
  public final SoundRippleM soundRipple;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FontTextView tvPosition;

  private ViewMicFourteenBinding(@NonNull View rootView, @NonNull CusAvatarView cusAvatar, @NonNull ImageView ivMicrophone, @NonNull SVGAImageView ivSticker, @NonNull LinearLayout llMic1, @NonNull LinearLayout llMic2, @NonNull LinearLayout llMic3, @NonNull LinearLayout llMic4, @NonNull SoundRippleM soundRipple, @NonNull TextView tvHot, @NonNull TextView tvName, @NonNull FontTextView tvPosition) {
    this.rootView = rootView;
    this.cusAvatar = cusAvatar;
    this.ivMicrophone = ivMicrophone;
    this.ivSticker = ivSticker;
    this.llMic1 = llMic1;
    this.llMic2 = llMic2;
    this.llMic3 = llMic3;
    this.llMic4 = llMic4;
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
  public static ViewMicFourteenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout has a merge root, so its views are added to parent at once.
    inflater.inflate(R.layout.view_mic_fourteen, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMicFourteenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cus_avatar;
      CusAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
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

      id = R.id.ll_mic_1;
      LinearLayout llMic1 = ViewBindings.findChildViewById(rootView, id);
      if (llMic1 == null) {
        break missingId;
      }

      id = R.id.ll_mic_2;
      LinearLayout llMic2 = ViewBindings.findChildViewById(rootView, id);
      if (llMic2 == null) {
        break missingId;
      }

      id = R.id.ll_mic_3;
      LinearLayout llMic3 = ViewBindings.findChildViewById(rootView, id);
      if (llMic3 == null) {
        break missingId;
      }

      id = R.id.ll_mic_4;
      LinearLayout llMic4 = ViewBindings.findChildViewById(rootView, id);
      if (llMic4 == null) {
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

      return new ViewMicFourteenBinding(rootView, cusAvatar, ivMicrophone, ivSticker, llMic1, llMic2, llMic3, llMic4, soundRipple, tvHot, tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
