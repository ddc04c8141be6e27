/*
 * Binds the views of the fragment_relationship_rank_bff_week layout to typed fields, following the
 * same flow as the day binding but over a larger set of views. Both inflate methods end in bind,
 * and bind can also be called on an existing view tree. bind looks up each child by id in a fixed
 * order, passes them all to the private constructor only when none is missing, and otherwise
 * throws with the name of the first missing id. The fields are assigned once in the constructor
 * and the binding keeps no other state, so each bind call returns a new, independent binding over
 * the given tree.
 */
package com.obnetra.gochat.module.mine.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.mine.R;

@SuppressWarnings("java:S116")
public final class FragmentRelationshipRankBffWeekBinding implements ViewBinding {
  /**
   * The tree root given to bind and returned by getRoot; bind casts it, so the layout's root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of six CusAvatarView fields, two each for the left, middle and right positions. Like
   * every public field here, it is final and non-null once bind has returned.
   */
  @NonNull
  public final CusAvatarView cavAvatarLeft1;

  @NonNull
  public final CusAvatarView cavAvatarLeft2;

  @NonNull
  public final CusAvatarView cavAvatarMiddle1;

  @NonNull
  public final CusAvatarView cavAvatarMiddle2;

  @NonNull
  public final CusAvatarView cavAvatarRight1;

  @NonNull
  public final CusAvatarView cavAvatarRight2;

  @NonNull
  public final FrameLayout flListBg;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Each field's name mirrors the id it is looked up by in bind, for example ll_left1_user becomes
   * llLeft1User. Renaming an id in the layout therefore changes the field name that callers use.
   */
  @NonNull
  public final LinearLayout llLeft1User;

  @NonNull
  public final LinearLayout llLeftValue;

  @NonNull
  public final LinearLayout llMiddle1;

  @NonNull
  public final LinearLayout llMiddleValue;

  @NonNull
  public final LinearLayout llRightUser;

  @NonNull
  public final LinearLayout llRightValue;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLeft1BffName;

  @NonNull
  public final TextView tvLeft2BffName;

  /**
   * The value views of this layout are FontTextView, while the day binding's single value view is
   * a StrokeTextView, so code shared between the two layouts cannot treat them as the same type.
   */
  @NonNull
  public final FontTextView tvLeftValue;

  @NonNull
  public final TextView tvMiddle1BffName;

  @NonNull
  public final TextView tvMiddle2BffName;

  @NonNull
  public final FontTextView tvMiddleValue;

  @NonNull
  public final MTextView tvNicknameLeft1;

  @NonNull
  public final MTextView tvNicknameLeft2;

  @NonNull
  public final MTextView tvNicknameMiddle1;

  @NonNull
  public final MTextView tvNicknameMiddle2;

  @NonNull
  public final MTextView tvNicknameRight1;

  @NonNull
  public final MTextView tvNicknameRight2;

  @NonNull
  public final TextView tvRight1BffName;

  @NonNull
  public final TextView tvRight2BffName;

  @NonNull
  public final FontTextView tvRightValue;

