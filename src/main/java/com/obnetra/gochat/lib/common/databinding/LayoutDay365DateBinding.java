/*
 * Binds the layout_day365_date layout: an AllDayPicker and an HourAndMinutePicker inside a
 * LinearLayout root. Both inflate overloads create the view tree and pass its root to bind. bind
 * finds the two pickers by id, first alldayPicker_layout_date and then
 * hourAndMinutePicker_layout_date. It returns them wrapped with the root, or throws a
 * NullPointerException whose message carries the resource name of the first absent id.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.picker.datapicker.AllDayPicker;
import com.obnetra.gochat.lib.common.picker.time.HourAndMinutePicker;

public final class LayoutDay365DateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AllDayPicker alldayPickerLayoutDate;

  @NonNull
  public final HourAndMinutePicker hourAndMinutePickerLayoutDate;

  private LayoutDay365DateBinding(@NonNull LinearLayout rootView,
      @NonNull AllDayPicker alldayPickerLayoutDate,
      @NonNull HourAndMinutePicker hourAndMinutePickerLayoutDate) {
    this.rootView = rootView;
    this.alldayPickerLayoutDate = alldayPickerLayoutDate;
    this.hourAndMinutePickerLayoutDate = hourAndMinutePickerLayoutDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDay365DateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDay365DateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching is done by hand below. A true
    // flag then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_day365_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDay365DateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search lets the error path report the failing view. If the
      // AllDayPicker is missing, id stays R.id.alldayPicker_layout_date and the second lookup is
      // skipped.
      id = R.id.alldayPicker_layout_date;
      AllDayPicker alldayPickerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (alldayPickerLayoutDate == null) {
        break missingId;
      }

      id = R.id.hourAndMinutePicker_layout_date;
      HourAndMinutePicker hourAndMinutePickerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (hourAndMinutePickerLayoutDate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of returning a holder.
      return new LayoutDay365DateBinding((LinearLayout) rootView, alldayPickerLayoutDate,
          hourAndMinutePickerLayoutDate);
    }
    // This is reached only after a break; getResourceName converts the failing int id into text of
    // the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
