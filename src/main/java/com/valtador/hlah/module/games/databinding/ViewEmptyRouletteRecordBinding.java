/*
 * Binds the view_empty_roulette_record layout. Its ConstraintLayout root is exposed both through
 * getRoot() and as clRoot, alongside one ImageView and one TextView. inflate creates the tree and
 * bind resolves ivEmpty and then tvEmpty, building the holder or throwing a NullPointerException
 * that names the first ID it could not resolve.
 */
package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.games.R;

public final class ViewEmptyRouletteRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  private ViewEmptyRouletteRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyRouletteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyRouletteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root rather than parent; the add
    // below runs only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_empty_roulette_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyRouletteRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast precedes both lookups, so a root of another type throws ClassCastException even
      // when both children are present.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // If ivEmpty is absent, tvEmpty is never looked up and the message names ivEmpty.
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ViewEmptyRouletteRecordBinding((ConstraintLayout) rootView, clRoot, ivEmpty,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
