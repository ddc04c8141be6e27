/*
 * Exposes the views of the item_pking_user layout, a RelativeLayout root with seven required
 * children, as public final fields. Both inflate overloads end in bind. bind resolves the children
 * by ID in field order and builds the binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID. No field refers to the root; it is reachable
 * only through getRoot().
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.dating.R;

public final class ItemPkingUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusAvatarView cavAvatar;

  @NonNull
  public final FrameLayout flVote;

  @NonNull
  public final FontTextView ftvRank;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Private, so instances come only from bind, which ensures that no argument is null.
   */
  private ItemPkingUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CusAvatarView cavAvatar, @NonNull FrameLayout flVote,
      @NonNull FontTextView ftvRank, @NonNull ImageView ivGift, @NonNull LinearLayout llGift,
      @NonNull TextView tvGiftCount, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.cavAvatar = cavAvatar;
    this.flVote = flVote;
    this.ftvRank = ftvRank;
    this.ivGift = ivGift;
    this.llGift = llGift;
    this.tvGiftCount = tvGiftCount;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkingUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root's layout_
    // attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pking_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkingUserBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: with cav_avatar present and fl_vote absent, the break leaves id
    // at R.id.fl_vote, which is the ID the exception reports.
    missingId: {
      id = R.id.cav_avatar;
      CusAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      id = R.id.fl_vote;
      FrameLayout flVote = ViewBindings.findChildViewById(rootView, id);
      if (flVote == null) {
        break missingId;
      }

      id = R.id.ftv_rank;
      FontTextView ftvRank = ViewBindings.findChildViewById(rootView, id);
      if (ftvRank == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so passing a view that is not a
      // RelativeLayout throws ClassCastException rather than the missing-ID exception.
      return new ItemPkingUserBinding((RelativeLayout) rootView, cavAvatar, flVote, ftvRank,
          ivGift, llGift, tvGiftCount, tvUserNickname);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
