/*
 * Holds the views of one item_report_add row. The inflate overloads create the row and call bind.
 * bind requires an add-new image, a delete image and a QMUIRadiusImageView2 under a
 * ConstraintLayout root, and throws a NullPointerException naming the first of these that is
 * absent.
 */
package com.obnetra.gochat.lib.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.report.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemReportAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddNew;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final QMUIRadiusImageView2 qmuiImage;

  private ItemReportAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddNew, @NonNull ImageView ivDelete,
      @NonNull QMUIRadiusImageView2 qmuiImage) {
    this.rootView = rootView;
    this.ivAddNew = ivAddNew;
    this.ivDelete = ivDelete;
    this.qmuiImage = qmuiImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from it without
    // adding the row; with attachToParent true the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_add_new;
      ImageView ivAddNew = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNew == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.qmui_image;
      // findChildViewById returns the found view cast to the variable's type, so a view with this
      // id of another class fails with a ClassCastException rather than yielding null.
      QMUIRadiusImageView2 qmuiImage = ViewBindings.findChildViewById(rootView, id);
      if (qmuiImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemReportAddBinding((ConstraintLayout) rootView, ivAddNew, ivDelete, qmuiImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
