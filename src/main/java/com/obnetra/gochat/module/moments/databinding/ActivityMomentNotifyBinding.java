/*
 * Binds the notification layout to typed references for a RecyclerView and a SmartRefreshLayout.
 * Inflating builds the tree from the layout resource and passes the root to bind. bind looks up
 * both children by id, throws a NullPointerException naming the first absent one, and requires the
 * root to be a LinearLayout.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.moments.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMomentNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotify;

  @NonNull
  public final SmartRefreshLayout srcNotification;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private ActivityMomentNotifyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNotify,
      @NonNull SmartRefreshLayout srcNotification) {
    this.rootView = rootView;
    this.rvNotify = rvNotify;
    this.srcNotification = srcNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and without container layout params.
   */
  @NonNull
  public static ActivityMomentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; when it is requested, attachment happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moment_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentNotifyBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rv_notify;
      RecyclerView rvNotify = ViewBindings.findChildViewById(rootView, id);
      if (rvNotify == null) {
        break missingId;
      }

      id = R.id.src_notification;
      SmartRefreshLayout srcNotification = ViewBindings.findChildViewById(rootView, id);
      if (srcNotification == null) {
        break missingId;
      }

      // The lookup order decides the error: with both views absent, rv_notify is checked first, so
      // the message names only it.
      return new ActivityMomentNotifyBinding((LinearLayout) rootView, rvNotify, srcNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
