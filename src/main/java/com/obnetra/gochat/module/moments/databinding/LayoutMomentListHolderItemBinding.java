/*
 * Binds a ConstraintLayout list item holding six QMUIRadiusImageView2 children, one named
 * qmuiAvator and five numbered qmuiL1 to qmuiL5. The inflate overloads create the view tree and
 * hand it to bind, which looks up each child by ID in a fixed order and fails on the first one
 * absent. A constructed binding therefore carries all six views non-null, exposed as public final
 * fields.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.moments.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * LayoutMomentListHolderItemBinding — ViewBinding for `layout_moment_list_holder_item.xml`.
 */
public final class LayoutMomentListHolderItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final QMUIRadiusImageView2 qmuiAvator;
  @NonNull public final QMUIRadiusImageView2 qmuiL1;
  @NonNull public final QMUIRadiusImageView2 qmuiL2;
  @NonNull public final QMUIRadiusImageView2 qmuiL3;
  @NonNull public final QMUIRadiusImageView2 qmuiL4;
  @NonNull public final QMUIRadiusImageView2 qmuiL5;

  private LayoutMomentListHolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 qmuiAvator, @NonNull QMUIRadiusImageView2 qmuiL1,
      @NonNull QMUIRadiusImageView2 qmuiL2, @NonNull QMUIRadiusImageView2 qmuiL3,
      @NonNull QMUIRadiusImageView2 qmuiL4, @NonNull QMUIRadiusImageView2 qmuiL5) {
    this.rootView = rootView;
    this.qmuiAvator = qmuiAvator;
    this.qmuiL1 = qmuiL1;
    this.qmuiL2 = qmuiL2;
    this.qmuiL3 = qmuiL3;
    this.qmuiL4 = qmuiL4;
    this.qmuiL5 = qmuiL5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentListHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentListHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is then called on it; with
    // false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_moment_list_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentListHolderItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so when a break leaves the labeled block it
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.qmui_avator;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID, which breaks out to the exception below.
      QMUIRadiusImageView2 qmuiAvator = ViewBindings.findChildViewById(rootView, id);
      if (qmuiAvator == null) {
        break missingId;
      }

      id = R.id.qmui_l1;
      QMUIRadiusImageView2 qmuiL1 = ViewBindings.findChildViewById(rootView, id);
      if (qmuiL1 == null) {
        break missingId;
      }

      id = R.id.qmui_l2;
      QMUIRadiusImageView2 qmuiL2 = ViewBindings.findChildViewById(rootView, id);
      if (qmuiL2 == null) {
        break missingId;
      }

      id = R.id.qmui_l3;
      QMUIRadiusImageView2 qmuiL3 = ViewBindings.findChildViewById(rootView, id);
      if (qmuiL3 == null) {
        break missingId;
      }

      id = R.id.qmui_l4;
      QMUIRadiusImageView2 qmuiL4 = ViewBindings.findChildViewById(rootView, id);
      if (qmuiL4 == null) {
        break missingId;
      }

      id = R.id.qmui_l5;
      QMUIRadiusImageView2 qmuiL5 = ViewBindings.findChildViewById(rootView, id);
      if (qmuiL5 == null) {
        break missingId;
      }

      return new LayoutMomentListHolderItemBinding((ConstraintLayout) rootView, qmuiAvator, qmuiL1,
          qmuiL2, qmuiL3, qmuiL4, qmuiL5);
    }
    // If qmui_l3 is absent, the lookups for qmui_avator, qmui_l1 and qmui_l2 succeed, id is left
    // at R.id.qmui_l3, and the message ends with its resource name, of the form
    // package:id/qmui_l3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
