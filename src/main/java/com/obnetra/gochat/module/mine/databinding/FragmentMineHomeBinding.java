/*
 * Binds the child views of the fragment_mine_home layout to typed final fields so callers reach
 * each one without their own lookups. Both inflate overloads inflate the layout without attaching
 * it, add the root to the parent by hand when asked, and pass the root to bind. bind looks up 35
 * required IDs in a fixed order and calls the private constructor only when every lookup succeeds.
 * At the first absent ID it stops and throws a NullPointerException naming that ID, so a
 * constructed binding holds no null views. The layout root must be a RelativeLayout, which getRoot
 * returns.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.RookieBadge;
import com.obnetra.gochat.lib.common.badge.UnionBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.obnetra.gochat.module.mine.R;
import com.obnetra.gochat.module.mine.ui.widget.medal.HonorMedalCardView;
import com.valtador.uikit.ui.user.UserMedalCardView;

/**
 * @description 个人主页界面
 *
 */
public final class FragmentMineHomeBinding implements ViewBinding {
  /**
   * Layout root. bind casts the view it receives to RelativeLayout, so the layout's top element
   * must be one, or binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusAvatarView cavAvatar;

  @NonNull
  public final HonorMedalCardView hmdvHonorMedal;

  @NonNull
  public final ImageView ivFirstRecharge;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final ConstraintLayout mineClInfoContainer;

  @NonNull
  public final FontTextView mineFtvFanNum;

  @NonNull
  public final FontTextView mineFtvFanNumAdd;

  @NonNull
  public final FontTextView mineFtvFollowNum;

  @NonNull
  public final FontTextView mineFtvFootprintsNum;

  @NonNull
  public final FontTextView mineFtvVistorNum;

  @NonNull
  public final FontTextView mineFtvVistorNumAdd;

  @NonNull
  public final TextItemView mineTivFamily;

  @NonNull
  public final TextItemView mineTivHelp;

  @NonNull
  public final TextItemView mineTivInvite;

  @NonNull
  public final TextItemView mineTivMedal;

  @NonNull
  public final TextItemView mineTivProblemReport;

  @NonNull
  public final TextItemView mineTivSetting;

  @NonNull
  public final TextItemView mineTivTask;

  /**
   * Despite the tv in its name this is a ConstraintLayout, as is mineTvVip. Only container methods
   * are available on it, and the view under R.id.mine_tv_charge must be of that class.
   */
  @NonNull
  public final ConstraintLayout mineTvCharge;

  @NonNull
  public final MTextView mineTvNickname;

  @NonNull
  public final FontTextView mineTvStore;

  @NonNull
  public final ConstraintLayout mineTvVip;

  @NonNull
  public final RookieBadge rookieBadge;

  @NonNull
  public final TextView tvActiveVipHint;

  @NonNull
  public final TextView tvEditProfile;

  /**
   * Typed as CusPrettyIDView, not TextView, so the view in the layout with R.id.tv_good_id must be
   * that class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final CusPrettyIDView tvGoodId;

  @NonNull
  public final TextView tvLabelFans;

  @NonNull
  public final TextView tvLabelFollowing;

  @NonNull
  public final TextView tvLabelFootprints;

  @NonNull
  public final TextView tvLabelVistor;

  @NonNull
  public final FontTextView tvRecharge;

  /**
   * ubgGenderFlag and ubgVipWealthCharm share the UniversalBadgeGroup type and are told apart only
   * by their IDs, R.id.ubg_gender_flag and R.id.ubg_vip_wealth_charm.
   */
  @NonNull
  public final UniversalBadgeGroup ubgGenderFlag;

  @NonNull
  public final UniversalBadgeGroup ubgVipWealthCharm;

  @NonNull
  public final UserMedalCardView umcvMedal;

  @NonNull
  public final UnionBadge unionBadge;

