/*
 * Ties the item_honor_medal layout to a typed handle. inflate builds the view tree and bind looks
 * up its one medal child by id. The private constructor then stores the root and that child, and
 * callers reach the tree through getRoot and the public field.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.valtador.props.widget.medal.CusMedalView;

/**
 * Holds the views of item_honor_medal. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemHonorMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusMedalView cmvMedal;

  private ItemHonorMedalBinding(@NonNull ConstraintLayout rootView, @NonNull CusMedalView cmvMedal) {
    this.rootView = rootView;
    this.cmvMedal = cmvMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHonorMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static ItemHonorMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params to the root
    // without attaching it; the attach is done by hand below.
    View root = inflater.inflate(R.layout.item_honor_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHonorMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cmv_medal;
      CusMedalView cmvMedal = ViewBindings.findChildViewById(rootView, id);
      if (cmvMedal == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after the lookup has already passed.
      return new ItemHonorMedalBinding((ConstraintLayout) rootView, cmvMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
