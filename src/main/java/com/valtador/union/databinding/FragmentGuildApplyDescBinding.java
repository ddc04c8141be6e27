/*
 * Binds the fragment_guild_apply_desc layout, with a ConstraintLayout root, to three required
 * children: an action bar and two TextViews. inflate creates the tree and passes the root to bind.
 * bind then either returns a holder with every field set or throws, naming the first id it could
 * not find.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.valtador.union.R;

public final class FragmentGuildApplyDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final TextView tvAnchorApply;

  @NonNull
  public final TextView tvManagerApply;

  /**
   * Private, so the only path to an instance is bind after all three lookups succeed.
   */
  private FragmentGuildApplyDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull TextView tvAnchorApply,
      @NonNull TextView tvManagerApply) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.tvAnchorApply = tvAnchorApply;
    this.tvManagerApply = tvManagerApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildApplyDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildApplyDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params. The conditional
    // addView below then performs any attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guild_apply_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildApplyDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are checked as cusActionBar, tv_anchor_apply, then tv_manager_apply. If the action
    // bar is found but tv_anchor_apply is not, the exception names tv_anchor_apply and
    // tv_manager_apply is never looked up.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_apply;
      TextView tvAnchorApply = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorApply == null) {
        break missingId;
      }

      id = R.id.tv_manager_apply;
      TextView tvManagerApply = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerApply == null) {
        break missingId;
      }

      return new FragmentGuildApplyDescBinding((ConstraintLayout) rootView, cusActionBar,
          tvAnchorApply, tvManagerApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
