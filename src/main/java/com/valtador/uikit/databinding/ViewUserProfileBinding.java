/*
 * Holds typed references to the views of the view_user_profile layout, whose root must be a
 * RelativeLayout. Both inflate overloads create the layout and hand its root to bind. bind looks
 * up every required child by ID in a fixed order. It then either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. Instances come only from bind
 * through the private constructor, so every public field is set once and stays non-null for the
 * binding's lifetime. Callers reach views through these fields instead of making repeated
 * findViewById calls.
 */
package com.valtador.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.badge.RookieBadge;
import com.obnetra.gochat.lib.common.badge.UnionBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.valtador.uikit.R;
import com.valtador.uikit.ui.level.CusLevelView;
import com.valtador.uikit.ui.user.UserProfileExtraView;

/**
 * Implements ViewBinding so shared code can work with it through getRoot alone. Each public field
 * other than rlRoot matches one ID that bind looks up.
 */
public final class ViewUserProfileBinding implements ViewBinding {
  /**
   * Same object as rlRoot: both are the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatarContainer;

  @NonNull
  public final ConstraintLayout clMulMedal;

  @NonNull
  public final CusLevelView clvLevel;

  @NonNull
  public final ImageView ivPk2Right;

  @NonNull
  public final ImageView ivPk2Sward;

  @NonNull
  public final ImageView ivRecommendArrow;

  @NonNull
  public final ImageView ivUserNobleDecoration;

  @NonNull
  public final LottieAnimationView lavCpAnim;

  @NonNull
  public final LinearLayout llManagerContainer;

  @NonNull
  public final RelativeLayout llNickname;

  @NonNull
  public final LinearLayoutCompat llNicknameContainer;

  @NonNull
  public final LinearLayout mineLlPersonalRecommendContainer;

  @NonNull
  public final TextView mineTvRecommend;

  @NonNull
  public final CusAvatarView qivCpAvatarDecoration;

  @NonNull
  public final CusAvatarView qivUserAvatarDecoration;

  @NonNull
  public final LinearLayoutCompat rlGoodNumber;

  @NonNull
  public final RelativeLayout rlPk2Info;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RookieBadge rookieBadge;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMulMelda;

  @NonNull
  public final TextView tvAuctionRecord;

  @NonNull
  public final CusPrettyIDView tvGoodNumber;

  @NonNull
  public final TextView tvPk2Values;

  @NonNull
  public final TextView tvSetManager;

  @NonNull
  public final MTextView tvUserNickname;

  @NonNull
  public final UniversalBadgeGroup ubUserGender;

  @NonNull
  public final AppCompatTextView ubVip;

  @NonNull
  public final UnionBadge unionBadge;

  @NonNull
  public final UserProfileExtraView upevExtra;

  /**
   * Private so that only bind, after every lookup has succeeded, can construct a binding; it only
   * stores references and does no checks of its own.
   */
  private ViewUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAvatarContainer, @NonNull ConstraintLayout clMulMedal,
      @NonNull CusLevelView clvLevel, @NonNull ImageView ivPk2Right,
      @NonNull ImageView ivPk2Sward, @NonNull ImageView ivRecommendArrow,
      @NonNull ImageView ivUserNobleDecoration, @NonNull LottieAnimationView lavCpAnim,
      @NonNull LinearLayout llManagerContainer, @NonNull RelativeLayout llNickname,
      @NonNull LinearLayoutCompat llNicknameContainer,
      @NonNull LinearLayout mineLlPersonalRecommendContainer, @NonNull TextView mineTvRecommend,
      @NonNull CusAvatarView qivCpAvatarDecoration,
      @NonNull CusAvatarView qivUserAvatarDecoration,
      @NonNull LinearLayoutCompat rlGoodNumber, @NonNull RelativeLayout rlPk2Info,
      @NonNull RelativeLayout rlRoot, @NonNull RookieBadge rookieBadge,
      @NonNull RecyclerView rvMulMelda, @NonNull TextView tvAuctionRecord,
      @NonNull CusPrettyIDView tvGoodNumber, @NonNull TextView tvPk2Values,
      @NonNull TextView tvSetManager, @NonNull MTextView tvUserNickname,
      @NonNull UniversalBadgeGroup ubUserGender, @NonNull AppCompatTextView ubVip,
      @NonNull UnionBadge unionBadge, @NonNull UserProfileExtraView upevExtra) {
    this.rootView = rootView;
    this.clAvatarContainer = clAvatarContainer;
    this.clMulMedal = clMulMedal;
    this.clvLevel = clvLevel;
    this.ivPk2Right = ivPk2Right;
    this.ivPk2Sward = ivPk2Sward;
    this.ivRecommendArrow = ivRecommendArrow;
    this.ivUserNobleDecoration = ivUserNobleDecoration;
    this.lavCpAnim = lavCpAnim;
    this.llManagerContainer = llManagerContainer;
    this.llNickname = llNickname;
    this.llNicknameContainer = llNicknameContainer;
    this.mineLlPersonalRecommendContainer = mineLlPersonalRecommendContainer;
    this.mineTvRecommend = mineTvRecommend;
    this.qivCpAvatarDecoration = qivCpAvatarDecoration;
    this.qivUserAvatarDecoration = qivUserAvatarDecoration;
    this.rlGoodNumber = rlGoodNumber;
    this.rlPk2Info = rlPk2Info;
    this.rlRoot = rlRoot;
    this.rookieBadge = rookieBadge;
    this.rvMulMelda = rvMulMelda;
    this.tvAuctionRecord = tvAuctionRecord;
    this.tvGoodNumber = tvGoodNumber;
    this.tvPk2Values = tvPk2Values;
    this.tvSetManager = tvSetManager;
    this.tvUserNickname = tvUserNickname;
    this.ubUserGender = ubUserGender;
    this.ubVip = ubVip;
    this.unionBadge = unionBadge;
    this.upevExtra = upevExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's top-level view, which callers add to a hierarchy themselves when they
    // inflated without attaching.
    return rootView;
  }

  @NonNull
  public static ViewUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container and the caller must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent; a non-null parent still supplies layout parameters for that root. When
    // attachToParent is true, parent must be non-null, since addView is called on it here.
    View root = inflater.inflate(R.layout.view_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach but searches only the freshly inflated root, so other views
    // already inside parent are never picked up.
    return bind(root);
  }

  @NonNull
  public static ViewUserProfileBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup returns null, the break leaves it set to that
    // ID, which the code after the block turns into the error message.
    int id;
    // Labeled block: any missing view jumps past the return to the throw below. Lookups run in
    // this fixed order, so if both cl_avatar_container and tv_set_manager were absent, only
    // cl_avatar_container would be reported.
    missingId: {
      id = R.id.cl_avatar_container;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type at this assignment, so a view with this ID but another class fails with
      // ClassCastException rather than giving null.
      ConstraintLayout clAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAvatarContainer == null) {
        break missingId;
      }

      id = R.id.cl_mul_medal;
      ConstraintLayout clMulMedal = ViewBindings.findChildViewById(rootView, id);
      if (clMulMedal == null) {
        break missingId;
      }

      id = R.id.clv_level;
      CusLevelView clvLevel = ViewBindings.findChildViewById(rootView, id);
      if (clvLevel == null) {
        break missingId;
      }

      id = R.id.iv_pk2_right;
      ImageView ivPk2Right = ViewBindings.findChildViewById(rootView, id);
      if (ivPk2Right == null) {
        break missingId;
      }

      id = R.id.iv_pk2_sward;
      ImageView ivPk2Sward = ViewBindings.findChildViewById(rootView, id);
      if (ivPk2Sward == null) {
        break missingId;
      }

      id = R.id.iv_recommend_arrow;
      ImageView ivRecommendArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendArrow == null) {
        break missingId;
      }

      id = R.id.iv_user_noble_decoration;
      ImageView ivUserNobleDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivUserNobleDecoration == null) {
        break missingId;
      }

      id = R.id.lav_cp_anim;
      LottieAnimationView lavCpAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavCpAnim == null) {
        break missingId;
      }

      id = R.id.ll_manager_container;
      LinearLayout llManagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llManagerContainer == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      RelativeLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_nickname_container;
      LinearLayoutCompat llNicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNicknameContainer == null) {
        break missingId;
      }

      id = R.id.mine_ll_personal_recommend_container;
      LinearLayout mineLlPersonalRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlPersonalRecommendContainer == null) {
        break missingId;
      }

      id = R.id.mine_tv_recommend;
      TextView mineTvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (mineTvRecommend == null) {
        break missingId;
      }

      id = R.id.qiv_cp_avatar_decoration;
      CusAvatarView qivCpAvatarDecoration = ViewBindings.findChildViewById(rootView, id);
      if (qivCpAvatarDecoration == null) {
        break missingId;
      }

      id = R.id.qiv_user_avatar_decoration;
      CusAvatarView qivUserAvatarDecoration = ViewBindings.findChildViewById(rootView, id);
      if (qivUserAvatarDecoration == null) {
        break missingId;
      }

      id = R.id.rl_good_number;
      LinearLayoutCompat rlGoodNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodNumber == null) {
        break missingId;
      }

      id = R.id.rl_pk2_info;
      RelativeLayout rlPk2Info = ViewBindings.findChildViewById(rootView, id);
      if (rlPk2Info == null) {
        break missingId;
      }

      // The root is bound by casting rather than by lookup, since the child search does not match
      // rootView itself; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rookie_badge;
      RookieBadge rookieBadge = ViewBindings.findChildViewById(rootView, id);
      if (rookieBadge == null) {
        break missingId;
      }

      id = R.id.rv_mul_melda;
      RecyclerView rvMulMelda = ViewBindings.findChildViewById(rootView, id);
      if (rvMulMelda == null) {
        break missingId;
      }

      id = R.id.tv_auction_record;
      TextView tvAuctionRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionRecord == null) {
        break missingId;
      }

      id = R.id.tv_good_number;
      CusPrettyIDView tvGoodNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodNumber == null) {
        break missingId;
      }

      id = R.id.tv_pk2_values;
      TextView tvPk2Values = ViewBindings.findChildViewById(rootView, id);
      if (tvPk2Values == null) {
        break missingId;
      }

      id = R.id.tv_set_manager;
      TextView tvSetManager = ViewBindings.findChildViewById(rootView, id);
      if (tvSetManager == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      MTextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.ub_user_gender;
      UniversalBadgeGroup ubUserGender = ViewBindings.findChildViewById(rootView, id);
      if (ubUserGender == null) {
        break missingId;
      }

      id = R.id.ub_vip;
      AppCompatTextView ubVip = ViewBindings.findChildViewById(rootView, id);
      if (ubVip == null) {
        break missingId;
      }

      id = R.id.union_badge;
      UnionBadge unionBadge = ViewBindings.findChildViewById(rootView, id);
      if (unionBadge == null) {
        break missingId;
      }

      id = R.id.upev_extra;
      UserProfileExtraView upevExtra = ViewBindings.findChildViewById(rootView, id);
      if (upevExtra == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root for getRoot and once as the public
      // rlRoot field, so both name the same object.
      return new ViewUserProfileBinding((RelativeLayout) rootView, clAvatarContainer, clMulMedal,
          clvLevel, ivPk2Right, ivPk2Sward, ivRecommendArrow, ivUserNobleDecoration, lavCpAnim,
          llManagerContainer, llNickname, llNicknameContainer, mineLlPersonalRecommendContainer,
          mineTvRecommend, qivCpAvatarDecoration, qivUserAvatarDecoration, rlGoodNumber,
          rlPk2Info, rlRoot, rookieBadge, rvMulMelda, tvAuctionRecord, tvGoodNumber, tvPk2Values,
          tvSetManager, tvUserNickname, ubUserGender, ubVip, unionBadge, upevExtra);
    }
    // Turns the integer ID into its package-qualified resource name, so a missing tv_user_nickname
    // yields a name ending in :id/tv_user_nickname instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the failure names the view the layout
    // lacks at bind time instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
