/*
 * Binds the layout_simple_date layout, a LinearLayout holding a day, a month and a year picker, to
 * typed fields. inflate inflates the layout detached, optionally adds the root to the parent, and
 * hands it to bind; bind can also be called on a root inflated elsewhere. The pickers are looked
 * up in the order day, month, year. The first one that is absent aborts the whole bind with a
 * NullPointerException naming its id, so a returned binding always holds all three.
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
import com.obnetra.gochat.lib.common.picker.datapicker.SimpleMonthPicker;
import com.obnetra.gochat.lib.common.picker.datapicker.SimpleYearPicker;

public final class LayoutSimpleDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DayPicker dayPickerLayoutDate;

  @NonNull
  public final SimpleMonthPicker monthPickerLayoutDate;

  @NonNull
  public final SimpleYearPicker yearPickerLayoutDate;

  private LayoutSimpleDateBinding(@NonNull LinearLayout rootView,
      @NonNull DayPicker dayPickerLayoutDate, @NonNull SimpleMonthPicker monthPickerLayoutDate,
      @NonNull SimpleYearPicker yearPickerLayoutDate) {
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
  public static LayoutSimpleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added twice. The addView below attaches it only when asked, and in that case it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleDateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the picker that was not
    // found.
    missingId: {
      id = R.id.dayPicker_layout_date;
      DayPicker dayPickerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (dayPickerLayoutDate == null) {
        break missingId;
      }

      id = R.id.monthPicker_layout_date;
      SimpleMonthPicker monthPickerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerLayoutDate == null) {
        break missingId;
      }

      id = R.id.yearPicker_layout_date;
      SimpleYearPicker yearPickerLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (yearPickerLayoutDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutSimpleDateBinding((LinearLayout) rootView, dayPickerLayoutDate,
          monthPickerLayoutDate, yearPickerLayoutDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
