/*
 * Binds the item_roulette_recent_result layout, a ConstraintLayout root with one required
 * TextView. inflate builds the view tree and passes its root to bind, which finds tv_win_item or
 * throws a NullPointerException naming that ID.
 */
package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.games.R;

public final class ItemRouletteRecentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWinItem;

  private ItemRouletteRecentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWinItem) {
    this.rootView = rootView;
    this.tvWinItem = tvWinItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouletteRecentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, nothing is attached, and the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouletteRecentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root for bind; when
    // attachToParent is true, the add is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_roulette_recent_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouletteRecentResultBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      // There is a single lookup, so tv_win_item is the only ID the exception below can report.
      id = R.id.tv_win_item;
      TextView tvWinItem = ViewBindings.findChildViewById(rootView, id);
      if (tvWinItem == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemRouletteRecentResultBinding((ConstraintLayout) rootView, tvWinItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
