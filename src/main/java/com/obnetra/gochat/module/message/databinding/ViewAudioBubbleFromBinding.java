/*
 * Binds the incoming audio-bubble layout's two wave views, error text and progress text into
 * non-null fields. inflate adds the layout's views into the given parent and binds to that parent,
 * so the root is the parent itself. bind resolves the four ids in order and stops with an
 * exception that names the first missing one.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.module.message.R;

public final class ViewAudioBubbleFromBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGifWave;

  /**
   * Typed as LottieAnimationView, so the view for this id is expected to be a Lottie animation
   * view and not a plain ImageView.
   */
  @NonNull
  public final LottieAnimationView ivStaticWave;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvProgress;

  private ViewAudioBubbleFromBinding(@NonNull View rootView, @NonNull ImageView ivGifWave,
      @NonNull LottieAnimationView ivStaticWave, @NonNull TextView tvError,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivGifWave = ivGifWave;
    this.ivStaticWave = ivStaticWave;
    this.tvError = tvError;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioBubbleFromBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked explicitly because the NonNull annotation does not block a null
    // argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this overload attach the inflated views to it, which is why bind is
    // given parent.
    inflater.inflate(R.layout.view_audio_bubble_from, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAudioBubbleFromBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early exit it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_gif_wave;
      // The order here decides what is reported: with iv_static_wave and tv_error both missing,
      // the message names iv_static_wave.
      ImageView ivGifWave = ViewBindings.findChildViewById(rootView, id);
      if (ivGifWave == null) {
        break missingId;
      }

      id = R.id.iv_static_wave;
      LottieAnimationView ivStaticWave = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticWave == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ViewAudioBubbleFromBinding(rootView, ivGifWave, ivStaticWave, tvError, tvProgress);
    }
    // Turns the id into a name like package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
