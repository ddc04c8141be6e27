/*
 * Binds the child views of the fragment_mine_home layout's income counterpart,
 * fragment_mine_income, to typed final fields. The inflate overloads inflate the layout
 * unattached, optionally add it to a parent, then call bind. bind checks 13 required IDs in order
 * and constructs the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first missing ID. The root must be a LinearLayout.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

/**
 * @description 收益页面
 */
public final class FragmentMineIncomeBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPointContainer;

  @NonNull
  public final ConstraintLayout clPointShareContainer;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final CardView cvSharePoint;

  @NonNull
  public final FontTextView mineFtvBalance;

  @NonNull
  public final FontTextView mineFtvPending;

  @NonNull
  public final FontTextView mineFtvShare;

  @NonNull
  public final FontTextView mineFtvWithdraw;

  @NonNull
  public final TextView mineTvIncomeMall;

  @NonNull
  public final TextView mineTvIncomeWithdraw;

  /**
   * Typed as plain View, so any view class under R.id.mine_view_income_placeholder is accepted and
   * only its presence is checked.
   */
  @NonNull
  public final View mineViewIncomePlaceholder;

  @NonNull
  public final TextView tvPointRecords;

  @NonNull
  public final TextView tvShareRecords;

  /**
   * Private and reached only from bind once every lookup has returned non-null, which is why all
   * fields can be marked NonNull.
   */
  private FragmentMineIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPointContainer, @NonNull ConstraintLayout clPointShareContainer,
      @NonNull CusActionBar cusActionBar, @NonNull CardView cvSharePoint,
      @NonNull FontTextView mineFtvBalance, @NonNull FontTextView mineFtvPending,
      @NonNull FontTextView mineFtvShare, @NonNull FontTextView mineFtvWithdraw,
      @NonNull TextView mineTvIncomeMall, @NonNull TextView mineTvIncomeWithdraw,
      @NonNull View mineViewIncomePlaceholder, @NonNull TextView tvPointRecords,
      @NonNull TextView tvShareRecords) {
    this.rootView = rootView;
    this.clPointContainer = clPointContainer;
    this.clPointShareContainer = clPointShareContainer;
    this.cusActionBar = cusActionBar;
    this.cvSharePoint = cvSharePoint;
    this.mineFtvBalance = mineFtvBalance;
    this.mineFtvPending = mineFtvPending;
    this.mineFtvShare = mineFtvShare;
    this.mineFtvWithdraw = mineFtvWithdraw;
    this.mineTvIncomeMall = mineTvIncomeMall;
    this.mineTvIncomeWithdraw = mineTvIncomeWithdraw;
    this.mineViewIncomePlaceholder = mineViewIncomePlaceholder;
    this.tvPointRecords = tvPointRecords;
    this.tvShareRecords = tvShareRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root, not parent, comes back for bind, then
   * attaches by hand. A true attachToParent dereferences parent, so parent must then be non-null.
   */
  @NonNull
  public static FragmentMineIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineIncomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cl_point_container;
      ConstraintLayout clPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPointContainer == null) {
        break missingId;
      }

      id = R.id.cl_point_share_container;
      ConstraintLayout clPointShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPointShareContainer == null) {
        break missingId;
      }

      // This ID is spelled cusActionBar in camel case, unlike the snake-case IDs around it, and
      // must match the layout exactly.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.cv_share_point;
      CardView cvSharePoint = ViewBindings.findChildViewById(rootView, id);
      if (cvSharePoint == null) {
        break missingId;
      }

      id = R.id.mine_ftv_balance;
      FontTextView mineFtvBalance = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvBalance == null) {
        break missingId;
      }

      id = R.id.mine_ftv_pending;
      FontTextView mineFtvPending = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvPending == null) {
        break missingId;
      }

      id = R.id.mine_ftv_share;
      FontTextView mineFtvShare = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvShare == null) {
        break missingId;
      }

      id = R.id.mine_ftv_withdraw;
      FontTextView mineFtvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (mineFtvWithdraw == null) {
        break missingId;
      }

      id = R.id.mine_tv_income_mall;
      TextView mineTvIncomeMall = ViewBindings.findChildViewById(rootView, id);
      if (mineTvIncomeMall == null) {
        break missingId;
      }

      id = R.id.mine_tv_income_withdraw;
      TextView mineTvIncomeWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (mineTvIncomeWithdraw == null) {
        break missingId;
      }

      // Any View satisfies this lookup, so it can fail only when no view with this ID exists in
      // the layout.
      id = R.id.mine_view_income_placeholder;
      View mineViewIncomePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mineViewIncomePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_point_records;
      TextView tvPointRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRecords == null) {
        break missingId;
      }

      id = R.id.tv_share_records;
      TextView tvShareRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRecords == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded. The LinearLayout cast here fails with a
      // ClassCastException if the root is another class.
      return new FragmentMineIncomeBinding((LinearLayout) rootView, clPointContainer,
          clPointShareContainer, cusActionBar, cvSharePoint, mineFtvBalance, mineFtvPending,
          mineFtvShare, mineFtvWithdraw, mineTvIncomeMall, mineTvIncomeWithdraw,
          mineViewIncomePlaceholder, tvPointRecords, tvShareRecords);
    }
    // If, for example, cv_share_point is absent, id still equals R.id.cv_share_point after the
    // break, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
