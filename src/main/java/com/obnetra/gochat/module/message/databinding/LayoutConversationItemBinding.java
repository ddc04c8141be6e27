/*
 * Binds a conversation row whose views are inflated into a parent the caller supplies: an unread
 * badge, an avatar, name, message and time texts, and the LinearLayouts that group them. inflate
 * adds the layout to the parent and then runs bind on that parent. The binding's root is therefore
 * the container the caller passed in, not a view created by the inflation. bind looks up eight
 * children by ID and throws with the resource name of the first one missing.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.message.BadgeView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class LayoutConversationItemBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent. It is typed View
   * because bind accepts a root of any type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BadgeView bvUnread;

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

  private LayoutConversationItemBinding(@NonNull View rootView, @NonNull BadgeView bvUnread,
      @NonNull LinearLayout llLeftPart, @NonNull LinearLayout llName,
      @NonNull LinearLayout llRightPart, @NonNull QMUIRadiusImageView2 qivAvatar,
      @NonNull TextView tvMessage, @NonNull MTextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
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

  /**
   * The only inflate overload: this layout is always inflated into a parent, and there is no
   * detached variant.
   */
  @NonNull
  public static LayoutConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because both the inflation and bind depend on parent; null fails here with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated content to parent. The return
    // value is not used because the lookups start from parent.
    inflater.inflate(R.layout.layout_conversation_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutConversationItemBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // Lookups run bv_unread, ll_left_part, ll_name, ll_right_part, qiv_avatar, tv_message,
    // tv_name, tv_time. For example, a layout missing only tv_time passes seven lookups and then
    // reports tv_time.
    missingId: {
      id = R.id.bv_unread;
      BadgeView bvUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvUnread == null) {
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

      // No cast: rootView is stored as a plain View, so unlike the other bindings here, a root of
      // any view type is accepted.
      return new LayoutConversationItemBinding(rootView, bvUnread, llLeftPart, llName, llRightPart,
          qivAvatar, tvMessage, tvName, tvTime);
    }
    // Converts the failed int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
