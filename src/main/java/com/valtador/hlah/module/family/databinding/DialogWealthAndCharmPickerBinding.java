/*
 * Binds the views of the dialog_wealth_and_charm_picker layout: a WealthAndCharmLevelPicker plus
 * the tvCancel, tvComplete and tvDialogTitle text views. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or they call bind themselves on a tree
 * they already hold. bind checks the four children in a fixed order and throws on the first one it
 * cannot find, so a returned instance always has every public field set.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.family.R;
import com.valtador.hlah.module.family.widget.picker.WealthAndCharmLevelPicker;

public final class DialogWealthAndCharmPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WealthAndCharmLevelPicker picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogWealthAndCharmPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WealthAndCharmLevelPicker picker, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvDialogTitle) {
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
  public static DialogWealthAndCharmPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is inflated without layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWealthAndCharmPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wealth_and_charm_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWealthAndCharmPickerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.picker;
      // The local's type is the picker class, so a view with this id but of another type fails
      // this assignment with a ClassCastException rather than reaching the null check.
      WealthAndCharmLevelPicker picker = ViewBindings.findChildViewById(rootView, id);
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

      return new DialogWealthAndCharmPickerBinding((ConstraintLayout) rootView, picker, tvCancel,
          tvComplete, tvDialogTitle);
    }
    // Example: if tv_complete is absent, id still holds R.id.tv_complete when the block is left,
    // so the message names that id even if tv_dialog_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
