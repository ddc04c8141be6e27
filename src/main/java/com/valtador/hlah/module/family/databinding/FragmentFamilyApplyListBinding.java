/*
 * Binds the seven child views of the fragment_family_apply_list layout under its RelativeLayout
 * root: ivCheck, llBottom, the SmartRefreshLayout refresh, rlAllSelect, rvList, tvAccept and
 * tvRefuse. inflate builds the tree and hands its root to bind, which resolves each child by id in
 * a fixed order. A missing one aborts with a NullPointerException carrying its resource name.
 * Callers then use the public fields directly, and the binding keeps no other state.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtador.hlah.module.family.R;

public final class FragmentFamilyApplyListBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to RelativeLayout, so binding a
   * tree with another root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlAllSelect;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvRefuse;

  private FragmentFamilyApplyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llBottom,
      @NonNull SmartRefreshLayout refresh, @NonNull RelativeLayout rlAllSelect,
      @NonNull RecyclerView rvList, @NonNull TextView tvAccept, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llBottom = llBottom;
    this.refresh = refresh;
    this.rlAllSelect = rlAllSelect;
    this.rvList = rvList;
    this.tvAccept = tvAccept;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_family_apply_list, parent, false);
    // A null parent combined with attachToParent true fails here, because the inflater call above
    // does not attach by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyApplyListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Leaving this labeled block with break skips the constructor call and falls through to the
    // error path below, with id set to the lookup that failed.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Example: if only rl_all_select is absent, the first three lookups pass, this one breaks
      // out, the exception names rl_all_select, and the last three ids are never searched.
      id = R.id.rl_all_select;
      RelativeLayout rlAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlAllSelect == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      return new FragmentFamilyApplyListBinding((RelativeLayout) rootView, ivCheck, llBottom,
          refresh, rlAllSelect, rvList, tvAccept, tvRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
