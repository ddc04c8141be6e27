/*
 * Binds the rtc_ui_float_voice layout, whose QMUIFrameLayout root also serves as floatBg, together
 * with an ImageView and a TextView resolved by id. inflate creates the tree detached and passes it
 * to bind. bind casts the root, looks up imgCall and then tvVoiceCallStatus, and either builds the
 * binding or throws naming the id that was absent.
 */
package com.obnetra.module.rtcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.module.rtcui.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class RtcUiFloatVoiceBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  /**
   * The same view as rootView and getRoot; changes made through either reference affect the same
   * object.
   */
  @NonNull
  public final QMUIFrameLayout floatBg;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final TextView tvVoiceCallStatus;

  private RtcUiFloatVoiceBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull QMUIFrameLayout floatBg, @NonNull ImageView imgCall,
      @NonNull TextView tvVoiceCallStatus) {
    this.rootView = rootView;
    this.floatBg = floatBg;
    this.imgCall = imgCall;
    this.tvVoiceCallStatus = tvVoiceCallStatus;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcUiFloatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcUiFloatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so bind gets this layout's root rather than parent.
    View root = inflater.inflate(R.layout.rtc_ui_float_voice, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcUiFloatVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The cast precedes the lookups, so a root that is not a QMUIFrameLayout throws
    // ClassCastException before any child is checked. The root itself needs no lookup.
    QMUIFrameLayout floatBg = (QMUIFrameLayout) rootView;
    missingId: {
      // imgCall is looked up first. If both children are absent, the message names imgCall.
      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.tvVoiceCallStatus;
      TextView tvVoiceCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCallStatus == null) {
        break missingId;
      }

      // The cast root fills both the root slot and the floatBg field.
      return new RtcUiFloatVoiceBinding(floatBg, floatBg, imgCall, tvVoiceCallStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
