/*
 * Binds the layout_time layout, a LinearLayout with an HourPicker and a MinutePicker, to typed
 * fields. inflate inflates the layout detached, adds it to the parent only when attachToParent is
 * true, and calls bind. bind looks up the hour picker, then the minute picker, and either returns
 * a binding holding both or throws a NullPointerException naming the first id it could not find.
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
import com.obnetra.gochat.lib.common.picker.time.HourPicker;
import com.obnetra.gochat.lib.common.picker.time.MinutePicker;

public final class LayoutTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HourPicker hourPickerLayoutTime;

  @NonNull
  public final MinutePicker minutePickerLayoutTime;

  private LayoutTimeBinding(@NonNull LinearLayout rootView,
      @NonNull HourPicker hourPickerLayoutTime, @NonNull MinutePicker minutePickerLayoutTime) {
    this.rootView = rootView;
    this.hourPickerLayoutTime = hourPickerLayoutTime;
    this.minutePickerLayoutTime = minutePickerLayoutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.layout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id left at the failing resource. If only the minute
    // picker is absent, the message names minutePicker_layout_time.
    missingId: {
      id = R.id.hourPicker_layout_time;
      HourPicker hourPickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerLayoutTime == null) {
        break missingId;
      }

      id = R.id.minutePicker_layout_time;
      MinutePicker minutePickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (minutePickerLayoutTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching the type that getRoot returns.
      return new LayoutTimeBinding((LinearLayout) rootView, hourPickerLayoutTime,
          minutePickerLayoutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
