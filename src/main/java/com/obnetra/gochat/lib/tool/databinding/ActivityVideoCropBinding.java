/*
 * Binds the video crop layout: two text views, a SurfaceView and a ChooseVideoSectionBar under a
 * ConstraintLayout root. inflate creates the root without attaching it, adds it to parent only on
 * request, and passes it to bind. bind looks up the four children in order and either builds the
 * binding or throws, naming the first one absent. The root cast happens last, after every lookup
 * has succeeded.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.videocrop.videocrop.widget.ChooseVideoSectionBar;
import com.obnetra.gochat.lib.tool.R;

public final class ActivityVideoCropBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so callers of getRoot need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCropFinish;

  @NonNull
  public final TextView tvCropCancel;

  @NonNull
  public final SurfaceView videoPlayerCrop;

  @NonNull
  public final ChooseVideoSectionBar videotoolVideoCropCropbar;

  private ActivityVideoCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCropFinish, @NonNull TextView tvCropCancel,
      @NonNull SurfaceView videoPlayerCrop,
      @NonNull ChooseVideoSectionBar videotoolVideoCropCropbar) {
    this.rootView = rootView;
    this.btnCropFinish = btnCropFinish;
    this.tvCropCancel = tvCropCancel;
    this.videoPlayerCrop = videoPlayerCrop;
    this.videotoolVideoCropCropbar = videotoolVideoCropCropbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_crop, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCropBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the four lookups, so on a break it names the first missing
    // view, and no view after it is searched.
    missingId: {
      id = R.id.btn_crop_finish;
      TextView btnCropFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnCropFinish == null) {
        break missingId;
      }

      id = R.id.tv_crop_cancel;
      TextView tvCropCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCropCancel == null) {
        break missingId;
      }

      id = R.id.video_player_crop;
      SurfaceView videoPlayerCrop = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerCrop == null) {
        break missingId;
      }

      id = R.id.videotool_video_crop_cropbar;
      // A view with this id but of any other class throws ClassCastException here rather than
      // being reported as missing.
      ChooseVideoSectionBar videotoolVideoCropCropbar = ViewBindings.findChildViewById(rootView, id);
      if (videotoolVideoCropCropbar == null) {
        break missingId;
      }

      return new ActivityVideoCropBinding((ConstraintLayout) rootView, btnCropFinish, tvCropCancel,
          videoPlayerCrop, videotoolVideoCropCropbar);
    }
    // For example, a missing section bar gives a message ending in
    // ":id/videotool_video_crop_cropbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
