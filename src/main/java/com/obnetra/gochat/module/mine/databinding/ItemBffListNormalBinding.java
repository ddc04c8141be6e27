/*
 * Binds the item_bff_list_normal layout, a RelativeLayout root with two avatars, two nicknames,
 * two names, a rank, a value text and a value container, and exposes each as a public final field.
 * inflate creates the layout without attaching it, optionally adds it to the parent, and then
 * calls bind. bind looks up the nine children in a fixed order, and the first null breaks out of
 * the labeled block and throws. Because of this, a half-filled binding is never returned. The
 * private constructor assigns the fields once, so each binding stays tied to the single view tree
 * it was built from.
 */
package com.obnetra.gochat.module.mine.databinding;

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

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.mine.R;

public final class ItemBffListNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The left and right avatars are looked up by separate ids, cav_left and cav_right; both must
   * exist for bind to succeed.
   */
  @NonNull
  public final CusAvatarView cavLeft;

  @NonNull
  public final CusAvatarView cavRight;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final FontTextView tvBffValue;

  @NonNull
  public final TextView tvLeftBffName;

  @NonNull
  public final MTextView tvNicknameLeft;

  @NonNull
  public final MTextView tvNicknameRight;

  @NonNull
  public final FontTextView tvRank;

  @NonNull
  public final TextView tvRightBffName;

  private ItemBffListNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull CusAvatarView cavLeft, @NonNull CusAvatarView cavRight,
      @NonNull LinearLayout llValue, @NonNull FontTextView tvBffValue,
      @NonNull TextView tvLeftBffName, @NonNull MTextView tvNicknameLeft,
      @NonNull MTextView tvNicknameRight, @NonNull FontTextView tvRank,
      @NonNull TextView tvRightBffName) {
    this.rootView = rootView;
    this.cavLeft = cavLeft;
    this.cavRight = cavRight;
    this.llValue = llValue;
    this.tvBffValue = tvBffValue;
    this.tvLeftBffName = tvLeftBffName;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.tvRank = tvRank;
    this.tvRightBffName = tvRightBffName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBffListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBffListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and the addView below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bff_list_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBffListNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in alphabetical order of id name. For example, if both tv_rank and cav_left
    // are missing, cav_left is checked first and is the one named in the exception.
    missingId: {
      id = R.id.cav_left;
      // The typed assignment relies on findChildViewById's generic return type, so a view of
      // another type with this id throws ClassCastException here instead of the missing-view
      // exception.
      CusAvatarView cavLeft = ViewBindings.findChildViewById(rootView, id);
      if (cavLeft == null) {
        break missingId;
      }

      id = R.id.cav_right;
      CusAvatarView cavRight = ViewBindings.findChildViewById(rootView, id);
      if (cavRight == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.tv_bff_value;
      FontTextView tvBffValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBffValue == null) {
        break missingId;
      }

      id = R.id.tv_left_bff_name;
      TextView tvLeftBffName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBffName == null) {
        break missingId;
      }

      id = R.id.tv_nickname_left;
      MTextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right;
      MTextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      FontTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_right_bff_name;
      TextView tvRightBffName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBffName == null) {
        break missingId;
      }

      // All nine children are non-null at this point, and the cast of the root to RelativeLayout
      // is the last thing that can fail.
      return new ItemBffListNormalBinding((RelativeLayout) rootView, cavLeft, cavRight, llValue,
          tvBffValue, tvLeftBffName, tvNicknameLeft, tvNicknameRight, tvRank, tvRightBffName);
    }
    // id holds whichever id's check broke out. For example, if only tv_right_bff_name is missing,
    // the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
