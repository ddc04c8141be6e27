/*
 * Binds the customer conversation row: a ConstraintLayout root holding an unread badge, a nickname
 * container, a rounded avatar, a connect label, and message, name and time texts. The inflate
 * overloads create the layout from item_customer_conversation_ and hand the root to bind. bind
 * resolves all seven children by id in a fixed order and fails on the first one it cannot find.
 * The holder's fields are final, so the id lookups happen once per inflated row.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.message.BadgeView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemCustomerConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView bvUnread;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextView tvCustomerConnect;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final MTextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemCustomerConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView bvUnread, @NonNull LinearLayoutCompat llNickname,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull TextView tvCustomerConnect,
      @NonNull TextView tvMessage, @NonNull MTextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
    this.llNickname = llNickname;
    this.qivAvatar = qivAvatar;
    this.tvCustomerConnect = tvCustomerConnect;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params only. Adding the view to it is done below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_conversation_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerConversationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookups run in the order the fields are declared, from bv_unread to tv_time, and id is
    // reassigned before each one, so a break leaves it on the failing id. If only tv_message is
    // absent, the four earlier lookups succeed and the message names tv_message.
    missingId: {
      id = R.id.bv_unread;
      // findChildViewById searches among the root's children, so each required view must lie
      // beneath the root rather than be the root itself.
      BadgeView bvUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvUnread == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_customer_connect;
      TextView tvCustomerConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerConnect == null) {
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

      // The root cast needs the layout's top element to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ItemCustomerConversationBinding((ConstraintLayout) rootView, bvUnread, llNickname,
          qivAvatar, tvCustomerConnect, tvMessage, tvName, tvTime);
    }
    // Turns the numeric id into its full resource name, so the error message identifies which view
    // in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
