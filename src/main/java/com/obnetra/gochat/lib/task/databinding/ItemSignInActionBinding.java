/*
 * Binds layout item_sign_in_action, whose single required child is the TextView tv_sign_action
 * under a ConstraintLayout root. Both inflate overloads end in bind, and bind throws a
 * NullPointerException naming the id when that child is absent. So tvSignAction is never null once
 * an instance exists.
 */
package com.obnetra.gochat.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.task.R;

public final class ItemSignInActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSignAction;

  private ItemSignInActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSignAction) {
    this.rootView = rootView;
    this.tvSignAction = tvSignAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the view waits for the attachToParent check,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_in_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_sign_action;
      // Only descendants of rootView are searched, so the root's own id is never matched.
      TextView tvSignAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAction == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSignInActionBinding((ConstraintLayout) rootView, tvSignAction);
    }
    // Reached only after a break, with id still holding R.id.tv_sign_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
