/*
 * Holds typed references to the views of the view_recent_or_follow_room_list_empty layout: a
 * LinearLayout root with an icon and two text views. Both inflate overloads end in bind. bind
 * looks up each child by id and either builds the holder or throws an exception naming the first
 * absent id. The private constructor only stores what bind found.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class ViewRecentOrFollowRoomListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not a child lookup: bind fills this with the root itself, so llRoot and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoRecommend;

  private ViewRecentOrFollowRoomListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llRoot, @NonNull TextView tvContent,
      @NonNull TextView tvGoRecommend) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvGoRecommend = tvGoRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentOrFollowRoomListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentOrFollowRoomListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the root by
    // hand when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_recent_or_follow_room_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentOrFollowRoomListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException here,
      // but only after iv_icon has been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_recommend;
      TextView tvGoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecommend == null) {
        break missingId;
      }

      return new ViewRecentOrFollowRoomListEmptyBinding((LinearLayout) rootView, ivIcon, llRoot,
          tvContent, tvGoRecommend);
    }
    // id still holds the lookup that failed. For example, if tv_content is absent the break comes
    // right after id = R.id.tv_content, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
