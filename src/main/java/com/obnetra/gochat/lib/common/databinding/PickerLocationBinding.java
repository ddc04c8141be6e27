/*
 * Binds the picker_location layout, a LinearLayout holding a CityPicker and a ProvincePicker, to
 * typed fields. inflate creates the layout detached, optionally attaches it to the given parent,
 * and calls bind. bind finds the city picker first, then the province picker, and returns a
 * binding only when both exist; otherwise it throws a NullPointerException naming the first
 * missing id.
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
import com.obnetra.gochat.lib.common.picker.locationpicker.CityPicker;
import com.obnetra.gochat.lib.common.picker.locationpicker.ProvincePicker;

public final class PickerLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CityPicker cityPicker;

  @NonNull
  public final ProvincePicker provincePicker;

  private PickerLocationBinding(@NonNull LinearLayout rootView, @NonNull CityPicker cityPicker,
      @NonNull ProvincePicker provincePicker) {
    this.rootView = rootView;
    this.cityPicker = cityPicker;
    this.provincePicker = provincePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent affects only layout params. The addView below is the one
    // place the root is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerLocationBinding bind(@NonNull View rootView) {
    int id;
    // Because city_picker is looked up first, a layout missing both pickers reports city_picker.
    missingId: {
      id = R.id.city_picker;
      CityPicker cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.province_picker;
      ProvincePicker provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new PickerLocationBinding((LinearLayout) rootView, cityPicker, provincePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
