/*
 * Binds the picker_profession layout, a LinearLayout holding a ProfessionRightPicker and a
 * ProfessionLeftPicker, to typed fields. The ids and field names are city_picker with cityPicker
 * and province_picker with provincePicker, the same as in PickerLocationBinding. As a result,
 * cityPicker holds the right picker and provincePicker holds the left one. inflate inflates the
 * layout detached, optionally attaches it, and calls bind, which returns a binding only when both
 * pickers are found.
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
import com.obnetra.gochat.lib.common.picker.professionpicker.ProfessionLeftPicker;
import com.obnetra.gochat.lib.common.picker.professionpicker.ProfessionRightPicker;

public final class PickerProfessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name follows the id city_picker; the view it holds is the ProfessionRightPicker.
   */
  @NonNull
  public final ProfessionRightPicker cityPicker;

  @NonNull
  public final ProfessionLeftPicker provincePicker;

  private PickerProfessionBinding(@NonNull LinearLayout rootView,
      @NonNull ProfessionRightPicker cityPicker, @NonNull ProfessionLeftPicker provincePicker) {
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
  public static PickerProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attachToParent true needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.picker_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerProfessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_picker;
      ProfessionRightPicker cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.province_picker;
      ProfessionLeftPicker provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      return new PickerProfessionBinding((LinearLayout) rootView, cityPicker, provincePicker);
    }
    // id here is city_picker or province_picker, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
