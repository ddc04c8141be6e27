/*
 * Exposes the twenty-two views of the fragment_relationship_rank_cp_week layout as final fields on
 * one object. The inflate overloads create the layout and forward its root to bind. bind looks up
 * every id in a fixed sequence, collecting each view into a local, and builds the instance only
 * when all are present. On the first absent id it throws a NullPointerException carrying that id's
 * resource name. getRoot returns the ConstraintLayout root, which must be the top view of the
 * layout for bind's cast to succeed.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public final class FragmentRelationshipRankCpWeekBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, as the ViewBinding interface defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six CusAvatarView fields are all looked up separately, so each needs its own id in the
   * layout even though their types match.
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

  /**
   * flListBg and rvList share their names with fields in the day binding, but they come from this
   * layout's own ids and are separate views.
   */
  @NonNull
  public final FrameLayout flListBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llLeftValue;

  @NonNull
  public final LinearLayout llMiddleValue;

  @NonNull
  public final LinearLayout llRightValue;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FontTextView tvLeftValue;

  @NonNull
  public final FontTextView tvMiddleValue;

  /**
   * The six MTextView fields follow the same rule as the avatars: one id each, and one missing id
   * fails the whole bind.
   */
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
  public final FontTextView tvRightValue;

  private FragmentRelationshipRankCpWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavAvatarLeft1, @NonNull CusAvatarView cavAvatarLeft2,
      @NonNull CusAvatarView cavAvatarMiddle1, @NonNull CusAvatarView cavAvatarMiddle2,
      @NonNull CusAvatarView cavAvatarRight1, @NonNull CusAvatarView cavAvatarRight2,
      @NonNull FrameLayout flListBg, @NonNull ImageView ivTitle, @NonNull LinearLayout llLeftValue,
      @NonNull LinearLayout llMiddleValue, @NonNull LinearLayout llRightValue,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvList,
      @NonNull FontTextView tvLeftValue, @NonNull FontTextView tvMiddleValue,
      @NonNull MTextView tvNicknameLeft1, @NonNull MTextView tvNicknameLeft2,
      @NonNull MTextView tvNicknameMiddle1, @NonNull MTextView tvNicknameMiddle2,
      @NonNull MTextView tvNicknameRight1, @NonNull MTextView tvNicknameRight2,
      @NonNull FontTextView tvRightValue) {
    // Fills all twenty-two fields from the values bind already checked; after this the object
    // never changes.
    this.rootView = rootView;
    this.cavAvatarLeft1 = cavAvatarLeft1;
    this.cavAvatarLeft2 = cavAvatarLeft2;
    this.cavAvatarMiddle1 = cavAvatarMiddle1;
    this.cavAvatarMiddle2 = cavAvatarMiddle2;
    this.cavAvatarRight1 = cavAvatarRight1;
    this.cavAvatarRight2 = cavAvatarRight2;
    this.flListBg = flListBg;
    this.ivTitle = ivTitle;
    this.llLeftValue = llLeftValue;
    this.llMiddleValue = llMiddleValue;
    this.llRightValue = llRightValue;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.tvLeftValue = tvLeftValue;
    this.tvMiddleValue = tvMiddleValue;
    this.tvNicknameLeft1 = tvNicknameLeft1;
    this.tvNicknameLeft2 = tvNicknameLeft2;
    this.tvNicknameMiddle1 = tvNicknameMiddle1;
    this.tvNicknameMiddle2 = tvNicknameMiddle2;
    this.tvNicknameRight1 = tvNicknameRight1;
    this.tvNicknameRight2 = tvNicknameRight2;
    this.tvRightValue = tvRightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationshipRankCpWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets layout params only when some
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationshipRankCpWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root params suited to that
    // parent, and still returns the root itself for bind to search.
    View root = inflater.inflate(R.layout.fragment_relationship_rank_cp_week, parent, false);
    // When attaching, parent must be non-null; addView runs before bind, so the root stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already contain every id below and be a ConstraintLayout. A wrong root type is
   * only detected by the cast after all twenty-two lookups succeed.
   */
  @NonNull
  public static FragmentRelationshipRankCpWeekBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id is reported in the exception.
    int id;
    // Every break jumps to the code after this block with id set to the failing lookup. A normal
    // pass ends in the return at the bottom of the block, so the throw runs only on a miss.
    missingId: {
      id = R.id.cav_avatar_left1;
      // findChildViewById yields null for an id it cannot find below rootView. The result is cast
      // to CusAvatarView at this assignment, so a differently typed view throws ClassCastException
      // instead of breaking.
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

      // The checks run in field order, so when several ids are missing only the earliest is
      // reported. For example, with both fl_list_bg and tv_right_value gone, the message names
      // fl_list_bg.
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

      id = R.id.ll_left_value;
      LinearLayout llLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (llLeftValue == null) {
        break missingId;
      }

      id = R.id.ll_middle_value;
      LinearLayout llMiddleValue = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleValue == null) {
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

      // rvList is only found here; its adapter and layout manager have to be set by the code that
      // uses the binding.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      FontTextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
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

      // Last lookup of the twenty-two; a view here means the constructor call below receives no
      // null argument.
      id = R.id.tv_right_value;
      FontTextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all lookups, so a root of another type fails
      // here even when every child is present.
      return new FragmentRelationshipRankCpWeekBinding((ConstraintLayout) rootView, cavAvatarLeft1,
          cavAvatarLeft2, cavAvatarMiddle1, cavAvatarMiddle2, cavAvatarRight1, cavAvatarRight2,
          flListBg, ivTitle, llLeftValue, llMiddleValue, llRightValue, rlTop, rvList,
          tvLeftValue, tvMiddleValue, tvNicknameLeft1, tvNicknameLeft2, tvNicknameMiddle1,
          tvNicknameMiddle2, tvNicknameRight1, tvNicknameRight2, tvRightValue);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
