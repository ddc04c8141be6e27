/*
 * Binds the layout_text_item_view layout to typed fields: a ConstraintLayout row with a left
 * image, title and subtitle, right-side text, picture, arrow and CustomSwitch, plus a divider line
 * and a red badge view. inflate creates the row detached, optionally attaches it to a parent, and
 * passes it to bind, which can also be used on a root inflated elsewhere. bind resolves all nine
 * child views in a fixed order. Each one must exist in the layout, because the first missing one
 * stops binding with a NullPointerException and no partial binding is returned.
 */
package com.obnetra.gochat.lib.common.databinding;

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

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.widget.view.CustomSwitch;

public final class LayoutTextItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSwitch csRight;

  @NonNull
  public final ImageView ivLeftImg;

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
   * viewDividerLine and viewRedBadge are typed as plain View, so only View methods, such as those
   * for visibility, are available without a cast.
   */
  @NonNull
  public final View viewDividerLine;

  @NonNull
  public final View viewRedBadge;

  private LayoutTextItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwitch csRight, @NonNull ImageView ivLeftImg, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivRightPic, @NonNull TextView tvLeftSubtitle,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvRightText,
      @NonNull View viewDividerLine, @NonNull View viewRedBadge) {
    this.rootView = rootView;
    this.csRight = csRight;
    this.ivLeftImg = ivLeftImg;
    this.ivRightArrow = ivRightArrow;
    this.ivRightPic = ivRightPic;
    this.tvLeftSubtitle = tvLeftSubtitle;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightText = tvRightText;
    this.viewDividerLine = viewDividerLine;
    this.viewRedBadge = viewRedBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the row; the conditional addView below
    // does that instead, and when attachToParent is true the parent cannot be null.
    View root = inflater.inflate(R.layout.layout_text_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from cs_right first to view_red_badge last. If both iv_right_pic and
    // view_red_badge were absent, the error names iv_right_pic, because the block breaks at the
    // first failure.
    missingId: {
      id = R.id.cs_right;
      CustomSwitch csRight = ViewBindings.findChildViewById(rootView, id);
      if (csRight == null) {
        break missingId;
      }

      id = R.id.iv_left_img;
      ImageView ivLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImg == null) {
        break missingId;
      }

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

      id = R.id.view_red_badge;
      View viewRedBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewRedBadge == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException unless the layout's root is a
      // ConstraintLayout.
      return new LayoutTextItemViewBinding((ConstraintLayout) rootView, csRight, ivLeftImg,
          ivRightArrow, ivRightPic, tvLeftSubtitle, tvLeftTitle, tvRightText, viewDividerLine,
          viewRedBadge);
    }
    // Message gives the full name, e.g. "com.obnetra.gochat.lib.common:id/view_red_badge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
