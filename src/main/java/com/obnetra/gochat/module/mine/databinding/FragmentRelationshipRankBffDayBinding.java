/*
 * Binds the views of the fragment_relationship_rank_bff_day layout to typed fields so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind directly on a view tree they already hold.
 * bind finds each required child by id, and only when all of them are present does it call the
 * private constructor, which stores them in final fields. A missing child ends the process with an
 * exception, so no half-filled binding is ever returned.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

@SuppressWarnings("java:S116")
public final class FragmentRelationshipRankBffDayBinding implements ViewBinding {
  /**
   * The tree root given to bind, exposed through getRoot; bind casts it, so the layout's root must
   * be a ConstraintLayout.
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
  public final StrokeTextView ftvBffValue;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTopUser;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLeftBffName;

  @NonNull
  public final MTextView tvNicknameLeft;

  @NonNull
  public final MTextView tvNicknameRight;

  @NonNull
  public final TextView tvRightBffName;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null.
   */
  private FragmentRelationshipRankBffDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cusAvatarLeft, @NonNull CusAvatarView cusAvatarRight,
      @NonNull FrameLayout flListBg, @NonNull StrokeTextView ftvBffValue,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull LinearLayout llTopUser,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvList, @NonNull TextView tvLeftBffName,
      @NonNull MTextView tvNicknameLeft, @NonNull MTextView tvNicknameRight,
      @NonNull TextView tvRightBffName) {
    this.rootView = rootView;
    this.cusAvatarLeft = cusAvatarLeft;
    this.cusAvatarRight = cusAvatarRight;
    this.flListBg = flListBg;
    this.ftvBffValue = ftvBffValue;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llTopUser = llTopUser;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.tvLeftBffName = tvLeftBffName;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.tvRightBffName = tvRightBffName;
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
  public static FragmentRelationshipRankBffDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot set to false even when a parent is given, so the
   * parent only supplies layout params; when attachToParent is true the root is added by hand
   * afterwards. Passing a null parent with attachToParent true reaches parent.addView and fails
   * with a NullPointerException.
   */
  @NonNull
  public static FragmentRelationshipRankBffDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_relationship_rank_bff_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws, the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view tree with the right ids, not only one made by inflate, but rootView itself
   * must be a ConstraintLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static FragmentRelationshipRankBffDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order; for example, if cus_avatar_left is found but cus_avatar_right
    // is not, id still holds R.id.cus_avatar_right when the block is left, and that id is the one
    // reported.
    missingId: {
      id = R.id.cus_avatar_left;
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

      id = R.id.ftv_bff_value;
      StrokeTextView ftvBffValue = ViewBindings.findChildViewById(rootView, id);
      if (ftvBffValue == null) {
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

      id = R.id.tv_right_bff_name;
      TextView tvRightBffName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBffName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentRelationshipRankBffDayBinding((ConstraintLayout) rootView, cusAvatarLeft,
          cusAvatarRight, flListBg, ftvBffValue, llLeft, llRight, llTopUser, rlTop, rvList,
          tvLeftBffName, tvNicknameLeft, tvNicknameRight, tvRightBffName);
    }
    // The numeric id is turned into its resource name so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
