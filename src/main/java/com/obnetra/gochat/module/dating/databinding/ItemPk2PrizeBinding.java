/*
 * Binds the item_pk2_prize layout: a ConstraintLayout root holding a FontTextView and a
 * RecyclerView. inflate creates the layout and passes its root to bind. bind looks up both
 * children by id, first ftv_top and then rv_pk2_prize, and throws a NullPointerException naming
 * the first one that is absent.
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

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;

public final class ItemPk2PrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftvTop;

  /**
   * This only locates the RecyclerView; the caller must set its adapter and layout manager before
   * it shows any rows.
   */
  @NonNull
  public final RecyclerView rvPk2Prize;

  private ItemPk2PrizeBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView ftvTop,
      @NonNull RecyclerView rvPk2Prize) {
    this.rootView = rootView;
    this.ftvTop = ftvTop;
    this.rvPk2Prize = rvPk2Prize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPk2PrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPk2PrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this item's root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_pk2_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPk2PrizeBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. For example, if ftv_top exists but rv_pk2_prize does not, the
    // thrown message names rv_pk2_prize.
    int id;
    missingId: {
      id = R.id.ftv_top;
      FontTextView ftvTop = ViewBindings.findChildViewById(rootView, id);
      if (ftvTop == null) {
        break missingId;
      }

      id = R.id.rv_pk2_prize;
      RecyclerView rvPk2Prize = ViewBindings.findChildViewById(rootView, id);
      if (rvPk2Prize == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemPk2PrizeBinding((ConstraintLayout) rootView, ftvTop, rvPk2Prize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
