/*
 * Binds the view_store_preview layout, a ConstraintLayout root holding one required
 * CusAdmissionView. Either inflate overload produces the root and hands it to bind. bind looks up
 * that single child and wraps the root and the child in the binding.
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
import com.valtador.props.widget.admission.CusAdmissionView;

public final class ViewStorePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAdmissionView cavEntryAnimation;

  private ViewStorePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAdmissionView cavEntryAnimation) {
    this.rootView = rootView;
    this.cavEntryAnimation = cavEntryAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStorePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to its own
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStorePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; a non-null parent only
    // provides layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_store_preview, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStorePreviewBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.cav_entry_animation;
      CusAdmissionView cavEntryAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cavEntryAnimation == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after the child lookup has already succeeded.
      return new ViewStorePreviewBinding((ConstraintLayout) rootView, cavEntryAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
