/*
 * Binds the VIP header item layout: a FrameLayout root with an arrow image and a LinearLayout
 * entry row. Both inflate overloads end in bind, which finds the two children by ID and stops at
 * the first one that is absent, naming it in the exception.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class ItemVoiceOnlineMemberVipHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVipArrow;

  @NonNull
  public final LinearLayout llGoVipCenter;

  private ItemVoiceOnlineMemberVipHeadBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivVipArrow, @NonNull LinearLayout llGoVipCenter) {
    this.rootView = rootView;
    this.ivVipArrow = ivVipArrow;
    this.llGoVipCenter = llGoVipCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceOnlineMemberVipHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceOnlineMemberVipHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so the binding always wraps the new header root
    // and never the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_online_member_vip_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceOnlineMemberVipHeadBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // The arrow is checked before the row, so when both are absent the message names iv_vip_arrow.
    missingId: {
      id = R.id.iv_vip_arrow;
      ImageView ivVipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVipArrow == null) {
        break missingId;
      }

      id = R.id.ll_go_vip_center;
      LinearLayout llGoVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (llGoVipCenter == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ItemVoiceOnlineMemberVipHeadBinding((FrameLayout) rootView, ivVipArrow,
          llGoVipCenter);
    }
    // Resolves the int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