  /**
   * Private and called only from bind after all lookups have succeeded, so every argument is
   * non-null. It stores each reference unchanged in the field of the same name, and the parameter
   * order must match the argument order in bind.
   */
  private FragmentMineHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CusAvatarView cavAvatar, @NonNull HonorMedalCardView hmdvHonorMedal,
      @NonNull ImageView ivFirstRecharge, @NonNull LinearLayoutCompat llNickname,
      @NonNull ConstraintLayout mineClInfoContainer, @NonNull FontTextView mineFtvFanNum,
      @NonNull FontTextView mineFtvFanNumAdd, @NonNull FontTextView mineFtvFollowNum,
      @NonNull FontTextView mineFtvFootprintsNum, @NonNull FontTextView mineFtvVistorNum,
      @NonNull FontTextView mineFtvVistorNumAdd, @NonNull TextItemView mineTivFamily,
      @NonNull TextItemView mineTivHelp, @NonNull TextItemView mineTivInvite,
      @NonNull TextItemView mineTivMedal, @NonNull TextItemView mineTivProblemReport,
      @NonNull TextItemView mineTivSetting, @NonNull TextItemView mineTivTask,
      @NonNull ConstraintLayout mineTvCharge, @NonNull MTextView mineTvNickname,
      @NonNull FontTextView mineTvStore, @NonNull ConstraintLayout mineTvVip,
      @NonNull RookieBadge rookieBadge, @NonNull TextView tvActiveVipHint,
      @NonNull TextView tvEditProfile, @NonNull CusPrettyIDView tvGoodId,
      @NonNull TextView tvLabelFans, @NonNull TextView tvLabelFollowing,
      @NonNull TextView tvLabelFootprints, @NonNull TextView tvLabelVistor,
      @NonNull FontTextView tvRecharge, @NonNull UniversalBadgeGroup ubgGenderFlag,
      @NonNull UniversalBadgeGroup ubgVipWealthCharm, @NonNull UserMedalCardView umcvMedal,
      @NonNull UnionBadge unionBadge) {
    this.rootView = rootView;
    this.cavAvatar = cavAvatar;
    this.hmdvHonorMedal = hmdvHonorMedal;
    this.ivFirstRecharge = ivFirstRecharge;
    this.llNickname = llNickname;
    this.mineClInfoContainer = mineClInfoContainer;
    this.mineFtvFanNum = mineFtvFanNum;
    this.mineFtvFanNumAdd = mineFtvFanNumAdd;
    this.mineFtvFollowNum = mineFtvFollowNum;
    this.mineFtvFootprintsNum = mineFtvFootprintsNum;
    this.mineFtvVistorNum = mineFtvVistorNum;
    this.mineFtvVistorNumAdd = mineFtvVistorNumAdd;
    this.mineTivFamily = mineTivFamily;
    this.mineTivHelp = mineTivHelp;
    this.mineTivInvite = mineTivInvite;
    this.mineTivMedal = mineTivMedal;
    this.mineTivProblemReport = mineTivProblemReport;
    this.mineTivSetting = mineTivSetting;
    this.mineTivTask = mineTivTask;
    this.mineTvCharge = mineTvCharge;
    this.mineTvNickname = mineTvNickname;
    this.mineTvStore = mineTvStore;
    this.mineTvVip = mineTvVip;
    this.rookieBadge = rookieBadge;
    this.tvActiveVipHint = tvActiveVipHint;
    this.tvEditProfile = tvEditProfile;
    this.tvGoodId = tvGoodId;
    this.tvLabelFans = tvLabelFans;
    this.tvLabelFollowing = tvLabelFollowing;
    this.tvLabelFootprints = tvLabelFootprints;
    this.tvLabelVistor = tvLabelVistor;
    this.tvRecharge = tvRecharge;
    this.ubgGenderFlag = ubgGenderFlag;
    this.ubgVipWealthCharm = ubgVipWealthCharm;
    this.umcvMedal = umcvMedal;
    this.unionBadge = unionBadge;
  }

  /**
   * Returns the same view that bind received, typed as RelativeLayout rather than View so callers
   * can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params against, so
   * the root's layout_ attributes are not applied. The result is returned detached.
   */
  @NonNull
  public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater lets it build the root's layout params for that container. The
   * attach flag stays false so that inflate returns the layout root, not parent. When
   * attachToParent is true, parent is dereferenced and must be non-null.
   */
  @NonNull
  public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_home, parent, false);
    if (attachToParent) {
      // addView with no params keeps the layout params the inflater already set on root.
      parent.addView(root);
    }
    // Both branches hand bind the layout root itself, so attached and detached inflation produce
    // the same binding.
    return bind(root);
  }

  /**
   * Also wraps a view inflated elsewhere, as long as it carries every ID below. A single absent
   * view aborts the whole bind, and no partial binding is returned.
   */
  @NonNull
  public static FragmentMineHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each failed check breaks out of this block to the throw at the end, and a binding is
    // returned only from inside the block. The label and the later String local share the name
    // missingId, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // id is assigned before each lookup, so the first missing view in this order is the one
      // reported, even if later ones are missing too.
      id = R.id.cav_avatar;
      // The view type is taken from the assignment target. A view with this ID but of another
      // class therefore fails here with a ClassCastException, not with the missing-ID exception.
      CusAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      id = R.id.hmdv_honor_medal;
      HonorMedalCardView hmdvHonorMedal = ViewBindings.findChildViewById(rootView, id);
      if (hmdvHonorMedal == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge;
      ImageView ivFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRecharge == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.mine_cl_info_container;
      ConstraintLayout mineClInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineClInfoContainer == null) {
        break missingId;
      }

      id = R.id.mine_ftv_fan_num;
      FontTextView mineFtvFanNum = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvFanNum == null) {
        break missingId;
      }

      id = R.id.mine_ftv_fan_num_add;
      FontTextView mineFtvFanNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvFanNumAdd == null) {
        break missingId;
      }

      id = R.id.mine_ftv_follow_num;
      FontTextView mineFtvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvFollowNum == null) {
        break missingId;
      }

      id = R.id.mine_ftv_footprints_num;
      FontTextView mineFtvFootprintsNum = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvFootprintsNum == null) {
        break missingId;
      }

      id = R.id.mine_ftv_vistor_num;
      FontTextView mineFtvVistorNum = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvVistorNum == null) {
        break missingId;
      }

      id = R.id.mine_ftv_vistor_num_add;
      FontTextView mineFtvVistorNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvVistorNumAdd == null) {
        break missingId;
      }

      id = R.id.mine_tiv_family;
      TextItemView mineTivFamily = ViewBindings.findChildViewById(rootView, id);
      if (mineTivFamily == null) {
        break missingId;
      }

      id = R.id.mine_tiv_help;
      TextItemView mineTivHelp = ViewBindings.findChildViewById(rootView, id);
      if (mineTivHelp == null) {
        break missingId;
      }

      id = R.id.mine_tiv_invite;
      TextItemView mineTivInvite = ViewBindings.findChildViewById(rootView, id);
      if (mineTivInvite == null) {
        break missingId;
      }

      id = R.id.mine_tiv_medal;
      TextItemView mineTivMedal = ViewBindings.findChildViewById(rootView, id);
      if (mineTivMedal == null) {
        break missingId;
      }

      id = R.id.mine_tiv_problem_report;
      TextItemView mineTivProblemReport = ViewBindings.findChildViewById(rootView, id);
      if (mineTivProblemReport == null) {
        break missingId;
      }

      id = R.id.mine_tiv_setting;
      TextItemView mineTivSetting = ViewBindings.findChildViewById(rootView, id);
      if (mineTivSetting == null) {
        break missingId;
      }

      id = R.id.mine_tiv_task;
      TextItemView mineTivTask = ViewBindings.findChildViewById(rootView, id);
      if (mineTivTask == null) {
        break missingId;
      }

      // Looked up as ConstraintLayout, so changing this element to a text view in the layout
      // breaks binding at this step.
      id = R.id.mine_tv_charge;
      ConstraintLayout mineTvCharge = ViewBindings.findChildViewById(rootView, id);
      if (mineTvCharge == null) {
        break missingId;
      }

      id = R.id.mine_tv_nickname;
      MTextView mineTvNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineTvNickname == null) {
        break missingId;
      }

      id = R.id.mine_tv_store;
      FontTextView mineTvStore = ViewBindings.findChildViewById(rootView, id);
      if (mineTvStore == null) {
        break missingId;
      }

      id = R.id.mine_tv_vip;
      ConstraintLayout mineTvVip = ViewBindings.findChildViewById(rootView, id);
      if (mineTvVip == null) {
        break missingId;
      }

      id = R.id.rookie_badge;
      RookieBadge rookieBadge = ViewBindings.findChildViewById(rootView, id);
      if (rookieBadge == null) {
        break missingId;
      }

      id = R.id.tv_active_vip_hint;
      TextView tvActiveVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveVipHint == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_good_id;
      CusPrettyIDView tvGoodId = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodId == null) {
        break missingId;
      }

      id = R.id.tv_label_fans;
      TextView tvLabelFans = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFans == null) {
        break missingId;
      }

      id = R.id.tv_label_following;
      TextView tvLabelFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFollowing == null) {
        break missingId;
      }

      id = R.id.tv_label_footprints;
      TextView tvLabelFootprints = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFootprints == null) {
        break missingId;
      }

      id = R.id.tv_label_vistor;
      TextView tvLabelVistor = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVistor == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      FontTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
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

      id = R.id.umcv_medal;
      UserMedalCardView umcvMedal = ViewBindings.findChildViewById(rootView, id);
      if (umcvMedal == null) {
        break missingId;
      }

      // Last of the 35 lookups. Passing this check means every required view exists.
      id = R.id.union_badge;
      UnionBadge unionBadge = ViewBindings.findChildViewById(rootView, id);
      if (unionBadge == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root of the wrong class is therefore
      // reported as a ClassCastException, never as a missing ID.
      return new FragmentMineHomeBinding((RelativeLayout) rootView, cavAvatar, hmdvHonorMedal,
          ivFirstRecharge, llNickname, mineClInfoContainer, mineFtvFanNum, mineFtvFanNumAdd,
          mineFtvFollowNum, mineFtvFootprintsNum, mineFtvVistorNum, mineFtvVistorNumAdd,
          mineTivFamily, mineTivHelp, mineTivInvite, mineTivMedal, mineTivProblemReport,
          mineTivSetting, mineTivTask, mineTvCharge, mineTvNickname, mineTvStore, mineTvVip,
          rookieBadge, tvActiveVipHint, tvEditProfile, tvGoodId, tvLabelFans, tvLabelFollowing,
          tvLabelFootprints, tvLabelVistor, tvRecharge, ubgGenderFlag, ubgVipWealthCharm, umcvMedal,
          unionBadge);
    }
    // getResourceName turns the int into its package:type/entry name. For example, if every lookup
    // before tv_recharge succeeds and that one returns null, id still equals R.id.tv_recharge and
    // the message ends with its id/tv_recharge name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always names a real failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
