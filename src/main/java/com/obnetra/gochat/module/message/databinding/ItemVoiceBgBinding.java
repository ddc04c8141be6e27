/*
 * Holds typed references to the card, background image and check view of the item_voice_bg layout,
 * whose root is a FrameLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id and throws, naming the resource of the first id it
 * cannot find.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.cardview.widget.CardView;
import com.obnetra.gochat.module.message.R;

/**
 * Typed handles to the views in the item_voice_bg layout.
 */
public final class ItemVoiceBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final View vChecked;

  private ItemVoiceBgBinding(@NonNull FrameLayout rootView, @NonNull CardView cvRoot, @NonNull ImageView ivBg, @NonNull View vChecked) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivBg = ivBg;
    this.vChecked = vChecked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params, so the caller attaches it with
    // its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; adding it by hand below means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id still set to the view that was missing,
    // so the exception names the first absent child in the order card, image, check view.
    missingId: {
      id = R.id.cv_root;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.v_checked;
      View vChecked = ViewBindings.findChildViewById(rootView, id);
      if (vChecked == null) {
        break missingId;
      }

      // The cast holds only when the bound view is the layout's FrameLayout root; any other view
      // type fails here with a ClassCastException.
      return new ItemVoiceBgBinding((FrameLayout) rootView, cvRoot, ivBg, vChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
