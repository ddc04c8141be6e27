/*
 * Binds the picture_dialog_camera_selected layout, a RelativeLayout with photo, video and cancel
 * labels plus three separator views, to final fields. Inflation always goes through bind. bind
 * looks up the six children in order and builds the binding only once all of them are found;
 * otherwise it throws, naming the first missing id.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

public final class PictureDialogCameraSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomLine;

  @NonNull
  public final TextView pictureTvCancel;

  @NonNull
  public final TextView pictureTvPhoto;

  @NonNull
  public final TextView pictureTvVideo;

  /**
   * Only topLine is typed as plain View, while bottomLine and videoLine are TextView, so the
   * layout must declare those two as TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView videoLine;

  private PictureDialogCameraSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomLine, @NonNull TextView pictureTvCancel,
      @NonNull TextView pictureTvPhoto, @NonNull TextView pictureTvVideo, @NonNull View topLine,
      @NonNull TextView videoLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.pictureTvCancel = pictureTvCancel;
    this.pictureTvPhoto = pictureTvPhoto;
    this.pictureTvVideo = pictureTvVideo;
    this.topLine = topLine;
    this.videoLine = videoLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureDialogCameraSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureDialogCameraSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attaching is done by hand below; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.picture_dialog_camera_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureDialogCameraSelectedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // Lookups go bottom_line, picture_tv_cancel, picture_tv_photo, picture_tv_video, top_line,
      // video_line, and only the first missing one is reported.
      id = R.id.bottom_line;
      TextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.picture_tv_cancel;
      TextView pictureTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvCancel == null) {
        break missingId;
      }

      id = R.id.picture_tv_photo;
      TextView pictureTvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvPhoto == null) {
        break missingId;
      }

      id = R.id.picture_tv_video;
      TextView pictureTvVideo = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvVideo == null) {
        break missingId;
      }

      id = R.id.top_line;
      // Assigning to View accepts any element type, so this lookup fails only when top_line is
      // absent.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.video_line;
      TextView videoLine = ViewBindings.findChildViewById(rootView, id);
      if (videoLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new PictureDialogCameraSelectedBinding((RelativeLayout) rootView, bottomLine,
          pictureTvCancel, pictureTvPhoto, pictureTvVideo, topLine, videoLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
