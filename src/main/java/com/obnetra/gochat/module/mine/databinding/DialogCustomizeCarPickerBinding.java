/*
 * Binds the dialog_customize_car_picker layout, whose ConstraintLayout root holds a CarPicker and
 * three TextViews. inflate builds the tree, attaches it if asked, and passes it to bind. bind
 * requires all four children and throws naming the first id it cannot find.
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
import com.obnetra.gochat.module.mine.ui.widget.CarPicker;

public final class DialogCustomizeCarPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the shared id picker. Its declared type is CarPicker, so the view with that id in
   * this layout must be one.
   */
  @NonNull
  public final CarPicker picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCustomizeCarPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarPicker picker, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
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
  public static DialogCustomizeCarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching needs a non-null parent. Otherwise the parent is used only for layout params while
   * inflating.
   */
  @NonNull
  public static DialogCustomizeCarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customize_car_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order picker, tv_cancel, tv_complete, tv_dialog_title. The
   * assignment to CarPicker throws ClassCastException if the view with id picker is some other
   * type.
   */
  @NonNull
  public static DialogCustomizeCarPickerBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.picker;
      CarPicker picker = ViewBindings.findChildViewById(rootView, id);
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

      return new DialogCustomizeCarPickerBinding((ConstraintLayout) rootView, picker, tvCancel,
          tvComplete, tvDialogTitle);
    }
    // For example, a missing tv_complete leaves id at R.id.tv_complete, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
