/*
 * Maps the fragment_relationship_rank_cp_day layout to eleven non-null view fields under a
 * ConstraintLayout root. A caller either inflates the layout through one of the inflate overloads,
 * or passes an existing root straight to bind. In both cases bind is where each id is resolved and
 * checked. A missing view stops binding with an exception that names the id, so no half-filled
 * instance is ever returned.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.obnetra.gochat.module.mine.R;

public final class FragmentRelationshipRankCpDayBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a fragment hands back as its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAvatarView cusAvatarLeft;

  @NonNull
  public final CusAvatarView cusAvatarRight;

  @NonNull
  public final FrameLayout flListBg;

  @NonNull
  public final StrokeTextView ftvCpValue;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTopUser;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * rvList is only looked up here. Its adapter and layout manager must be set by whoever uses this
   * binding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MTextView tvNicknameLeft;

  @NonNull
  public final MTextView tvNicknameRight;

  private FragmentRelationshipRankCpDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cusAvatarLeft, @NonNull CusAvatarView cusAvatarRight,
      @NonNull FrameLayout flListBg, @NonNull StrokeTextView ftvCpValue,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llTopUser, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvList,
      @NonNull MTextView tvNicknameLeft, @NonNull MTextView tvNicknameRight) {
    // Stores the views exactly as bind found them; nothing here checks or changes them.
    this.rootView = rootView;
    this.cusAvatarLeft = cusAvatarLeft;
    this.cusAvatarRight = cusAvatarRight;
    this.flListBg = flListBg;
    this.ftvCpValue = ftvCpValue;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llTopUser = llTopUser;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationshipRankCpDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root has no container
    // layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationshipRankCpDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root that bind expects, not
    // the parent. The manual addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.fragment_relationship_rank_cp_day, parent, false);
    // attachToParent true with a null parent fails at addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout containing all eleven ids; a root of another type
   * passes every lookup and then fails at the cast.
   */
  @NonNull
  public static FragmentRelationshipRankCpDayBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id is reported in the exception.
    int id;
    // id is overwritten before each lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.cus_avatar_left;
      // A null result means no view under rootView carries this id. A view of the wrong class is
      // not treated as missing; it throws ClassCastException when assigned.
      CusAvatarView cusAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatarLeft == null) {
        break missingId;
      }

      id = R.id.cus_avatar_right;
      CusAvatarView cusAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatarRight == null) {
        break missingId;
      }

      id = R.id.fl_list_bg;
      FrameLayout flListBg = ViewBindings.findChildViewById(rootView, id);
      if (flListBg == null) {
        break missingId;
      }

      id = R.id.ftv_cp_value;
      StrokeTextView ftvCpValue = ViewBindings.findChildViewById(rootView, id);
      if (ftvCpValue == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_top_user;
      LinearLayout llTopUser = ViewBindings.findChildViewById(rootView, id);
      if (llTopUser == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_nickname_left;
      MTextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right;
      // After this check all eleven views exist and the constructor call below cannot see a null.
      MTextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      return new FragmentRelationshipRankCpDayBinding((ConstraintLayout) rootView, cusAvatarLeft,
          cusAvatarRight, flListBg, ftvCpValue, llLeft, llRight, llTopUser, rlTop, rvList,
          tvNicknameLeft, tvNicknameRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing rv_list is reported by that name rather than by its number, and only the first
    // missing id is named even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
