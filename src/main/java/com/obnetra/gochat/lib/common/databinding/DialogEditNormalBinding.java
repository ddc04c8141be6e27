/*
 * Gives typed access to the dialog_edit_normal layout: a ConstraintLayout root holding four
 * TextViews and one EditText. Both inflate methods build the layout and pass its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind looks each child up by id in a fixed order
 * and calls the private constructor only after that, so an instance always holds all five views.
 * The first id it cannot find ends the search with a NullPointerException that names it.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnetra.gochat.lib.common.R;

public final class DialogEditNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCancel;

  private DialogEditNormalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull EditText etReason, @NonNull TextView tvConfirm, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.etReason = etReason;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root rather than parent.
    // parent only supplies LayoutParams. A true attachToParent with a null parent throws a
    // NullPointerException at addView, after inflation.
    View root = inflater.inflate(R.layout.dialog_edit_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNormalBinding bind(@NonNull View rootView) {
    // id keeps the first missing view for the message.
    int id;
    missingId: {
      id = R.id.tv_title;
      // Only the root's descendants are searched. Example: if tv_title is found but tv_subtitle is
      // missing, id stays R.id.tv_subtitle, the last three lookups are skipped and the message
      // reports tv_subtitle.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that holds every id but is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DialogEditNormalBinding((ConstraintLayout) rootView, tvTitle, tvSubtitle, etReason, tvConfirm, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