  /**
   * The parameter order must match the argument order in bind. Many parameters share a type (six
   * CusAvatarView, six MTextView, six TextView, three FontTextView), so swapping two of them would
   * still compile but would bind views to the wrong fields.
   */
  private FragmentRelationshipRankBffWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavAvatarLeft1, @NonNull CusAvatarView cavAvatarLeft2,
      @NonNull CusAvatarView cavAvatarMiddle1, @NonNull CusAvatarView cavAvatarMiddle2,
      @NonNull CusAvatarView cavAvatarRight1, @NonNull CusAvatarView cavAvatarRight2,
      @NonNull FrameLayout flListBg, @NonNull ImageView ivTitle, @NonNull LinearLayout llLeft1User,
      @NonNull LinearLayout llLeftValue, @NonNull LinearLayout llMiddle1,
      @NonNull LinearLayout llMiddleValue, @NonNull LinearLayout llRightUser,
      @NonNull LinearLayout llRightValue, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvList, @NonNull TextView tvLeft1BffName,
      @NonNull TextView tvLeft2BffName, @NonNull FontTextView tvLeftValue,
      @NonNull TextView tvMiddle1BffName, @NonNull TextView tvMiddle2BffName,
      @NonNull FontTextView tvMiddleValue, @NonNull MTextView tvNicknameLeft1,
      @NonNull MTextView tvNicknameLeft2, @NonNull MTextView tvNicknameMiddle1,
      @NonNull MTextView tvNicknameMiddle2, @NonNull MTextView tvNicknameRight1,
      @NonNull MTextView tvNicknameRight2, @NonNull TextView tvRight1BffName,
      @NonNull TextView tvRight2BffName, @NonNull FontTextView tvRightValue) {
    this.rootView = rootView;
    this.cavAvatarLeft1 = cavAvatarLeft1;
    this.cavAvatarLeft2 = cavAvatarLeft2;
    this.cavAvatarMiddle1 = cavAvatarMiddle1;
    this.cavAvatarMiddle2 = cavAvatarMiddle2;
    this.cavAvatarRight1 = cavAvatarRight1;
    this.cavAvatarRight2 = cavAvatarRight2;
    this.flListBg = flListBg;
    this.ivTitle = ivTitle;
    this.llLeft1User = llLeft1User;
    this.llLeftValue = llLeftValue;
    this.llMiddle1 = llMiddle1;
    this.llMiddleValue = llMiddleValue;
    this.llRightUser = llRightUser;
    this.llRightValue = llRightValue;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.tvLeft1BffName = tvLeft1BffName;
    this.tvLeft2BffName = tvLeft2BffName;
    this.tvLeftValue = tvLeftValue;
    this.tvMiddle1BffName = tvMiddle1BffName;
    this.tvMiddle2BffName = tvMiddle2BffName;
    this.tvMiddleValue = tvMiddleValue;
    this.tvNicknameLeft1 = tvNicknameLeft1;
    this.tvNicknameLeft2 = tvNicknameLeft2;
    this.tvNicknameMiddle1 = tvNicknameMiddle1;
    this.tvNicknameMiddle2 = tvNicknameMiddle2;
    this.tvNicknameRight1 = tvNicknameRight1;
    this.tvNicknameRight2 = tvNicknameRight2;
    this.tvRight1BffName = tvRight1BffName;
    this.tvRight2BffName = tvRight2BffName;
    this.tvRightValue = tvRightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentRelationshipRankBffWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false in the one inflater call, so a given parent only supplies
   * layout params. When attachToParent is true the root is added afterwards, which needs a
   * non-null parent; a null parent here throws a NullPointerException from addView.
   */
  @NonNull
  public static FragmentRelationshipRankBffWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_relationship_rank_bff_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws, the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Can bind a tree not created by inflate, as long as it holds every id below and its root is a
   * ConstraintLayout; any other root type makes the cast fail with ClassCastException.
   */
  @NonNull
  public static FragmentRelationshipRankBffWeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before looking it up, so on exit id holds the id of the first view
    // not found. For example, if both left avatars are present but cav_avatar_middle1 is absent,
    // lookups stop there and the later views are never searched.
    missingId: {
      id = R.id.cav_avatar_left1;
      CusAvatarView cavAvatarLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatarLeft1 == null) {
        break missingId;
      }

      id = R.id.cav_avatar_left2;
      CusAvatarView cavAvatarLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatarLeft2 == null) {
        break missingId;
      }

      id = R.id.cav_avatar_middle1;
      CusAvatarView cavAvatarMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatarMiddle1 == null) {
        break missingId;
      }

      id = R.id.cav_avatar_middle2;
      CusAvatarView cavAvatarMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatarMiddle2 == null) {
        break missingId;
      }

      id = R.id.cav_avatar_right1;
      CusAvatarView cavAvatarRight1 = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatarRight1 == null) {
        break missingId;
      }

      id = R.id.cav_avatar_right2;
      CusAvatarView cavAvatarRight2 = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatarRight2 == null) {
        break missingId;
      }

      // fl_list_bg, rl_top and rv_list are also used by the day layout. R.id values are shared by
      // name across the module's layouts, so the search only tells the layouts apart through the
      // rootView it is given.
      id = R.id.fl_list_bg;
      FrameLayout flListBg = ViewBindings.findChildViewById(rootView, id);
      if (flListBg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_left1_user;
      LinearLayout llLeft1User = ViewBindings.findChildViewById(rootView, id);
      if (llLeft1User == null) {
        break missingId;
      }

      id = R.id.ll_left_value;
      LinearLayout llLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (llLeftValue == null) {
        break missingId;
      }

      id = R.id.ll_middle1;
      LinearLayout llMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle1 == null) {
        break missingId;
      }

      id = R.id.ll_middle_value;
      LinearLayout llMiddleValue = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleValue == null) {
        break missingId;
      }

      id = R.id.ll_right_user;
      LinearLayout llRightUser = ViewBindings.findChildViewById(rootView, id);
      if (llRightUser == null) {
        break missingId;
      }

      id = R.id.ll_right_value;
      LinearLayout llRightValue = ViewBindings.findChildViewById(rootView, id);
      if (llRightValue == null) {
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

      id = R.id.tv_left1_bff_name;
      TextView tvLeft1BffName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1BffName == null) {
        break missingId;
      }

      id = R.id.tv_left2_bff_name;
      TextView tvLeft2BffName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2BffName == null) {
        break missingId;
      }

      // tv_left_value is looked up as a FontTextView. A view with this id but of another type in
      // the layout would pass the null check and fail only when the result is assigned.
      id = R.id.tv_left_value;
      FontTextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_middle1_bff_name;
      TextView tvMiddle1BffName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle1BffName == null) {
        break missingId;
      }

      id = R.id.tv_middle2_bff_name;
      TextView tvMiddle2BffName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle2BffName == null) {
        break missingId;
      }

      id = R.id.tv_middle_value;
      FontTextView tvMiddleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleValue == null) {
        break missingId;
      }

      id = R.id.tv_nickname_left1;
      MTextView tvNicknameLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_left2;
      MTextView tvNicknameLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_middle1;
      MTextView tvNicknameMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameMiddle1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_middle2;
      MTextView tvNicknameMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameMiddle2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right1;
      MTextView tvNicknameRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right2;
      MTextView tvNicknameRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight2 == null) {
        break missingId;
      }

      id = R.id.tv_right1_bff_name;
      TextView tvRight1BffName = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1BffName == null) {
        break missingId;
      }

      id = R.id.tv_right2_bff_name;
      TextView tvRight2BffName = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2BffName == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      FontTextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      // Reached only when all lookups above returned a view. The arguments follow the
      // constructor's parameter order one for one.
      return new FragmentRelationshipRankBffWeekBinding((ConstraintLayout) rootView, cavAvatarLeft1,
          cavAvatarLeft2, cavAvatarMiddle1, cavAvatarMiddle2, cavAvatarRight1, cavAvatarRight2,
          flListBg, ivTitle, llLeft1User, llLeftValue, llMiddle1, llMiddleValue, llRightUser,
          llRightValue, rlTop, rvList, tvLeft1BffName, tvLeft2BffName, tvLeftValue, tvMiddle1BffName,
          tvMiddle2BffName, tvMiddleValue, tvNicknameLeft1, tvNicknameLeft2, tvNicknameMiddle1,
          tvNicknameMiddle2, tvNicknameRight1, tvNicknameRight2, tvRight1BffName, tvRight2BffName,
          tvRightValue);
    }
    // The numeric id is turned into its resource name so the message names the view that was not
    // found instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
