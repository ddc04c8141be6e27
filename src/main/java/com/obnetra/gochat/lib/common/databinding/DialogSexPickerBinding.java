/*
 * Binds the dialog_sex_picker layout: a RelativeLayout root holding a title, a cancel text and
 * three option texts. Callers inflate through either overload or call bind on a tree they already
 * have. bind finds the five TextViews in the order written and returns a binding only when every
 * one exists. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class DialogSexPickerBinding implements ViewBinding {
  /**
   * The root is reached only through getRoot; bind casts it to RelativeLayout, so any other root
   * class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSexFemale;

  @NonNull
  public final TextView tvSexMale;

  @NonNull
  public final TextView tvSexSecret;

  private DialogSexPickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvSexFemale, @NonNull TextView tvSexMale,
      @NonNull TextView tvSexSecret) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSexFemale = tvSexFemale;
    this.tvSexMale = tvSexMale;
    this.tvSexSecret = tvSexSecret;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below decides attachment; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sex_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexPickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out of this labeled block skips the return and leaves id at the lookup that found
    // nothing. For example, if tv_sex_male is absent, id is tv_sex_male and tv_sex_secret is never
    // checked.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex_female;
      TextView tvSexFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvSexFemale == null) {
        break missingId;
      }

      id = R.id.tv_sex_male;
      TextView tvSexMale = ViewBindings.findChildViewById(rootView, id);
      if (tvSexMale == null) {
        break missingId;
      }

      id = R.id.tv_sex_secret;
      TextView tvSexSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSexSecret == null) {
        break missingId;
      }

      return new DialogSexPickerBinding((RelativeLayout) rootView, tvCancel, tvDialogTitle,
          tvSexFemale, tvSexMale, tvSexSecret);
    }
    // Resolved only on failure, so the resource name lookup costs nothing on the normal path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
