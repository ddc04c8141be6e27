/*
 * Gives typed access to the views of item_pk_history. inflate builds the view tree and passes its
 * root to bind, which finds rlRoot and the author, date and title text views by id. bind returns
 * an instance only when all four are present and throws otherwise.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

/**
 * Typed handles to the views of item_pk_history.
 */
public final class ItemPkHistoryBinding implements ViewBinding {
  /**
   * The layout's top view. rlRoot below is a separate RelativeLayout child, not the view that
   * getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvPkTitle;

  private ItemPkHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlRoot, @NonNull TextView tvAuthor, @NonNull TextView tvCreateDate, @NonNull TextView tvPkTitle) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvAuthor = tvAuthor;
    this.tvCreateDate = tvCreateDate;
    this.tvPkTitle = tvPkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding the root to it happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pk_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rl_root;
      // The type is set by assignment: a view with id rl_root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_pk_title;
      TextView tvPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTitle == null) {
        break missingId;
      }

      return new ItemPkHistoryBinding((ConstraintLayout) rootView, rlRoot, tvAuthor, tvCreateDate, tvPkTitle);
    }
    // With tv_author missing, rl_root has already been found and id still holds tv_author, so that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
