/*
 * Wraps the root of the rtc_ui_call_voice_ring layout, with no child fields, so getRoot is the
 * only view it offers. inflate creates the tree detached and passes it to bind, which null-checks
 * the view and casts it to ConstraintLayout.
 */
package com.obnetra.module.rtcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnetra.module.rtcui.R;

public final class RtcUiCallVoiceRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RtcUiCallVoiceRingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcUiCallVoiceRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcUiCallVoiceRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rtc_ui_call_voice_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcUiCallVoiceRingBinding bind(@NonNull View rootView) {
    // Nothing else in bind touches the view before the cast, so this check alone reports a null
    // argument, using the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, and any other root type throws ClassCastException.
    return new RtcUiCallVoiceRingBinding((ConstraintLayout) rootView);
  }
}
