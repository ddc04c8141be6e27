/*
 * Binds a RelativeLayout-rooted list item with tablecloth and type images, a cost container, coin
 * and name text, and a selection border view. inflate builds the view tree and passes it to bind.
 * bind resolves six children by id and fills rlRoot from the root itself, throwing a
 * NullPointerException that names the first id it cannot find. An instance exists only once every
 * field is set.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class ItemBalootTableclothBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTablecloth;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llCostCoin;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking it up by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCoinDay;

  @NonNull
  public final TextView tvTableclothName;

  @NonNull
  public final View vSelectBorder;

  private ItemBalootTableclothBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTablecloth, @NonNull ImageView ivType,
      @NonNull LinearLayout llCostCoin, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCoinDay, @NonNull TextView tvTableclothName, @NonNull View vSelectBorder) {
    this.rootView = rootView;
    this.ivTablecloth = ivTablecloth;
    this.ivType = ivType;
    this.llCostCoin = llCostCoin;
    this.rlRoot = rlRoot;
    this.tvCoinDay = tvCoinDay;
    this.tvTableclothName = tvTableclothName;
    this.vSelectBorder = vSelectBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalootTableclothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalootTableclothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and passes parent only for layout params; with attachToParent true, parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_baloot_tablecloth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalootTableclothBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the lookup that failed. For example, if
    // tv_coin_day is missing, the first three lookups and the rlRoot cast succeed, id is
    // R.id.tv_coin_day at the break, and the thrown message names it.
    missingId: {
      id = R.id.iv_tablecloth;
      ImageView ivTablecloth = ViewBindings.findChildViewById(rootView, id);
      if (ivTablecloth == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_cost_coin;
      LinearLayout llCostCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCostCoin == null) {
        break missingId;
      }

      // Not a lookup, so id is left unchanged here; it is overwritten before the next break can
      // read it. A root that is not a RelativeLayout throws ClassCastException at this point,
      // before tv_coin_day and later ids are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_coin_day;
      TextView tvCoinDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDay == null) {
        break missingId;
      }

      id = R.id.tv_tablecloth_name;
      TextView tvTableclothName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableclothName == null) {
        break missingId;
      }

      id = R.id.v_select_border;
      // Typed as plain View, so any view carrying this id satisfies the lookup.
      View vSelectBorder = ViewBindings.findChildViewById(rootView, id);
      if (vSelectBorder == null) {
        break missingId;
      }

      return new ItemBalootTableclothBinding((RelativeLayout) rootView, ivTablecloth, ivType,
          llCostCoin, rlRoot, tvCoinDay, tvTableclothName, vSelectBorder);
    }
    // getResourceName maps the stored id back to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
