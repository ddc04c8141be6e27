/*
 * Wraps the conversation-row layout's nine child views in typed, non-null fields, so callers reach
 * them without repeated lookups. inflate adds the layout's views straight into a caller-supplied
 * parent and then binds against that parent, so the parent itself becomes the root. bind can also
 * be used alone on a hierarchy that already exists. It looks up each required id in a fixed order
 * and fails on the first one it cannot find, so any instance that is built has every field set.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.message.BadgeView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class LayoutConversationSmallItemBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate this is the caller's parent itself, since no
   * separate root view is created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BadgeView bvUnread;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llLeftPart;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRightPart;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final MTextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private LayoutConversationSmallItemBinding(@NonNull View rootView, @NonNull BadgeView bvUnread,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llLeftPart, @NonNull LinearLayout llName,
      @NonNull LinearLayout llRightPart, @NonNull QMUIRadiusImageView2 qivAvatar,
      @NonNull TextView tvMessage, @NonNull MTextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
    this.ivArrow = ivArrow;
    this.llLeftPart = llLeftPart;
    this.llName = llName;
    this.llRightPart = llRightPart;
    this.qivAvatar = qivAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here by name
    // before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the layout's views to parent, so
    // binding must search parent rather than a new root.
    inflater.inflate(R.layout.layout_conversation_small_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutConversationSmallItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the identifier
    // that was missing.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path below.
    missingId: {
      id = R.id.bv_unread;
      // Each lookup searches rootView's descendants, and the first null ends the chain: with both
      // iv_arrow and tv_time absent, only iv_arrow is reported.
      BadgeView bvUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvUnread == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_left_part;
      LinearLayout llLeftPart = ViewBindings.findChildViewById(rootView, id);
      if (llLeftPart == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_right_part;
      LinearLayout llRightPart = ViewBindings.findChildViewById(rootView, id);
      if (llRightPart == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutConversationSmallItemBinding(rootView, bvUnread, ivArrow, llLeftPart,
          llName, llRightPart, qivAvatar, tvMessage, tvName, tvTime);
    }
    // Converts the numeric id into its resource name, in the form package:id/name, so the message
    // names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
