/*
 * Binds the item_horizon_recharge_coin_product layout to typed fields for a coin row: a tag, a
 * count, a unit, a price text, a LinearLayout and a nested RecyclerView. inflate creates the tree
 * and passes it to bind. bind finds seven children by id in a fixed order and gives up at the
 * first one absent. On success the root is cast to ConstraintLayout and passed twice to the
 * private constructor, once as the root and once as clItemRoot.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of item_horizon_recharge_coin_product. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemHorizonRechargeCoinProductBinding implements ViewBinding {
  /**
   * Holds the same object as clItemRoot, so getRoot and that field return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found among the root's descendants, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout clCoinRoot;

  /**
   * The root itself, which carries the id cl_item_root.
   */
  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final TextView tvCoinTag;

  @NonNull
  public final FontTextView ftvCoinCount;

  @NonNull
  public final TextView tvCoinUnit;

  @NonNull
  public final FontTextView ftvCoinRmb;

  @NonNull
  public final LinearLayout llWelfare;

  @NonNull
  public final RecyclerView rvExtra;

  /**
   * The third argument must be the root again, since clItemRoot is not looked up like the other
   * children.
   */
  private ItemHorizonRechargeCoinProductBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCoinRoot, @NonNull ConstraintLayout clItemRoot, @NonNull TextView tvCoinTag, @NonNull FontTextView ftvCoinCount, @NonNull TextView tvCoinUnit, @NonNull FontTextView ftvCoinRmb, @NonNull LinearLayout llWelfare, @NonNull RecyclerView rvExtra) {
    this.rootView = rootView;
    this.clCoinRoot = clCoinRoot;
    this.clItemRoot = clItemRoot;
    this.tvCoinTag = tvCoinTag;
    this.ftvCoinCount = ftvCoinCount;
    this.tvCoinUnit = tvCoinUnit;
    this.ftvCoinRmb = ftvCoinRmb;
    this.llWelfare = llWelfare;
    this.rvExtra = rvExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizonRechargeCoinProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizonRechargeCoinProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.item_horizon_recharge_coin_product, parent, false);
    // parent must be non-null whenever this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizonRechargeCoinProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // There is no lookup for cl_item_root because findChildViewById searches the root's children,
    // not the root itself; that id is satisfied by the cast root at the return.
    missingId: {
      // Seven lookups run in the order cl_coin_root, tv_coin_tag, ftv_coin_count, tv_coin_unit,
      // ftv_coin_rmb, ll_welfare, rv_extra. For example, if ll_welfare and rv_extra were both
      // absent, id would hold R.id.ll_welfare at the break, and only that name is reported.
      id = R.id.cl_coin_root;
      ConstraintLayout clCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCoinRoot == null) {
        break missingId;
      }

      id = R.id.tv_coin_tag;
      TextView tvCoinTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTag == null) {
        break missingId;
      }

      id = R.id.ftv_coin_count;
      FontTextView ftvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_coin_unit;
      TextView tvCoinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUnit == null) {
        break missingId;
      }

      id = R.id.ftv_coin_rmb;
      FontTextView ftvCoinRmb = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoinRmb == null) {
        break missingId;
      }

      id = R.id.ll_welfare;
      LinearLayout llWelfare = ViewBindings.findChildViewById(rootView, id);
      if (llWelfare == null) {
        break missingId;
      }

      id = R.id.rv_extra;
      RecyclerView rvExtra = ViewBindings.findChildViewById(rootView, id);
      if (rvExtra == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all seven lookups have passed.
      return new ItemHorizonRechargeCoinProductBinding((ConstraintLayout) rootView, clCoinRoot, (ConstraintLayout) rootView, tvCoinTag, ftvCoinCount, tvCoinUnit, ftvCoinRmb, llWelfare, rvExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
