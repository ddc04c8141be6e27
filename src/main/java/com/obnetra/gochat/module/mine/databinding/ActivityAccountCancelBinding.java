/*
 * Binds the account-cancel screen's layout, which has a RelativeLayout root, to typed fields: an
 * action bar, a scroll view, coin and point rows, content and title texts, a confirm text, and
 * privacy check views. inflate expands the layout without attaching it, adds it to the parent if
 * asked, and hands the root to bind. bind finds each of the twelve required children by ID and
 * calls the private constructor only when all of them are present. A missing child ends the lookup
 * and raises NullPointerException naming that ID, so a binding object never holds a null view.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class ActivityAccountCancelBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivCheckPrivacy;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlCoin;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCheckPrivacy;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAccountCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ImageView ivCheckPrivacy,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlCoin,
      @NonNull RelativeLayout rlPoint, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCoin, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvPoint, @NonNull TextView tvTitle, @NonNull View vCheckPrivacy) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ivCheckPrivacy = ivCheckPrivacy;
    this.llContent = llContent;
    this.rlCoin = rlCoin;
    this.rlPoint = rlPoint;
    this.scrollView = scrollView;
    this.tvCoin = tvCoin;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
    this.vCheckPrivacy = vCheckPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built with no parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching, when requested, happens through
    // addView below, and parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing ID is reported.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID being searched for,
    // and only the path where every lookup succeeds returns from inside.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_check_privacy;
      ImageView ivCheckPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_coin;
      RelativeLayout rlCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin == null) {
        break missingId;
      }

      id = R.id.rl_point;
      RelativeLayout rlPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_check_privacy;
      View vCheckPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (vCheckPrivacy == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element has another type fails
      // here with ClassCastException.
      return new ActivityAccountCancelBinding((RelativeLayout) rootView, cusActionBar,
          ivCheckPrivacy, llContent, rlCoin, rlPoint, scrollView, tvCoin, tvConfirm, tvContent,
          tvPoint, tvTitle, vCheckPrivacy);
    }
    // getResourceName gives the full name, in the form package:id/tv_confirm when tv_confirm is
    // the missing view, and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
