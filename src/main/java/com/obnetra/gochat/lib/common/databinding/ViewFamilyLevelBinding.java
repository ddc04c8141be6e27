/*
 * Binds the family level layout, a FrameLayout root holding one ImageView. inflate builds the tree
 * and passes its root to bind. With only one child to check, bind needs no labeled block: it looks
 * the view up and either builds the binding or throws with the id's resource name.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class ViewFamilyLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one required child, non-null once the binding exists.
   */
  @NonNull
  public final ImageView ivLevel;

  private ViewFamilyLevelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLevel) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root; parent, when given, supplies only layout
    // params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.view_family_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyLevelBinding bind(@NonNull View rootView) {
    int id = R.id.iv_level;
    // The search covers only children of rootView, so the image must sit below the root.
    ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
    if (ivLevel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast happens only after the image was found.
    return new ViewFamilyLevelBinding((FrameLayout) rootView, ivLevel);
  }
}
