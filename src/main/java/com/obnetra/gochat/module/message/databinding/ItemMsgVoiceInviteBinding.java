/*
 * Binds the item_msg_voice_invite layout to an avatar image, three text views and the LinearLayout
 * root. A caller gets an instance from inflate, which builds and optionally attaches the tree, or
 * from bind on an existing root. In both cases bind either fills every field with a found view or
 * throws naming the missing id.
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

import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMsgVoiceInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  /**
   * rlRoot is the root view itself, so it is never null and needs no id in the layout.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvVoiceName;

  private ItemMsgVoiceInviteBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvBtn, @NonNull TextView tvContent1, @NonNull TextView tvVoiceName) {
    this.rootView = rootView;
    this.qivAvatar = qivAvatar;
    this.rlRoot = rlRoot;
    this.tvBtn = tvBtn;
    this.tvContent1 = tvContent1;
    this.tvVoiceName = tvVoiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgVoiceInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: it passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgVoiceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_voice_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgVoiceInviteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id unchanged, so a failure here is a
      // ClassCastException, not the missing-view error.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_voice_name;
      TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ItemMsgVoiceInviteBinding((LinearLayout) rootView, qivAvatar, rlRoot, tvBtn,
          tvContent1, tvVoiceName);
    }
    // getResourceName gives the package-qualified name of the id that failed, for instance one
    // ending in tv_voice_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
