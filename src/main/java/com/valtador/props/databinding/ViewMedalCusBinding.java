/*
 * Binds a medal layout whose views are inflated straight into a caller's container rather than
 * under a root of their own. inflate adds the layout's children to the parent and then binds
 * against that parent, so getRoot returns the caller's container. bind needs the frame container
 * and the medal cover image to be present among the parent's descendants.
 */
package com.valtador.props.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.props.R;

public final class ViewMedalCusBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class, because the root is whatever container the
   * caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final QMUIRadiusImageView2 qivMedalCover;

  private ViewMedalCusBinding(@NonNull View rootView, @NonNull FrameLayout flContainer,
      @NonNull QMUIRadiusImageView2 qivMedalCover) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.qivMedalCover = qivMedalCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedalCusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is annotated, because the layout is always inflated into
    // this parent. Without one, the next lines would have nothing to add the views to or bind
    // against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. That is
    // why the binding is built on parent itself and not on a returned view.
    inflater.inflate(R.layout.view_medal_cus, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMedalCusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.qiv_medal_cover;
      QMUIRadiusImageView2 qivMedalCover = ViewBindings.findChildViewById(rootView, id);
      if (qivMedalCover == null) {
        break missingId;
      }

      return new ViewMedalCusBinding(rootView, flContainer, qivMedalCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
