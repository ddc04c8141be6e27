/*
 * Binds the item_moment_notification layout: a ConstraintLayout root and eight required child
 * views, found by bind and kept in final fields. Both inflate overloads build the view tree and
 * then delegate to bind, so every instance, however it is made, has passed the same eight lookups
 * in the same order.
 */
package com.obnetra.gochat.module.moments.databinding;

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

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.moments.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMomentNotificationBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the cast in bind means the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivPraised;

  @NonNull
  public final QMUIRadiusImageView2 qmuiAvator;

  @NonNull
  public final QMUIRadiusImageView2 qmuiThumbnail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MTextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so the lookup accepts any view class that carries view_bottom_line;
   * only the other fields impose a concrete type and can fail with ClassCastException.
   */
  @NonNull
  public final View viewBottomLine;

  private ItemMomentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayIcon, @NonNull ImageView ivPraised,
      @NonNull QMUIRadiusImageView2 qmuiAvator, @NonNull QMUIRadiusImageView2 qmuiThumbnail,
      @NonNull TextView tvContent, @NonNull MTextView tvNickname, @NonNull TextView tvTime,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.ivPraised = ivPraised;
    this.qmuiAvator = qmuiAvator;
    this.qmuiThumbnail = qmuiThumbnail;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it unchecked.
   * The inflater is always told not to attach, so it returns the layout's root rather than parent.
   */
  @NonNull
  public static ItemMomentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover only rootView's children and their descendants, so rootView must be a ViewGroup
   * and its own id is never matched. On success the result wraps rootView itself.
   */
  @NonNull
  public static ItemMomentNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_praised;
      ImageView ivPraised = ViewBindings.findChildViewById(rootView, id);
      if (ivPraised == null) {
        break missingId;
      }

      id = R.id.qmui_avator;
      QMUIRadiusImageView2 qmuiAvator = ViewBindings.findChildViewById(rootView, id);
      if (qmuiAvator == null) {
        break missingId;
      }

      id = R.id.qmui_thumbnail;
      QMUIRadiusImageView2 qmuiThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (qmuiThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ItemMomentNotificationBinding((ConstraintLayout) rootView, ivPlayIcon, ivPraised,
          qmuiAvator, qmuiThumbnail, tvContent, tvNickname, tvTime, viewBottomLine);
    }
    // Example: if iv_praised exists nowhere under rootView, the block breaks after iv_play_icon
    // with id equal to R.id.iv_praised, and the message ends in id/iv_praised even if later ids
    // such as tv_time are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
