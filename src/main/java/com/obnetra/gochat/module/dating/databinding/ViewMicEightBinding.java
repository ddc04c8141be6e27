package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

/**
 * Typed handles to the views of view_mic_eight.
 */
public final class ViewMicEightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GridLayout gtMic;

  private ViewMicEightBinding(@NonNull View rootView, @NonNull GridLayout gtMic) {
    this.rootView = rootView;
    this.gtMic = gtMic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMicEightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout has a merge root, so its views are added to parent at once.
    inflater.inflate(R.layout.view_mic_eight, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMicEightBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.gt_mic;
      GridLayout gtMic = ViewBindings.findChildViewById(rootView, id);
      if (gtMic == null) {
        break missingId;
      }

      return new ViewMicEightBinding(rootView, gtMic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
