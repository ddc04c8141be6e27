/*
 * Binds the item_msg_reply layout, exposing a reply TextView and a QDQQFaceView for the sent
 * content under a LinearLayout root. inflate creates the tree and calls bind. bind resolves both
 * children by id before building the binding, and throws when either is absent.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.face.QDQQFaceView;
import com.obnetra.gochat.module.message.R;

public final class ItemMsgReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReplyContent;

  /**
   * Typed as QDQQFaceView, so the layout must declare tv_send_content with that class or a
   * subclass. Otherwise the generic lookup's result fails its cast in bind.
   */
  @NonNull
  public final QDQQFaceView tvSendContent;

  private ItemMsgReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReplyContent,
      @NonNull QDQQFaceView tvSendContent) {
    this.rootView = rootView;
    this.tvReplyContent = tvReplyContent;
    this.tvSendContent = tvSendContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_reply, parent, false);
    if (attachToParent) {
      // parent is optional only when attachToParent is false; with true, a null parent fails on
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgReplyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_send_content;
      QDQQFaceView tvSendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSendContent == null) {
        break missingId;
      }

      // There is no separate rlRoot here, so the root is cast only for the constructor. A root
      // that is not a LinearLayout throws ClassCastException after both lookups have passed.
      return new ItemMsgReplyBinding((LinearLayout) rootView, tvReplyContent, tvSendContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
