/*
 * Binds the item_pk2_history layout, whose only required child is an included view with id
 * in_pk2_history. bind finds that view under the root and wraps it with
 * ViewPk2HistoryItemBinding.bind, so callers reach the inner views through inPk2History rather
 * than through this class.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class ItemPk2HistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as the nested binding, not the raw View, so the included layout's views are reached
   * through this field.
   */
  @NonNull
  public final ViewPk2HistoryItemBinding inPk2History;

  private ItemPk2HistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPk2HistoryItemBinding inPk2History) {
    this.rootView = rootView;
    this.inPk2History = inPk2History;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPk2HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPk2HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below, so the returned view is the
    // item's root.
    View root = inflater.inflate(R.layout.item_pk2_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPk2HistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_pk2_history;
      View inPk2History = ViewBindings.findChildViewById(rootView, id);
      if (inPk2History == null) {
        break missingId;
      }
      // The lookup above only checks that the included view exists; checking its inner views is
      // left to ViewPk2HistoryItemBinding.bind.
      ViewPk2HistoryItemBinding binding_inPk2History = ViewPk2HistoryItemBinding.bind(inPk2History);

      return new ItemPk2HistoryBinding((ConstraintLayout) rootView, binding_inPk2History);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
