/*
 * Binds the refresh container and the list of the fragment_mine_income_credit_list layout. inflate
 * goes through bind, which requires both IDs under a LinearLayout root and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @description 收益信用记录列表
 *
 */
public final class FragmentMineIncomeCreditListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a SmartRefreshLayout or a subclass, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout mineCreditRecordRefresh;

  @NonNull
  public final RecyclerView mineRvCreditList;

  private FragmentMineIncomeCreditListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mineCreditRecordRefresh,
      @NonNull RecyclerView mineRvCreditList) {
    this.rootView = rootView;
    this.mineCreditRecordRefresh = mineCreditRecordRefresh;
    this.mineRvCreditList = mineRvCreditList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineIncomeCreditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that the layout root is what reaches bind. When attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static FragmentMineIncomeCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_income_credit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineIncomeCreditListBinding bind(@NonNull View rootView) {
    int id;
    // Either break skips the return and falls through to the throw below, with id left at the
    // failed lookup.
    missingId: {
      id = R.id.mine_credit_record_refresh;
      SmartRefreshLayout mineCreditRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mineCreditRecordRefresh == null) {
        break missingId;
      }

      // Checked after the refresh layout, so when both are absent the exception names
      // mine_credit_record_refresh.
      id = R.id.mine_rv_credit_list;
      RecyclerView mineRvCreditList = ViewBindings.findChildViewById(rootView, id);
      if (mineRvCreditList == null) {
        break missingId;
      }

      return new FragmentMineIncomeCreditListBinding((LinearLayout) rootView,
          mineCreditRecordRefresh, mineRvCreditList);
    }
    // Converts the int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
