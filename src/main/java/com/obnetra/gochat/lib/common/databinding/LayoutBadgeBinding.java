/*
 * Binds the layout_badge views into a container the caller supplies rather than a root of their
 * own. inflate adds the layout's contents straight into parent and then binds parent, so getRoot
 * returns that parent. For that reason there is no detached inflate overload. bind works on any
 * View whose descendants carry the four ids imgSinglePic, ll_container, tvBadge and tvPicBadge,
 * and it throws on the first one missing.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.FontTextView;

public final class LayoutBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgSinglePic;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final FontTextView tvBadge;

  @NonNull
  public final FontTextView tvPicBadge;

  private LayoutBadgeBinding(@NonNull View rootView, @NonNull ImageView imgSinglePic,
      @NonNull LinearLayoutCompat llContainer, @NonNull FontTextView tvBadge,
      @NonNull FontTextView tvPicBadge) {
    this.rootView = rootView;
    this.imgSinglePic = imgSinglePic;
    this.llContainer = llContainer;
    this.tvBadge = tvBadge;
    this.tvPicBadge = tvPicBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check backs the @NonNull annotation at run time: a null parent fails here with
    // the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches because parent is non-null, so the layout's views become
    // children of parent. Its return value is ignored, and parent itself is then bound.
    inflater.inflate(R.layout.layout_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go imgSinglePic, ll_container, tvBadge, tvPicBadge. For example, if only tvBadge
      // is absent, the first two succeed, id ends as R.id.tvBadge, and tvPicBadge is never
      // searched.
      id = R.id.imgSinglePic;
      ImageView imgSinglePic = ViewBindings.findChildViewById(rootView, id);
      if (imgSinglePic == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      FontTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvPicBadge;
      FontTextView tvPicBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPicBadge == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is stored uncast, so any View type is accepted as the
      // root.
      return new LayoutBadgeBinding(rootView, imgSinglePic, llContainer, tvBadge, tvPicBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
