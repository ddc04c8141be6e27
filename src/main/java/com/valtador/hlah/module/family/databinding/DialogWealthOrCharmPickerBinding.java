/*
 * Gives typed access to the views of the dialog_wealth_or_charm_picker layout: a
 * WealthOrCharmLevelPicker and the tvCancel, tvComplete and tvDialogTitle text views. Both inflate
 * overloads end in bind, which looks the four children up in a fixed order under the root and
 * builds the instance only if all were found. The fields are final and set once in the private
 * constructor, so inflate and bind are the only ways to obtain an instance.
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
import com.valtador.hlah.module.family.widget.picker.WealthOrCharmLevelPicker;

public final class DialogWealthOrCharmPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WealthOrCharmLevelPicker picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogWealthOrCharmPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WealthOrCharmLevelPicker picker, @NonNull TextView tvCancel,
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
  public static DialogWealthOrCharmPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWealthOrCharmPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and attachment is
    // handled by the branch below, so bind always gets the inflated layout root rather than the
    // parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.dialog_wealth_or_charm_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWealthOrCharmPickerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.picker;
      WealthOrCharmLevelPicker picker = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // here even after every lookup has passed.
      return new DialogWealthOrCharmPickerBinding((ConstraintLayout) rootView, picker, tvCancel,
          tvComplete, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
