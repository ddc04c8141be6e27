/*
 * Wraps the dialog_medal_my layout so callers reach its list through a typed field instead of
 * looking it up by id. The inflate overloads build the view tree and hand its root to bind. bind
 * finds the one required child and either builds the binding around the root or throws, naming the
 * missing id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of dialog_medal_my. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class DialogMedalMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMedalMy;

  private DialogMedalMyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMedalMy) {
    this.rootView = rootView;
    this.rvMedalMy = rvMedalMy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params. Attachment
    // happens below, so bind always receives the inflated layout root. With attach set to true,
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_medal_my, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_medal_my;
      RecyclerView rvMedalMy = ViewBindings.findChildViewById(rootView, id);
      if (rvMedalMy == null) {
        break missingId;
      }

      return new DialogMedalMyBinding((ConstraintLayout) rootView, rvMedalMy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
