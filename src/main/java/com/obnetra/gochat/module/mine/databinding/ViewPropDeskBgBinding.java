/*
 * Binds the desk background layout, which has one required rounded image view, to a typed field.
 * inflate adds the layout into a required parent and then binds that parent, so getRoot returns
 * the caller's container rather than a separate layout root.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewPropDeskBgBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivDeskBg;

  private ViewPropDeskBgBinding(@NonNull View rootView,
      @NonNull QMUIRadiusImageView2 qivDeskBg) {
    this.rootView = rootView;
    this.qivDeskBg = qivDeskBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropDeskBgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content joins parent directly and the return value is dropped, so parent is the view
    // bind searches.
    inflater.inflate(R.layout.view_prop_desk_bg, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPropDeskBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qiv_desk_bg;
      QMUIRadiusImageView2 qivDeskBg = ViewBindings.findChildViewById(rootView, id);
      if (qivDeskBg == null) {
        break missingId;
      }

      return new ViewPropDeskBgBinding(rootView, qivDeskBg);
    }
    // Reached only when qiv_desk_bg is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
