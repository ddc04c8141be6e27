/*
 * Binds the item_msg_rtc_invite layout: a ConstraintLayout root, a LinearLayout call-content
 * container, and title, description and invite texts. inflate inflates without attaching,
 * optionally adds the root to the parent, then calls bind. bind resolves the children one by one
 * in code order and returns a binding only when all four are found.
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

public final class ItemMsgRtcInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCallContent;

  /**
   * Alias of the ConstraintLayout root, filled by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvRtcDesc;

  @NonNull
  public final TextView tvRtcInviteText;

  @NonNull
  public final TextView tvRtcTitle;

  private ItemMsgRtcInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCallContent, @NonNull ConstraintLayout rlRoot,
      @NonNull TextView tvRtcDesc, @NonNull TextView tvRtcInviteText, @NonNull TextView tvRtcTitle) {
    this.rootView = rootView;
    this.llCallContent = llCallContent;
    this.rlRoot = rlRoot;
    this.tvRtcDesc = tvRtcDesc;
    this.tvRtcInviteText = tvRtcInviteText;
    this.tvRtcTitle = tvRtcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgRtcInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgRtcInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the root receive layout params made for
    // that parent without being added yet.
    View root = inflater.inflate(R.layout.item_msg_rtc_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgRtcInviteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ll_call_content;
      LinearLayout llCallContent = ViewBindings.findChildViewById(rootView, id);
      if (llCallContent == null) {
        break missingId;
      }

      // The root is cast after ll_call_content is found, so a root of another type throws
      // ClassCastException only once that first lookup succeeds.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tv_rtc_desc;
      TextView tvRtcDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcDesc == null) {
        break missingId;
      }

      id = R.id.tv_rtc_invite_text;
      TextView tvRtcInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcInviteText == null) {
        break missingId;
      }

      id = R.id.tv_rtc_title;
      TextView tvRtcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcTitle == null) {
        break missingId;
      }

      return new ItemMsgRtcInviteBinding((ConstraintLayout) rootView, llCallContent, rlRoot,
          tvRtcDesc, tvRtcInviteText, tvRtcTitle);
    }
    // Example: with tv_rtc_invite_text absent, the lookups of ll_call_content and tv_rtc_desc
    // succeed. id is left at R.id.tv_rtc_invite_text, and the NullPointerException names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
