/*
 * Holds typed references into the item_country layout: a QMUIRadiusImageView2 flag and a name
 * TextView inside a LinearLayout root. inflate creates the tree and defers to bind. bind resolves
 * each child by id, fails fast with a NullPointerException naming the first absent id, and
 * otherwise returns the populated holder. The fields are final, so one binding stays tied to the
 * view tree it was built from.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final QMUIRadiusImageView2 qivCountryFlag;

  @NonNull
  public final TextView tvCountryName;

  private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull QMUIRadiusImageView2 qivCountryFlag, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.qivCountryFlag = qivCountryFlag;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params at this step. When attachToParent is true, parent must
    // be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llRoot is the root itself rather than a child, so it needs no lookup and cannot be
      // missing. llRoot and getRoot() return the same object.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.qiv_country_flag;
      QMUIRadiusImageView2 qivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (qivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemCountryBinding((LinearLayout) rootView, llRoot, qivCountryFlag, tvCountryName);
    }
    // This is reached only through a break, with id still set to the lookup that failed. If
    // qiv_country_flag is absent, the search for tv_country_name never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
