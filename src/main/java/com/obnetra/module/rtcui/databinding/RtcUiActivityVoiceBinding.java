/*
 * Holds direct references to the root and fifteen children of the rtc_ui_activity_voice layout, so
 * callers can reach those views without their own id lookups. Either inflate overload builds the
 * view tree from that layout and hands it to bind. bind resolves each child id under the root and
 * builds the instance through the private constructor. bind can also be called on its own with a
 * tree inflated elsewhere. Every field is final and set once, so a binding always points at the
 * tree it was built from.
 */
package com.obnetra.module.rtcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.module.rtcui.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class RtcUiActivityVoiceBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; getRoot hands out this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final QMUIRadiusImageView2 imgAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llOps;

  @NonNull
  public final LinearLayout llOps2;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvHandUp;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvSpeakerphone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final TextView tvUsername;

  /**
   * Receives views that bind has already found and null-checked, so no field of a constructed
   * binding is null.
   */
  private RtcUiActivityVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerVerticalGuideline, @NonNull CusActionBar cusActionBar,
      @NonNull QMUIRadiusImageView2 imgAvatar, @NonNull ImageView ivBg,
      @NonNull LinearLayout llOps, @NonNull LinearLayout llOps2, @NonNull TextView tvAccept,
      @NonNull TextView tvCancel, @NonNull TextView tvFloat, @NonNull TextView tvHandUp,
      @NonNull TextView tvMute, @NonNull TextView tvSpeakerphone, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusHint, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.cusActionBar = cusActionBar;
    this.imgAvatar = imgAvatar;
    this.ivBg = ivBg;
    this.llOps = llOps;
    this.llOps2 = llOps2;
    this.tvAccept = tvAccept;
    this.tvCancel = tvCancel;
    this.tvFloat = tvFloat;
    this.tvHandUp = tvHandUp;
    this.tvMute = tvMute;
    this.tvSpeakerphone = tvSpeakerphone;
    this.tvStatus = tvStatus;
    this.tvStatusHint = tvStatusHint;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use
   * constraint-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcUiActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to resolve the root's layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcUiActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand below. Asked to
    // attach, inflate would return the parent rather than this layout's root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.rtc_ui_activity_voice, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcUiActivityVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Each id is written to id just before its lookup, and the lookups run in this fixed order. If
    // both iv_bg and tvMute are absent, the loop breaks at iv_bg and the error names iv_bg, not
    // tvMute.
    missingId: {
      id = R.id.centerVerticalGuideline;
      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      QMUIRadiusImageView2 imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llOps;
      LinearLayout llOps = ViewBindings.findChildViewById(rootView, id);
      if (llOps == null) {
        break missingId;
      }

      id = R.id.llOps2;
      LinearLayout llOps2 = ViewBindings.findChildViewById(rootView, id);
      if (llOps2 == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tvHandUp;
      TextView tvHandUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHandUp == null) {
        break missingId;
      }

      id = R.id.tvMute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvSpeakerphone;
      TextView tvSpeakerphone = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerphone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusHint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed. A root of another type still
      // yields a ClassCastException here, even when every child is present.
      return new RtcUiActivityVoiceBinding((ConstraintLayout) rootView, centerVerticalGuideline,
          cusActionBar, imgAvatar, ivBg, llOps, llOps2, tvAccept, tvCancel, tvFloat, tvHandUp,
          tvMute, tvSpeakerphone, tvStatus, tvStatusHint, tvUsername);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns that int into a readable resource name for the message, and the
    // failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
