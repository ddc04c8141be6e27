/*
 * Binds the layout_date layout, which holds three custom pickers, DayPicker, MonthPicker and
 * YearPicker, under a LinearLayout root. inflate builds the tree and optionally attaches it, then
 * defers to bind. bind resolves the pickers by id in day, month, year order and returns them
 * together with the root in one holder. It stops with a NullPointerException naming the first id
 * it cannot find, so a caller never receives a holder with a missing picker.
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
import com.obnetra.gochat.lib.common.picker.datapicker.DayPicker;
import com.obnetra.gochat.lib.common.picker.datapicker.MonthPicker;
import com.obnetra.gochat.lib.common.picker.datapicker.YearPicker;

public final class LayoutDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DayPicker dayPickerLayoutDate;

  @NonNull
  public final MonthPicker monthPickerLayoutDate;

  @NonNull
  public final YearPicker yearPickerLayoutDate;

  private LayoutDateBinding(@NonNull LinearLayout rootView,
      @NonNull DayPicker dayPickerLayoutDate, @NonNull MonthPicker monthPickerLayoutDate,
      @NonNull YearPicker yearPickerLayoutDate) {
    this.rootView = rootView;
    this.dayPickerLayoutDate = dayPickerLayoutDate;
    this.monthPickerLayoutDate = monthPickerLayoutDate;
    this.yearPickerLayoutDate = yearPickerLayoutDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, when given, only shapes layout params. A true flag
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its search, so the error path can name whichever picker was
      // absent. A missing monthPicker_layout_date leaves id at that value, and
      // yearPicker_layout_date is not looked up.
      id = R.id.dayPicker_layout_date;
      DayPicker dayPickerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (dayPickerLayoutDate == null) {
        break missingId;
      }

      id = R.id.monthPicker_layout_date;
      MonthPicker monthPickerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerLayoutDate == null) {
        break missingId;
      }

      id = R.id.yearPicker_layout_date;
      YearPicker yearPickerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (yearPickerLayoutDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the three picker references are the exact descendants
      // just found, so no further casts are needed for them.
      return new LayoutDateBinding((LinearLayout) rootView, dayPickerLayoutDate,
          monthPickerLayoutDate, yearPickerLayoutDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
