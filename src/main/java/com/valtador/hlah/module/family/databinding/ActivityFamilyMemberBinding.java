/*
 * Binds the activity_family_member layout, keeping its root ConstraintLayout and six required
 * children: an action bar, an EditText, a QMUIRoundLinearLayout, a RecyclerView, a
 * SmartRefreshLayout and a TextView. inflate builds the tree and forwards its root to bind. bind
 * checks each child in field order and only then constructs the object, so no field is null on any
 * instance.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtador.hlah.module.family.R;

public final class ActivityFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final EditText etMemberSearch;

  @NonNull
  public final QMUIRoundLinearLayout llSearch;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final SmartRefreshLayout srlMembers;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private; bind is the only caller, and it calls this only after all six children were found.
   */
  private ActivityFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull EditText etMemberSearch,
      @NonNull QMUIRoundLinearLayout llSearch, @NonNull RecyclerView rvMemberList,
      @NonNull SmartRefreshLayout srlMembers, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etMemberSearch = etMemberSearch;
    this.llSearch = llSearch;
    this.rvMemberList = rvMemberList;
    this.srlMembers = srlMembers;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. Attachment is done by addView, so the inflater
    // returns the new root, not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is what the error message reports after a
    // break.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.etMemberSearch;
      EditText etMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMemberSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      QMUIRoundLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.srlMembers;
      SmartRefreshLayout srlMembers = ViewBindings.findChildViewById(rootView, id);
      if (srlMembers == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reaching this line means no lookup broke out of the block. The root must be a
      // ConstraintLayout or the cast throws.
      return new ActivityFamilyMemberBinding((ConstraintLayout) rootView, cusActionBar,
          etMemberSearch, llSearch, rvMemberList, srlMembers, tvSearch);
    }
    // Example: if the first four views exist but srlMembers does not, id is R.id.srlMembers and
    // the thrown NullPointerException names it; tvSearch is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
