/*
 * Binds the picker_wealth_and_charm layout: a FrameLayout root holding two required
 * WealthOrCharmLevelPicker views, kept as cityPicker and provincePicker. inflate creates the
 * layout and passes its root to bind, which throws a NullPointerException naming the first id it
 * cannot resolve.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.family.R;
import com.valtador.hlah.module.family.widget.picker.WealthOrCharmLevelPicker;

public final class PickerWealthAndCharmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both pickers share one type, so nothing at compile time stops them being swapped; each is tied
   * to its view only by id, city_picker here and province_picker below.
   */
  @NonNull
  public final WealthOrCharmLevelPicker cityPicker;

  @NonNull
  public final WealthOrCharmLevelPicker provincePicker;

  private PickerWealthAndCharmBinding(@NonNull FrameLayout rootView,
      @NonNull WealthOrCharmLevelPicker cityPicker,
      @NonNull WealthOrCharmLevelPicker provincePicker) {
    this.rootView = rootView;
    this.cityPicker = cityPicker;
    this.provincePicker = provincePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerWealthAndCharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerWealthAndCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout root; adding to parent happens
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.picker_wealth_and_charm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerWealthAndCharmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.city_picker;
      WealthOrCharmLevelPicker cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      // Checked only after city_picker is found, so when both are missing the message names
      // city_picker.
      id = R.id.province_picker;
      WealthOrCharmLevelPicker provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's FrameLayout root.
      return new PickerWealthAndCharmBinding((FrameLayout) rootView, cityPicker, provincePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
