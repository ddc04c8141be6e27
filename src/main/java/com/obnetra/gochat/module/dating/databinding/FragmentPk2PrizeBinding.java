/*
 * Wraps the fragment_pk2_prize layout in a binding whose refresh and rvPrize fields are resolved
 * once and are never null afterwards. inflate creates the tree from the layout resource and hands
 * it to bind. bind can also be called directly on a tree built elsewhere, as long as its root is a
 * ConstraintLayout that holds both ids.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPk2PrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvPrize;

  private FragmentPk2PrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvPrize) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvPrize = rvPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPk2PrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPk2PrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only lends its layout params. The addView
    // below attaches the view only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pk2_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPk2PrizeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The refresh lookup runs first, so when both views are absent the exception names refresh
      // and not rv_prize.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_prize;
      RecyclerView rvPrize = ViewBindings.findChildViewById(rootView, id);
      if (rvPrize == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The root cast is the last check and
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPk2PrizeBinding((ConstraintLayout) rootView, refresh, rvPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
