/*
 * Gives non-null handles to twelve views of the fragment_improve_user_info_fragment layout. Either
 * inflate overload loads the layout and passes its root to bind. bind fetches each required view
 * by ID in a fixed order, builds the binding from all of them, and throws naming the first ID it
 * cannot find. getRoot returns the root bind was given, so the caller adds that view, not a child,
 * to the hierarchy.
 */
package com.obnetra.gochat.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.login.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class FragmentImproveUserInfoFragmentBinding implements ViewBinding {
  /**
   * Root passed to bind; it is not itself looked up by ID, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final RelativeLayout rlSexContainer;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final RelativeLayout rlBirthdayContainer;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final TextView tvComplete;

  private FragmentImproveUserInfoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CusActionBar cusActionBar, @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull EditText etNickname, @NonNull RelativeLayout rlSexContainer, @NonNull TextView tvSex, @NonNull RelativeLayout rlBirthdayContainer, @NonNull TextView tvBirthday, @NonNull RelativeLayout rlCountry, @NonNull ImageView ivCountryFlag, @NonNull TextView tvCountry, @NonNull EditText etInviteCode, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.qivAvatar = qivAvatar;
    this.etNickname = etNickname;
    this.rlSexContainer = rlSexContainer;
    this.tvSex = tvSex;
    this.rlBirthdayContainer = rlBirthdayContainer;
    this.tvBirthday = tvBirthday;
    this.rlCountry = rlCountry;
    this.ivCountryFlag = ivCountryFlag;
    this.tvCountry = tvCountry;
    this.etInviteCode = etInviteCode;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImproveUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped until it is added to
    // a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImproveUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields LayoutParams matching parent's type without attaching. The
    // explicit addView afterwards means attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_improve_user_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImproveUserInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read after the block only on a break, so it always
    // names the view that was missing when the exception is built.
    missingId: {
      id = R.id.cusActionBar;
      // findChildViewById returns a generic View subtype, so the assignment casts. A view with
      // this ID that is not a CusActionBar throws ClassCastException rather than taking the
      // missing-ID path.
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.rl_sex_container;
      RelativeLayout rlSexContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSexContainer == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.rl_birthday_container;
      RelativeLayout rlBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.rl_country;
      RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // Only reached when none of the twelve lookups returned null; the root must be a
      // ConstraintLayout or the cast throws.
      return new FragmentImproveUserInfoFragmentBinding((ConstraintLayout) rootView, cusActionBar, qivAvatar, etNickname, rlSexContainer, tvSex, rlBirthdayContainer, tvBirthday, rlCountry, ivCountryFlag, tvCountry, etInviteCode, tvComplete);
    }
    // Converts the numeric ID into its resource name; e.g. a missing et_invite_code yields a
    // message ending in id/et_invite_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
