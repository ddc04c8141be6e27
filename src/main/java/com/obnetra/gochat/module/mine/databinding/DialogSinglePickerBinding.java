/*
 * Binds the dialog_single_picker layout: a SinglePicker and three TextViews under a
 * ConstraintLayout root. Callers get the object from either inflate overload or from bind on an
 * existing root. Both routes run the same four lookups, and construction happens only when all
 * four succeed, so none of the public fields is null.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.obnetra.gochat.module.mine.ui.widget.SinglePicker;

public final class DialogSinglePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SinglePicker picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogSinglePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SinglePicker picker, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_picker, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, because the inflate call above always
      // passes false for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinglePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run picker, tv_cancel, tv_complete, then tv_dialog_title. If both tv_complete and
    // tv_dialog_title are absent, only tv_complete is reported, because the block is left at the
    // first null.
    missingId: {
      id = R.id.picker;
      SinglePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogSinglePickerBinding((ConstraintLayout) rootView, picker, tvCancel,
          tvComplete, tvDialogTitle);
    }
    // Resolves the failed id to its resource name for the exception message; the method throws
    // instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
