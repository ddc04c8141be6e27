/*
 * Binds one mic-type option row: two images and a count label under a LinearLayoutCompat root.
 * inflate creates the row from item_dating_mic_type and calls bind. bind looks the three children
 * up by id and wraps them with the root, or it throws on the first one that is missing.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;

public final class ItemDatingMicTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMic;

  /**
   * The root itself, cast in bind; getRoot() returns the same view.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final FontTextView tvMicCount;

  private ItemDatingMicTypeBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivMic, @NonNull LinearLayoutCompat llRoot,
      @NonNull FontTextView tvMicCount) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivMic = ivMic;
    this.llRoot = llRoot;
    this.tvMicCount = tvMicCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingMicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's declared layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingMicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return the parent, so the row is attached separately
    // and bind still gets the row.
    View root = inflater.inflate(R.layout.item_dating_mic_type, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingMicTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the failing view; if iv_lock
    // and iv_mic are found but tv_mic_count is not, the message reports tv_mic_count.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_mic_count;
      FontTextView tvMicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMicCount == null) {
        break missingId;
      }

      return new ItemDatingMicTypeBinding((LinearLayoutCompat) rootView, ivLock, ivMic, llRoot,
          tvMicCount);
    }
    // Only reached when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
