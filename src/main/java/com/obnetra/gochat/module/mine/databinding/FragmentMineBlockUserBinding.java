/*
 * Binds the fragment_mine_block_user layout to a SmartRefreshLayout and a RecyclerView under a
 * RelativeLayout root. inflate passes the inflated root to bind, which requires both views by id
 * and otherwise throws a NullPointerException with the missing id's resource name. The result
 * keeps all three views in final fields.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBlockUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout mineBlockUser;

  @NonNull
  public final RecyclerView mineRvBlockUser;

  /**
   * Called only by bind after both lookups succeed.
   */
  private FragmentMineBlockUserBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout mineBlockUser, @NonNull RecyclerView mineRvBlockUser) {
    this.rootView = rootView;
    this.mineBlockUser = mineBlockUser;
    this.mineRvBlockUser = mineRvBlockUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached binding; the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentMineBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is invoked on it
   * otherwise.
   */
  @NonNull
  public static FragmentMineBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_block_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBlockUserBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception that names its id.
    int id;
    // mine_block_user is checked first, so with both views absent the message names it and the
    // RecyclerView lookup never runs.
    missingId: {
      id = R.id.mine_block_user;
      SmartRefreshLayout mineBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (mineBlockUser == null) {
        break missingId;
      }

      id = R.id.mine_rv_block_user;
      RecyclerView mineRvBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (mineRvBlockUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new FragmentMineBlockUserBinding((RelativeLayout) rootView, mineBlockUser,
          mineRvBlockUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
