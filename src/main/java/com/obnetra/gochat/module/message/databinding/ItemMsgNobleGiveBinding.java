/*
 * Binds the item_msg_noble_give layout to typed fields: a title, a description text, an icon
 * image, a RelativeLayout content box and the LinearLayout root. inflate builds the view tree and
 * passes its root to bind. bind checks the four children in a fixed order and either returns a
 * binding whose fields all point at live views or throws naming the first id it could not find.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMsgNobleGiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivNobleIcon;

  @NonNull
  public final RelativeLayout rlNobleContent;

  /**
   * Not a child: bind stores the root view here too, so rlRoot and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvNobleDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgNobleGiveBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 qivNobleIcon, @NonNull RelativeLayout rlNobleContent,
      @NonNull LinearLayout rlRoot, @NonNull TextView tvNobleDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.qivNobleIcon = qivNobleIcon;
    this.rlNobleContent = rlNobleContent;
    this.rlRoot = rlRoot;
    this.tvNobleDesc = tvNobleDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgNobleGiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not create layout params from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgNobleGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_noble_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgNobleGiveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.qiv_noble_icon;
      QMUIRadiusImageView2 qivNobleIcon = ViewBindings.findChildViewById(rootView, id);
      if (qivNobleIcon == null) {
        break missingId;
      }

      id = R.id.rl_noble_content;
      RelativeLayout rlNobleContent = ViewBindings.findChildViewById(rootView, id);
      if (rlNobleContent == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot trigger the missing-id
      // path.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_noble_desc;
      TextView tvNobleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMsgNobleGiveBinding((LinearLayout) rootView, qivNobleIcon, rlNobleContent,
          rlRoot, tvNobleDesc, tvTitle);
    }
    // Example: if tv_title is absent, id still holds R.id.tv_title from its last assignment, and
    // the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
