/*
 * Binds the item_video_show layout: a FrameLayout root that is also exposed as flContainer, the
 * flThum container, three ImageViews and the layerNoClick view. inflate produces the view tree,
 * and bind checks the five children by ID in a fixed order. The binding is created only when every
 * child is present, so all fields are non-null from construction on.
 */
package com.obnetra.lib.media.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.lib.media.preview.R;

public final class ItemVideoShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flThum;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final View layerNoClick;

  @NonNull
  public final ImageView start;

  private ItemVideoShowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flThum, @NonNull ImageView ivBlur, @NonNull ImageView ivThumb,
      @NonNull View layerNoClick, @NonNull ImageView start) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flThum = flThum;
    this.ivBlur = ivBlur;
    this.ivThumb = ivThumb;
    this.layerNoClick = layerNoClick;
    this.start = start;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching by hand keeps bind working on the
    // layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoShowBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it naming the view that was missing.
    int id;
    missingId: {
      // flContainer and rootView refer to the same FrameLayout. The cast throws ClassCastException
      // if bind is given a view of another class.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.fl_thum;
      FrameLayout flThum = ViewBindings.findChildViewById(rootView, id);
      if (flThum == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layerNoClick;
      View layerNoClick = ViewBindings.findChildViewById(rootView, id);
      if (layerNoClick == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      return new ItemVideoShowBinding((FrameLayout) rootView, flContainer, flThum, ivBlur, ivThumb,
          layerNoClick, start);
    }
    // For example, if iv_thumb is missing, the checks stop there with id set to R.id.iv_thumb, and
    // the message names that resource while layerNoClick and start are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
