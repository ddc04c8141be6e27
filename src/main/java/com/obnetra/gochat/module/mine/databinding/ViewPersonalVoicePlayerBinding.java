/*
 * Gives typed access to the views of the voice player layout, whose root must be a RelativeLayout.
 * Both inflate overloads build the layout without attaching it during inflation and pass the new
 * root to bind. bind resolves eight required child ids in a fixed order and throws on the first
 * one absent. The one-argument inflate is the no-parent, no-attach case of the three-argument one.
 * After a successful bind every field is non-null, and getRoot returns the RelativeLayout that the
 * lookups searched.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ViewPersonalVoicePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView mineFtvLikeCount;

  @NonNull
  public final FontTextView mineFtvVoiceDuration;

  @NonNull
  public final ImageView mineIvPersonalLike;

  @NonNull
  public final ImageView mineIvVoicePlay;

  @NonNull
  public final LottieAnimationView mineLavVoice;

  @NonNull
  public final LinearLayout mineLlPersonalLikeContainer;

  @NonNull
  public final QMUIRadiusImageView mineQivVoiceBg;

  @NonNull
  public final TextView mineTvNoVoice;

  private ViewPersonalVoicePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView mineFtvLikeCount, @NonNull FontTextView mineFtvVoiceDuration,
      @NonNull ImageView mineIvPersonalLike, @NonNull ImageView mineIvVoicePlay,
      @NonNull LottieAnimationView mineLavVoice, @NonNull LinearLayout mineLlPersonalLikeContainer,
      @NonNull QMUIRadiusImageView mineQivVoiceBg, @NonNull TextView mineTvNoVoice) {
    this.rootView = rootView;
    this.mineFtvLikeCount = mineFtvLikeCount;
    this.mineFtvVoiceDuration = mineFtvVoiceDuration;
    this.mineIvPersonalLike = mineIvPersonalLike;
    this.mineIvVoicePlay = mineIvVoicePlay;
    this.mineLavVoice = mineLavVoice;
    this.mineLlPersonalLikeContainer = mineLlPersonalLikeContainer;
    this.mineQivVoiceBg = mineQivVoiceBg;
    this.mineTvNoVoice = mineTvNoVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalVoicePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attach must be false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalVoicePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is wanted, so that inflate returns the layout's own root
    // rather than parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.view_personal_voice_player, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalVoicePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out on a null leaves id naming the missing
    // view; with several absent, the one earliest in this order is reported.
    missingId: {
      id = R.id.mine_ftv_like_count;
      FontTextView mineFtvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvLikeCount == null) {
        break missingId;
      }

      id = R.id.mine_ftv_voice_duration;
      FontTextView mineFtvVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvVoiceDuration == null) {
        break missingId;
      }

      id = R.id.mine_iv_personal_like;
      ImageView mineIvPersonalLike = ViewBindings.findChildViewById(rootView, id);
      if (mineIvPersonalLike == null) {
        break missingId;
      }

      id = R.id.mine_iv_voice_play;
      ImageView mineIvVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (mineIvVoicePlay == null) {
        break missingId;
      }

      id = R.id.mine_lav_voice;
      LottieAnimationView mineLavVoice = ViewBindings.findChildViewById(rootView, id);
      if (mineLavVoice == null) {
        break missingId;
      }

      id = R.id.mine_ll_personal_like_container;
      LinearLayout mineLlPersonalLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlPersonalLikeContainer == null) {
        break missingId;
      }

      id = R.id.mine_qiv_voice_bg;
      QMUIRadiusImageView mineQivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (mineQivVoiceBg == null) {
        break missingId;
      }

      id = R.id.mine_tv_no_voice;
      TextView mineTvNoVoice = ViewBindings.findChildViewById(rootView, id);
      if (mineTvNoVoice == null) {
        break missingId;
      }

      // The cast expects the root to be a RelativeLayout; any other view type throws
      // ClassCastException here, only after all eight lookups have succeeded.
      return new ViewPersonalVoicePlayerBinding((RelativeLayout) rootView, mineFtvLikeCount,
          mineFtvVoiceDuration, mineIvPersonalLike, mineIvVoicePlay, mineLavVoice,
          mineLlPersonalLikeContainer, mineQivVoiceBg, mineTvNoVoice);
    }
    // getResourceName turns the int into its full name, so a missing mine_lav_voice gives a
    // message ending in :id/mine_lav_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
