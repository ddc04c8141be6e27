/*
 * Binds the outgoing audio-bubble layout, which uses the same four ids as the incoming one but a
 * different layout resource. inflate attaches the layout's views to the caller's parent and binds
 * to that parent, so getRoot gives back the parent. bind resolves the views in a fixed order and
 * throws on the first id that is not found.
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

public final class ViewAudioBubbleToBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGifWave;

  /**
   * Declared as LottieAnimationView, so the view behind this id must be of that type for the
   * lookup to match it.
   */
  @NonNull
  public final LottieAnimationView ivStaticWave;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvProgress;

  private ViewAudioBubbleToBinding(@NonNull View rootView, @NonNull ImageView ivGifWave,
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
  public static ViewAudioBubbleToBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly, since the annotation is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated children to parent, so the binding
    // searches parent.
    inflater.inflate(R.layout.view_audio_bubble_to, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAudioBubbleToBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which view failed.
    int id;
    missingId: {
      id = R.id.iv_gif_wave;
      // Lookups stop at the first miss: if only tv_progress is absent, the first three succeed and
      // the message names tv_progress.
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

      return new ViewAudioBubbleToBinding(rootView, ivGifWave, ivStaticWave, tvError, tvProgress);
    }
    // The resource name replaces the bare integer in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
