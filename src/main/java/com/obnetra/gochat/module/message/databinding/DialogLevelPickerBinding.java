/*
 * Binds the dialog_level_picker layout, a UserLevelPicker and three TextViews under a
 * ConstraintLayout root, to typed fields. inflate loads the layout detached and passes its root to
 * bind. bind looks each id up in turn and throws a NullPointerException naming the first one
 * absent, so every field of a returned binding is set.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.picker.UserLevelPicker;

public final class DialogLevelPickerBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so this binding fits only a layout whose root
   * is that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserLevelPicker heightPicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogLevelPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserLevelPicker heightPicker, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.heightPicker = heightPicker;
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
  public static DialogLevelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build layout params, and the
    // returned view is the layout's own root. When attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.dialog_level_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Lookups run in the order height_picker, tv_cancel, tv_complete, tv_dialog_title. If
      // height_picker and tv_complete are both missing, only height_picker is reported.
      id = R.id.height_picker;
      UserLevelPicker heightPicker = (UserLevelPicker) ViewBindings.findChildViewById(rootView, id);
      if (heightPicker == null) {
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

      return new DialogLevelPickerBinding((ConstraintLayout) rootView, heightPicker, tvCancel,
          tvComplete, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
