/*
 * Binds the view_cus_title_linearlayout layout, a ConstraintLayout row with left title and
 * subtitle texts, a right text, a right picture, an arrow image and a divider. Both inflate
 * methods end in bind, which resolves all six children by id in a fixed order. It throws on the
 * first one that is absent, so any instance returned has every field set.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ViewCusTitleLinearlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightPic;

  @NonNull
  public final TextView tvLeftSubtitle;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightText;

  /**
   * This field is held as a plain View, so any view type carrying the view_divider_line id is
   * accepted.
   */
  @NonNull
  public final View viewDividerLine;

  private ViewCusTitleLinearlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivRightPic,
      @NonNull TextView tvLeftSubtitle, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightText, @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.ivRightPic = ivRightPic;
    this.tvLeftSubtitle = tvLeftSubtitle;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightText = tvRightText;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCusTitleLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCusTitleLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent supplies layout parameters. It is added by
    // hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_cus_title_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCusTitleLinearlayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: the arrow is
      // tried first and the divider last.
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_pic;
      ImageView ivRightPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPic == null) {
        break missingId;
      }

      id = R.id.tv_left_subtitle;
      TextView tvLeftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all six lookups pass. A root of another type
      // throws ClassCastException here.
      return new ViewCusTitleLinearlayoutBinding((ConstraintLayout) rootView, ivRightArrow,
          ivRightPic, tvLeftSubtitle, tvLeftTitle, tvRightText, viewDividerLine);
    }
    // Example: a layout lacking both tv_left_subtitle and tv_right_text reports only
    // tv_left_subtitle, the earlier of the two in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
