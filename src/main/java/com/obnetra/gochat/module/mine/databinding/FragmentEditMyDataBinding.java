/*
 * Gives typed access to the 24 views of the fragment_edit_my_data layout, whose root is a
 * RelativeLayout. Both inflate overloads build the tree and call bind. bind looks up every view by
 * id, in the order of the fields, among the root's descendants. Each result goes into a final
 * field through the private constructor. The first id that yields no view stops the lookups and
 * ends in a NullPointerException naming that id, so a binding bind returns has no null fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class FragmentEditMyDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivBirthdate;

  /**
   * Typed as QMUIRadiusImageView2 rather than ImageView, as is qivAvatar, so the layout must
   * declare that class under these ids for bind to succeed.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivCountryFlag;

  @NonNull
  public final ImageView ivIntroduction;

  @NonNull
  public final ImageView ivInviteCode;

  @NonNull
  public final ImageView ivNickname;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlBirthdate;

  @NonNull
  public final RelativeLayout rlBirthdayContainer;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlIntro;

  @NonNull
  public final RelativeLayout rlIntroduction;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlSexContainer;

  /**
   * Here the NestedScrollView is a child found by id, not the root. getRoot still returns the
   * RelativeLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  /**
   * The constructor is private, so instances come only from bind, after all 24 lookups have
   * returned non-null views. Arguments are taken positionally, so adding or reordering a view
   * means changing this list, the field list and the call in bind together.
   */
  private FragmentEditMyDataBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ImageView ivBirthdate,
      @NonNull QMUIRadiusImageView2 ivCountryFlag, @NonNull ImageView ivIntroduction,
      @NonNull ImageView ivInviteCode, @NonNull ImageView ivNickname, @NonNull ImageView ivSex,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlBirthdate, @NonNull RelativeLayout rlBirthdayContainer,
      @NonNull RelativeLayout rlCountry, @NonNull RelativeLayout rlIntro,
      @NonNull RelativeLayout rlIntroduction, @NonNull RelativeLayout rlNickname,
      @NonNull RelativeLayout rlSex, @NonNull RelativeLayout rlSexContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBirthday,
      @NonNull TextView tvCountry, @NonNull TextView tvIntroTitle, @NonNull TextView tvIntroduction,
      @NonNull TextView tvNickname, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ivBirthdate = ivBirthdate;
    this.ivCountryFlag = ivCountryFlag;
    this.ivIntroduction = ivIntroduction;
    this.ivInviteCode = ivInviteCode;
    this.ivNickname = ivNickname;
    this.ivSex = ivSex;
    this.qivAvatar = qivAvatar;
    this.rlAvatar = rlAvatar;
    this.rlBirthdate = rlBirthdate;
    this.rlBirthdayContainer = rlBirthdayContainer;
    this.rlCountry = rlCountry;
    this.rlIntro = rlIntro;
    this.rlIntroduction = rlIntroduction;
    this.rlNickname = rlNickname;
    this.rlSex = rlSex;
    this.rlSexContainer = rlSexContainer;
    this.scrollView = scrollView;
    this.tvBirthday = tvBirthday;
    this.tvCountry = tvCountry;
    this.tvIntroTitle = tvIntroTitle;
    this.tvIntroduction = tvIntroduction;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached. With no parent, the inflater has no container from which to derive
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because then it would return the parent instead of the
    // RelativeLayout root that bind casts. The parent only lends layout params, and the adding
    // follows below.
    View root = inflater.inflate(R.layout.fragment_edit_my_data, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMyDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      // The lookups go in field order, and each one overwrites id before searching. For example,
      // if rl_country and tv_sex are both absent, the loop breaks with id equal to
      // R.id.rl_country, and the message names rl_country, not tv_sex.
      id = R.id.cusActionBar;
      // If two descendants share an id, the lookup returns whichever the depth-first search
      // reaches first, and the other is not bound.
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_birthdate;
      ImageView ivBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdate == null) {
        break missingId;
      }

      id = R.id.iv_country_flag;
      // The declared type of the local variable sets the generic cast in the lookup. A view with
      // this id of another class throws a ClassCastException instead of breaking to the
      // NullPointerException below.
      QMUIRadiusImageView2 ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.iv_introduction;
      ImageView ivIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_invite_code;
      ImageView ivInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_nickname;
      ImageView ivNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivNickname == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_birthdate;
      RelativeLayout rlBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthdate == null) {
        break missingId;
      }

      id = R.id.rl_birthday_container;
      RelativeLayout rlBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.rl_country;
      RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.rl_intro;
      RelativeLayout rlIntro = ViewBindings.findChildViewById(rootView, id);
      if (rlIntro == null) {
        break missingId;
      }

      id = R.id.rl_introduction;
      RelativeLayout rlIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduction == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rl_sex_container;
      RelativeLayout rlSexContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSexContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a RelativeLayout then
      // throws a ClassCastException rather than the missing-view error.
      return new FragmentEditMyDataBinding((RelativeLayout) rootView, cusActionBar, ivBirthdate,
          ivCountryFlag, ivIntroduction, ivInviteCode, ivNickname, ivSex, qivAvatar, rlAvatar,
          rlBirthdate, rlBirthdayContainer, rlCountry, rlIntro, rlIntroduction, rlNickname, rlSex,
          rlSexContainer, scrollView, tvBirthday, tvCountry, tvIntroTitle, tvIntroduction,
          tvNickname, tvSex);
    }
    // getResourceName returns the id in package:id/name form. Only ids that break out of the block
    // reach this line, since the success path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
