/*
 * Inflates the view_action_search_bar layout into a caller's parent and binds six of its views:
 * two TextViews, a FrameLayout, an EditText, an ImageView and a plain View. The binding's root is
 * the parent itself, so after inflate getRoot returns that parent rather than a view of the
 * layout. bind walks the ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnetra.gochat.lib.common.R;

public final class ViewActionSearchBarBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. Unlike the dialog bindings, no cast is applied, so any
   * ViewGroup works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final FrameLayout ftSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewBar;

  private ViewActionSearchBarBinding(@NonNull View rootView, @NonNull TextView tvBack, @NonNull FrameLayout ftSearch, @NonNull EditText etSearch, @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull View viewBar) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.ftSearch = ftSearch;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are inflated straight into parent, so bind searches parent itself.
    inflater.inflate(R.layout.view_action_search_bar, parent);
    // The inflate result above is dropped because, with a non-null parent and no attach flag,
    // inflate attaches and returns parent. Calling this method twice on one parent adds a second
    // copy, and bind then returns the first copy's views.
    return bind(parent);
  }

  /**
   * The root may be a shared parent, so a view with the same id under an earlier child of it wins.
   * tv_cancel and iv_close are ids also used by the dialog bindings in this package.
   */
  @NonNull
  public static ViewActionSearchBarBinding bind(@NonNull View rootView) {
    // id keeps the first missing view for the message.
    int id;
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // This id is spelled ftSearch, unlike the snake_case ids around it, so search the layout by
      // this exact name.
      id = R.id.ftSearch;
      FrameLayout ftSearch = ViewBindings.findChildViewById(rootView, id);
      if (ftSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      return new ViewActionSearchBarBinding(rootView, tvBack, ftSearch, etSearch, ivClose, tvCancel, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
