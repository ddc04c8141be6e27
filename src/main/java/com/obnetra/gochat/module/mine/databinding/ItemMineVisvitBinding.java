/*
 * Binds the item_mine_visvit layout. inflate builds the tree under a ConstraintLayout root, and
 * bind resolves seven child views by id into final fields: an avatar inside a FrameLayout, a
 * nickname row and label, a time label and two badge groups. Lookups run in a fixed order and stop
 * at the first absent view, which is reported by resource name in a NullPointerException. A
 * binding therefore either holds all seven views or is never created.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.mine.R;

public final class ItemMineVisvitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardViewAvatar;

  @NonNull
  public final CusAvatarView cavAvatar;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final MTextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final UniversalBadgeGroup ubgGenderFlag;

  @NonNull
  public final UniversalBadgeGroup ubgVipWealthCharm;

  private ItemMineVisvitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardViewAvatar, @NonNull CusAvatarView cavAvatar,
      @NonNull LinearLayoutCompat llNickname, @NonNull MTextView tvNickname,
      @NonNull TextView tvTime, @NonNull UniversalBadgeGroup ubgGenderFlag,
      @NonNull UniversalBadgeGroup ubgVipWealthCharm) {
    this.rootView = rootView;
    this.cardViewAvatar = cardViewAvatar;
    this.cavAvatar = cavAvatar;
    this.llNickname = llNickname;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.ubgGenderFlag = ubgGenderFlag;
    this.ubgVipWealthCharm = ubgVipWealthCharm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineVisvitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied; use the three-argument
    // form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineVisvitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards rather than by the inflater, so bind always receives
    // the layout root itself and not the parent. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.item_mine_visvit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineVisvitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit: each null check breaks out to the error path while id
    // still holds the id that failed. If card_view_avatar through ubg_gender_flag are found but
    // ubg_vip_wealth_charm is not, the message names ubg_vip_wealth_charm.
    missingId: {
      id = R.id.card_view_avatar;
      FrameLayout cardViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAvatar == null) {
        break missingId;
      }

      id = R.id.cav_avatar;
      CusAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ubg_gender_flag;
      UniversalBadgeGroup ubgGenderFlag = ViewBindings.findChildViewById(rootView, id);
      if (ubgGenderFlag == null) {
        break missingId;
      }

      id = R.id.ubg_vip_wealth_charm;
      UniversalBadgeGroup ubgVipWealthCharm = ViewBindings.findChildViewById(rootView, id);
      if (ubgVipWealthCharm == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the layout root
      // to be a ConstraintLayout.
      return new ItemMineVisvitBinding((ConstraintLayout) rootView, cardViewAvatar, cavAvatar,
          llNickname, tvNickname, tvTime, ubgGenderFlag, ubgVipWealthCharm);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the error names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
