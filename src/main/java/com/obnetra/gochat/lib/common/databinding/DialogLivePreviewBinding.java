/*
 * Wraps the dialog_live_preview layout so callers reach its LinearLayout root, its two text
 * buttons, its title and its date and hour-minute pickers as typed fields. Both inflate overloads
 * build the view tree and pass it to bind. A caller may also call bind on a tree it already
 * inflated. bind looks up every child by id and builds the object only when all five exist. A
 * binding keeps no state beyond its final view references.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.picker.datapicker.SimpleDatePicker;
import com.obnetra.gochat.lib.common.picker.time.HourAndMinutePicker;

public final class DialogLivePreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to LinearLayout, so a root
   * of another class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogDateCancel;

  @NonNull
  public final TextView btnDialogDateDecide;

  @NonNull
  public final SimpleDatePicker dayPickerDialog;

  @NonNull
  public final HourAndMinutePicker hourPickerDialog;

  @NonNull
  public final TextView tvTitle;

  private DialogLivePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogDateCancel, @NonNull TextView btnDialogDateDecide,
      @NonNull SimpleDatePicker dayPickerDialog, @NonNull HourAndMinutePicker hourPickerDialog,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDialogDateCancel = btnDialogDateCancel;
    this.btnDialogDateDecide = btnDialogDateDecide;
    this.dayPickerDialog = dayPickerDialog;
    this.hourPickerDialog = hourPickerDialog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params derived from a
   * parent.
   */
  @NonNull
  public static DialogLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent shape the root's layout params;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup that returns null breaks out of this block past the return, so control reaches
    // the throw with id still holding the id that failed. Lookups run in the order written and
    // stop at the first gap, so only that one id is reported.
    missingId: {
      id = R.id.btn_dialog_date_cancel;
      TextView btnDialogDateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDateCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_date_decide;
      TextView btnDialogDateDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDateDecide == null) {
        break missingId;
      }

      id = R.id.dayPicker_dialog;
      SimpleDatePicker dayPickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (dayPickerDialog == null) {
        break missingId;
      }

      id = R.id.hourPicker_dialog;
      HourAndMinutePicker hourPickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerDialog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLivePreviewBinding((LinearLayout) rootView, btnDialogDateCancel,
          btnDialogDateDecide, dayPickerDialog, hourPickerDialog, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
