/*
 * Binds the views of the item_msg_call layout to final fields: an avatar image, a LinearLayout, a
 * title text and a content text, plus the root. inflate creates the view from the layout and
 * always passes it to bind. bind looks up the four children by id and throws with the missing id's
 * name if any is absent. The ConstraintLayout root is exposed twice, through getRoot and as
 * qmuiFl.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMsgCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivCallAvatar;

  @NonNull
  public final LinearLayout lltCallItem;

  @NonNull
  public final ConstraintLayout qmuiFl;

  @NonNull
  public final TextView tvCallContent;

  @NonNull
  public final TextView tvCallTitle;

  private ItemMsgCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivCallAvatar, @NonNull LinearLayout lltCallItem,
      @NonNull ConstraintLayout qmuiFl, @NonNull TextView tvCallContent,
      @NonNull TextView tvCallTitle) {
    this.rootView = rootView;
    this.ivCallAvatar = ivCallAvatar;
    this.lltCallItem = lltCallItem;
    this.qmuiFl = qmuiFl;
    this.tvCallContent = tvCallContent;
    this.tvCallTitle = tvCallTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses the parent for layout params; the optional
    // addView attaches it, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Lookups run in the order iv_call_avatar, llt_call_item, tv_call_content, tv_call_title, and
    // the first absent one ends the block. For example, if both text views are missing, only
    // tv_call_content is reported.
    missingId: {
      id = R.id.iv_call_avatar;
      QMUIRadiusImageView2 ivCallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAvatar == null) {
        break missingId;
      }

      id = R.id.llt_call_item;
      LinearLayout lltCallItem = ViewBindings.findChildViewById(rootView, id);
      if (lltCallItem == null) {
        break missingId;
      }

      // qmuiFl needs no lookup because it is the root; a root that is not a ConstraintLayout fails
      // here with ClassCastException, after the first two lookups have already succeeded.
      ConstraintLayout qmuiFl = (ConstraintLayout) rootView;

      id = R.id.tv_call_content;
      TextView tvCallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCallContent == null) {
        break missingId;
      }

      id = R.id.tv_call_title;
      TextView tvCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTitle == null) {
        break missingId;
      }

      return new ItemMsgCallBinding((ConstraintLayout) rootView, ivCallAvatar, lltCallItem, qmuiFl,
          tvCallContent, tvCallTitle);
    }
    // Only a break lands here. The id is turned into its resource name, so the
    // NullPointerException text names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
