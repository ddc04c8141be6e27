/*
 * Binds the view_box layout: a RelativeLayout root holding a countdown progress bar, a nested
 * RelativeLayout, a radius image view and a plain View. bind checks the four child ids in order
 * and stops at the first missing one, naming it in a NullPointerException. rlRoot is not looked
 * up, because it is the root itself, so getRoot and rlRoot return the same object. Both inflate
 * overloads reach bind with the layout's own root.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.CircleCountdownProgressbar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleCountdownProgressbar boxCountDown;

  @NonNull
  public final RelativeLayout flBoxProgress;

  @NonNull
  public final QMUIRadiusImageView2 qivGamePhoto;

  /**
   * The same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final View vBoxProgress;

  private ViewBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleCountdownProgressbar boxCountDown,
      @NonNull RelativeLayout flBoxProgress, @NonNull QMUIRadiusImageView2 qivGamePhoto,
      @NonNull RelativeLayout rlRoot, @NonNull View vBoxProgress) {
    this.rootView = rootView;
    this.boxCountDown = boxCountDown;
    this.flBoxProgress = flBoxProgress;
    this.qivGamePhoto = qivGamePhoto;
    this.rlRoot = rlRoot;
    this.vBoxProgress = vBoxProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the inflater returns the view_box root even when parent is given, and bind needs
    // that root for its cast.
    View root = inflater.inflate(R.layout.view_box, parent, false);
    if (attachToParent) {
      // Requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first null fixes id for the error.
      id = R.id.box_count_down;
      CircleCountdownProgressbar boxCountDown = ViewBindings.findChildViewById(rootView, id);
      if (boxCountDown == null) {
        break missingId;
      }

      id = R.id.fl_box_progress;
      RelativeLayout flBoxProgress = ViewBindings.findChildViewById(rootView, id);
      if (flBoxProgress == null) {
        break missingId;
      }

      id = R.id.qiv_game_photo;
      QMUIRadiusImageView2 qivGamePhoto = ViewBindings.findChildViewById(rootView, id);
      if (qivGamePhoto == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById never matches the view it starts from.
      // It leaves id untouched, so a missing v_box_progress is still reported by its own id.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.v_box_progress;
      View vBoxProgress = ViewBindings.findChildViewById(rootView, id);
      if (vBoxProgress == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlRoot. The cast throws
      // ClassCastException if it is not a RelativeLayout.
      return new ViewBoxBinding((RelativeLayout) rootView, boxCountDown, flBoxProgress, qivGamePhoto,
          rlRoot, vBoxProgress);
    }
    // For example, a missing qiv_game_photo gives a name ending in id/qiv_game_photo, after
    // box_count_down and fl_box_progress were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
