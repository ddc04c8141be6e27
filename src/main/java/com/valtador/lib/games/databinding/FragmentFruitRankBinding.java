/*
 * Gives typed access to the fragment_fruit_rank layout, whose ConstraintLayout root holds one
 * required RecyclerView. inflate creates the view tree and passes it to bind, which either returns
 * the binding or throws naming the missing id.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.games.R;

public final class FragmentFruitRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFruitRank;

  private FragmentFruitRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFruitRank) {
    this.rootView = rootView;
    this.rvFruitRank = rvFruitRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFruitRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFruitRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent by hand
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_fruit_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFruitRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure here always names this id.
      id = R.id.rv_fruit_rank;
      RecyclerView rvFruitRank = ViewBindings.findChildViewById(rootView, id);
      if (rvFruitRank == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentFruitRankBinding((ConstraintLayout) rootView, rvFruitRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
