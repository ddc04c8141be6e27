/*
 * Binds the group top item layout: a FrameLayout root holding a head image, a user row, content,
 * name and time text views, and a badge group. inflate creates the tree detached, optionally adds
 * it to parent, and hands it to bind. bind resolves all six children in declaration order and
 * throws on the first one missing, so a returned binding has every field set.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.message.R;

public final class ViewGroupTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGroupTopHead;

  @NonNull
  public final LinearLayout lltUser;

  @NonNull
  public final TextView tvGroupTopContent;

  @NonNull
  public final MTextView tvGroupTopName;

  @NonNull
  public final TextView tvGroupTopTime;

  @NonNull
  public final UniversalBadgeGroup universalBadgeGroup;

  private ViewGroupTopBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGroupTopHead,
      @NonNull LinearLayout lltUser, @NonNull TextView tvGroupTopContent,
      @NonNull MTextView tvGroupTopName, @NonNull TextView tvGroupTopTime,
      @NonNull UniversalBadgeGroup universalBadgeGroup) {
    this.rootView = rootView;
    this.ivGroupTopHead = ivGroupTopHead;
    this.lltUser = lltUser;
    this.tvGroupTopContent = tvGroupTopContent;
    this.tvGroupTopName = tvGroupTopName;
    this.tvGroupTopTime = tvGroupTopTime;
    this.universalBadgeGroup = universalBadgeGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false borrows the parent's layout params without attaching;
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.view_group_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupTopBinding bind(@NonNull View rootView) {
    // id tracks the view being resolved, so after a break it is the first absent one. If
    // tv_group_top_time and universalBadgeGroup are both missing, tv_group_top_time is reported
    // and the badge lookup never runs.
    int id;
    missingId: {
      id = R.id.iv_group_top_head;
      // ViewBindings.findChildViewById searches below the root only, so the root's own id never
      // matches.
      ImageView ivGroupTopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupTopHead == null) {
        break missingId;
      }

      id = R.id.llt_user;
      LinearLayout lltUser = ViewBindings.findChildViewById(rootView, id);
      if (lltUser == null) {
        break missingId;
      }

      id = R.id.tv_group_top_content;
      TextView tvGroupTopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTopContent == null) {
        break missingId;
      }

      id = R.id.tv_group_top_name;
      MTextView tvGroupTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTopName == null) {
        break missingId;
      }

      id = R.id.tv_group_top_time;
      TextView tvGroupTopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTopTime == null) {
        break missingId;
      }

      id = R.id.universalBadgeGroup;
      UniversalBadgeGroup universalBadgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (universalBadgeGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ViewGroupTopBinding((FrameLayout) rootView, ivGroupTopHead, lltUser,
          tvGroupTopContent, tvGroupTopName, tvGroupTopTime, universalBadgeGroup);
    }
    // Converts the numeric id to its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
