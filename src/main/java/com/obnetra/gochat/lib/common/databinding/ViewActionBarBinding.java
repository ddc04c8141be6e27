/*
 * Binds the view_action_bar layout to typed fields for a title, back and more texts, two images, a
 * bar view and a bar line; its views are inflated directly into a caller-supplied parent. inflate
 * adds the layout's views to parent and then binds against parent itself, so getRoot returns that
 * parent rather than a view made by the inflation. bind can also be pointed at any view that
 * already contains these children. It looks up all eight in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class ViewActionBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View barLine;

  @NonNull
  public final ImageView ivRightBeforeMore;

  @NonNull
  public final ImageView ivTitleLeftImg;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMore3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBar;

  private ViewActionBarBinding(@NonNull View rootView, @NonNull View barLine,
      @NonNull ImageView ivRightBeforeMore, @NonNull ImageView ivTitleLeftImg,
      @NonNull TextView tvBack, @NonNull TextView tvMore, @NonNull TextView tvMore3,
      @NonNull TextView tvTitle, @NonNull View viewBar) {
    this.rootView = rootView;
    this.barLine = barLine;
    this.ivRightBeforeMore = ivRightBeforeMore;
    this.ivTitleLeftImg = ivTitleLeftImg;
    this.tvBack = tvBack;
    this.tvMore = tvMore;
    this.tvMore3 = tvMore3;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a NullPointerException naming parent before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is then
    // given parent instead of a returned root.
    inflater.inflate(R.layout.view_action_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewActionBarBinding bind(@NonNull View rootView) {
    int id;
    // If tv_more and view_bar were both absent, tv_more would be reported, since the block breaks
    // at the first failed lookup.
    missingId: {
      id = R.id.bar_line;
      View barLine = ViewBindings.findChildViewById(rootView, id);
      if (barLine == null) {
        break missingId;
      }

      id = R.id.iv_right_before_more;
      ImageView ivRightBeforeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBeforeMore == null) {
        break missingId;
      }

      id = R.id.iv_title_left_img;
      ImageView ivTitleLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeftImg == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more3;
      TextView tvMore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // There is no cast on the root here, so any View that contains the eight children can be
      // bound.
      return new ViewActionBarBinding(rootView, barLine, ivRightBeforeMore, ivTitleLeftImg, tvBack,
          tvMore, tvMore3, tvTitle, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
