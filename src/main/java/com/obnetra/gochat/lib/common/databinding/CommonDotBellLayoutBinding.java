/*
 * Binds the common_dot_bell_layout view tree: a FrameLayout root with a QMUIRadiusImageView2 and a
 * FontTextView. The binding is created only through bind, called directly on an existing view or
 * by inflate after inflating the layout. bind fetches qmui_single_dot, then tv_official_badge, and
 * throws a NullPointerException with the resource name of whichever is missing first.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class CommonDotBellLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qmuiSingleDot;

  @NonNull
  public final FontTextView tvOfficialBadge;

  private CommonDotBellLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView2 qmuiSingleDot, @NonNull FontTextView tvOfficialBadge) {
    this.rootView = rootView;
    this.qmuiSingleDot = qmuiSingleDot;
    this.tvOfficialBadge = tvOfficialBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDotBellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDotBellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to the explicit addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.common_dot_bell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDotBellLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qmui_single_dot;
      // findChildViewById looks through the root's children and their descendants, not the root
      // itself.
      QMUIRadiusImageView2 qmuiSingleDot = ViewBindings.findChildViewById(rootView, id);
      if (qmuiSingleDot == null) {
        break missingId;
      }

      id = R.id.tv_official_badge;
      FontTextView tvOfficialBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialBadge == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // here.
      return new CommonDotBellLayoutBinding((FrameLayout) rootView, qmuiSingleDot, tvOfficialBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
