/*
 * Binds the rtc_ui_float_video layout, whose ConstraintLayout root is also exposed as floatBg,
 * plus two TextViews and a QMUIFrameLayout found by id. inflate creates the tree without attaching
 * through the inflater and hands it to bind. bind casts the root first, then resolves the three
 * children in order, and either returns the binding or throws naming the first absent id.
 */
package com.obnetra.module.rtcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.module.rtcui.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class RtcUiFloatVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; both are set from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout floatBg;

  /**
   * Typed as TextView, so it exposes TextView methods only.
   */
  @NonNull
  public final TextView ivCameraStatus;

  @NonNull
  public final QMUIFrameLayout qflFloat;

  @NonNull
  public final TextView tvCallStatus;

  private RtcUiFloatVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout floatBg, @NonNull TextView ivCameraStatus,
      @NonNull QMUIFrameLayout qflFloat, @NonNull TextView tvCallStatus) {
    this.rootView = rootView;
    this.floatBg = floatBg;
    this.ivCameraStatus = ivCameraStatus;
    this.qflFloat = qflFloat;
    this.tvCallStatus = tvCallStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcUiFloatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcUiFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this layout's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.rtc_ui_float_video, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcUiFloatVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The root is cast before any lookup, so a root of another type throws ClassCastException even
    // when all children exist. Because floatBg is the root itself, it needs no lookup and is never
    // reported missing.
    ConstraintLayout floatBg = (ConstraintLayout) rootView;
    missingId: {
      // Lookups run as iv_camera_status, qfl_float, tv_call_status. With qfl_float and
      // tv_call_status both absent, the error names qfl_float.
      id = R.id.iv_camera_status;
      TextView ivCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraStatus == null) {
        break missingId;
      }

      id = R.id.qfl_float;
      QMUIFrameLayout qflFloat = ViewBindings.findChildViewById(rootView, id);
      if (qflFloat == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      // floatBg is passed twice, once as the root and once for the floatBg field.
      return new RtcUiFloatVideoBinding(floatBg, floatBg, ivCameraStatus, qflFloat, tvCallStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
