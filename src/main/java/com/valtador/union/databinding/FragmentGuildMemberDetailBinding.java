/*
 * Binds the fragment_guild_member_detail layout, with a ConstraintLayout root, to six required
 * children: an action bar, a QMUIRadiusImageView2, a RecyclerView and three TextViews. inflate
 * hands the root to bind. bind looks the children up by id in a set order and creates the holder
 * only when all six are found. The first missing one makes bind throw with that id's resource
 * name.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.union.R;

public final class FragmentGuildMemberDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final RecyclerView rvMemberDetail;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRemove;

  /**
   * The constructor is private and is called only from bind once every lookup has succeeded, so
   * none of the fields can be null.
   */
  private FragmentGuildMemberDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull QMUIRadiusImageView2 qivAvatar,
      @NonNull RecyclerView rvMemberDetail, @NonNull TextView tvAccount,
      @NonNull TextView tvNickname, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.qivAvatar = qivAvatar;
    this.rvMemberDetail = rvMemberDetail;
    this.tvAccount = tvAccount;
    this.tvNickname = tvNickname;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is not attached to during inflation. The separate addView
    // attaches it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guild_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildMemberDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The stored id tracks the current step. If cusActionBar and qiv_avatar are found but
    // rv_member_detail is not, the break leaves id at R.id.rv_member_detail, and the message
    // reports that name while the three TextViews are never searched.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_member_detail;
      RecyclerView rvMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberDetail == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Otherwise it throws
      // ClassCastException.
      return new FragmentGuildMemberDetailBinding((ConstraintLayout) rootView, cusActionBar,
          qivAvatar, rvMemberDetail, tvAccount, tvNickname, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
