/*
 * Binds the main settings layout to public fields: a LinearLayout root holding an action bar and
 * fourteen TextItemView rows. Both inflate overloads inflate fragment_mine_setting and hand the
 * root to bind. bind resolves fifteen ids in a fixed order and assigns each to id before its
 * lookup, so the shared failure path knows which one was absent. It builds the binding only after
 * all fifteen succeed. The constructor is private and called only from bind, so any instance holds
 * non-null references for every field.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMineSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so that getRoot can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final TextItemView mineAccountCancel;

  @NonNull
  public final TextItemView mineAccountSecurity;

  @NonNull
  public final TextItemView mineInputInviteCode;

  @NonNull
  public final TextItemView mineTivAbout;

  @NonNull
  public final TextItemView mineTivBd;

  @NonNull
  public final TextItemView mineTivBlock;

  @NonNull
  public final TextItemView mineTivCurrencyDealer;

  @NonNull
  public final TextItemView mineTivFee;

  @NonNull
  public final TextItemView mineTivGuild;

  @NonNull
  public final TextItemView mineTivLang;

  @NonNull
  public final TextItemView mineTivLogout;

  @NonNull
  public final TextItemView mineTivNobel;

  @NonNull
  public final TextItemView mineTivNotify;

  @NonNull
  public final TextItemView mineTivPrivacy;

  /**
   * Receives views that bind has already checked are non-null. The argument order must match the
   * field list in the call below: all fourteen rows share one type, so a swap would still compile.
   */
  private FragmentMineSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull TextItemView mineAccountCancel,
      @NonNull TextItemView mineAccountSecurity, @NonNull TextItemView mineInputInviteCode,
      @NonNull TextItemView mineTivAbout, @NonNull TextItemView mineTivBd,
      @NonNull TextItemView mineTivBlock, @NonNull TextItemView mineTivCurrencyDealer,
      @NonNull TextItemView mineTivFee, @NonNull TextItemView mineTivGuild,
      @NonNull TextItemView mineTivLang, @NonNull TextItemView mineTivLogout,
      @NonNull TextItemView mineTivNobel, @NonNull TextItemView mineTivNotify,
      @NonNull TextItemView mineTivPrivacy) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.mineAccountCancel = mineAccountCancel;
    this.mineAccountSecurity = mineAccountSecurity;
    this.mineInputInviteCode = mineInputInviteCode;
    this.mineTivAbout = mineTivAbout;
    this.mineTivBd = mineTivBd;
    this.mineTivBlock = mineTivBlock;
    this.mineTivCurrencyDealer = mineTivCurrencyDealer;
    this.mineTivFee = mineTivFee;
    this.mineTivGuild = mineTivGuild;
    this.mineTivLang = mineTivLang;
    this.mineTivLogout = mineTivLogout;
    this.mineTivNobel = mineTivNobel;
    this.mineTivNotify = mineTivNotify;
    this.mineTivPrivacy = mineTivPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment, which leaves the caller to place getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when parent is given.
    // parent then only supplies layout params, and bind searches the right view.
    View root = inflater.inflate(R.layout.fragment_mine_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // findChildViewById returns whatever type the assignment asks for. If a view of another type
      // carried this id, the assignment would fail with ClassCastException rather than reaching
      // the missing-view error.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      // Lookups continue in declaration order. If mine_tiv_fee and mine_tiv_logout were both
      // absent, the break at mine_tiv_fee would end the search and the later gap would go
      // unreported.
      id = R.id.mine_account_cancel;
      TextItemView mineAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (mineAccountCancel == null) {
        break missingId;
      }

      id = R.id.mine_account_security;
      TextItemView mineAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (mineAccountSecurity == null) {
        break missingId;
      }

      id = R.id.mine_input_invite_code;
      TextItemView mineInputInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (mineInputInviteCode == null) {
        break missingId;
      }

      id = R.id.mine_tiv_about;
      TextItemView mineTivAbout = ViewBindings.findChildViewById(rootView, id);
      if (mineTivAbout == null) {
        break missingId;
      }

      id = R.id.mine_tiv_bd;
      TextItemView mineTivBd = ViewBindings.findChildViewById(rootView, id);
      if (mineTivBd == null) {
        break missingId;
      }

      id = R.id.mine_tiv_block;
      TextItemView mineTivBlock = ViewBindings.findChildViewById(rootView, id);
      if (mineTivBlock == null) {
        break missingId;
      }

      id = R.id.mine_tiv_currency_dealer;
      TextItemView mineTivCurrencyDealer = ViewBindings.findChildViewById(rootView, id);
      if (mineTivCurrencyDealer == null) {
        break missingId;
      }

      id = R.id.mine_tiv_fee;
      TextItemView mineTivFee = ViewBindings.findChildViewById(rootView, id);
      if (mineTivFee == null) {
        break missingId;
      }

      id = R.id.mine_tiv_guild;
      TextItemView mineTivGuild = ViewBindings.findChildViewById(rootView, id);
      if (mineTivGuild == null) {
        break missingId;
      }

      id = R.id.mine_tiv_lang;
      TextItemView mineTivLang = ViewBindings.findChildViewById(rootView, id);
      if (mineTivLang == null) {
        break missingId;
      }

      id = R.id.mine_tiv_logout;
      TextItemView mineTivLogout = ViewBindings.findChildViewById(rootView, id);
      if (mineTivLogout == null) {
        break missingId;
      }

      id = R.id.mine_tiv_nobel;
      TextItemView mineTivNobel = ViewBindings.findChildViewById(rootView, id);
      if (mineTivNobel == null) {
        break missingId;
      }

      id = R.id.mine_tiv_notify;
      TextItemView mineTivNotify = ViewBindings.findChildViewById(rootView, id);
      if (mineTivNotify == null) {
        break missingId;
      }

      id = R.id.mine_tiv_privacy;
      TextItemView mineTivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mineTivPrivacy == null) {
        break missingId;
      }

      // The LinearLayout cast requires bind to have received the inflated layout's root; a child
      // view or a root of another type throws ClassCastException here.
      return new FragmentMineSettingBinding((LinearLayout) rootView, cusActionBar,
          mineAccountCancel, mineAccountSecurity, mineInputInviteCode, mineTivAbout, mineTivBd,
          mineTivBlock, mineTivCurrencyDealer, mineTivFee, mineTivGuild, mineTivLang, mineTivLogout,
          mineTivNobel, mineTivNotify, mineTivPrivacy);
    }
    // getResourceName yields the package:id/name form of the id held when the break fired, and
    // concat appends it to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch only other exception
    // types will not intercept a layout missing one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
