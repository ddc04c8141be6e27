/*
 * Binds item_country_picker, a ConstraintLayout root with a country name text, a container and a
 * flag image, and exposes them as fields. inflate creates the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind looks up ftv_country_name,
 * ll_country_container and qiv_country_flag in that order, and the first missing one aborts with a
 * NullPointerException naming its id. The fields are final and set once, so each binding is tied
 * to a single view tree.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemCountryPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftvCountryName;

  @NonNull
  public final LinearLayoutCompat llCountryContainer;

  @NonNull
  public final QMUIRadiusImageView2 qivCountryFlag;

  private ItemCountryPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView ftvCountryName, @NonNull LinearLayoutCompat llCountryContainer,
      @NonNull QMUIRadiusImageView2 qivCountryFlag) {
    this.rootView = rootView;
    this.ftvCountryName = ftvCountryName;
    this.llCountryContainer = llCountryContainer;
    this.qivCountryFlag = qivCountryFlag;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and addView does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ftv_country_name;
      // The typed assignment relies on the generic return type, so a view with this id that is not
      // a FontTextView throws ClassCastException, not the missing-view exception.
      FontTextView ftvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (ftvCountryName == null) {
        break missingId;
      }

      id = R.id.ll_country_container;
      LinearLayoutCompat llCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCountryContainer == null) {
        break missingId;
      }

      id = R.id.qiv_country_flag;
      QMUIRadiusImageView2 qivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (qivCountryFlag == null) {
        break missingId;
      }

      // All three children were found by this point, and the cast of the root to ConstraintLayout
      // is the last step that can fail.
      return new ItemCountryPickerBinding((ConstraintLayout) rootView, ftvCountryName,
          llCountryContainer, qivCountryFlag);
    }
    // For example, if the name and container are present but qiv_country_flag is not, id holds
    // R.id.qiv_country_flag and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
