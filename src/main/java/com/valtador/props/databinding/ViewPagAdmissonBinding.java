/*
 * Binds the entry layout that plays a PAG animation beside a nickname text view. It uses the same
 * ids and field names as the Lottie-based entry binding, but here the lav_entry id must resolve to
 * a PAGView. bind looks up the animation and then the nickname, throwing on the first one absent.
 */
package com.valtador.props.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.props.R;

import org.libpag.PAGView;

public final class ViewPagAdmissonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named like the Lottie field but typed as a PAGView. Code that handles both entry bindings gets
   * different types from the same field name.
   */
  @NonNull
  public final PAGView lavEntry;

  @NonNull
  public final TextView tvNewNickname;

  private ViewPagAdmissonBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView lavEntry,
      @NonNull TextView tvNewNickname) {
    this.rootView = rootView;
    this.lavEntry = lavEntry;
    this.tvNewNickname = tvNewNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagAdmissonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagAdmissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-derived layout params without
    // adding it. The add happens below, only when requested.
    View root = inflater.inflate(R.layout.view_pag_admisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagAdmissonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lav_entry;
      PAGView lavEntry = ViewBindings.findChildViewById(rootView, id);
      if (lavEntry == null) {
        break missingId;
      }

      id = R.id.tvNewNickname;
      TextView tvNewNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNickname == null) {
        break missingId;
      }

      return new ViewPagAdmissonBinding((ConstraintLayout) rootView, lavEntry, tvNewNickname);
    }
    // id still holds whichever of the two ids was not found, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
