/*
 * Holds typed references for the v2 game tab list item, whose root is a QMUIRoundFrameLayout
 * containing one ImageView. inflate inflates the layout and hands its root to bind. bind takes
 * clRoot from the root itself, looks up iv_covert, and throws if that view is absent.
 */
package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.valtador.hlah.module.games.R;

public final class ItemGameTabListGameNormalV2Binding implements ViewBinding {
  @NonNull
  private final QMUIRoundFrameLayout rootView;

  @NonNull
  public final QMUIRoundFrameLayout clRoot;

  @NonNull
  public final ImageView ivCovert;

  /**
   * Private; only bind calls it, after iv_covert has been found.
   */
  private ItemGameTabListGameNormalV2Binding(@NonNull QMUIRoundFrameLayout rootView,
      @NonNull QMUIRoundFrameLayout clRoot, @NonNull ImageView ivCovert) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCovert = ivCovert;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTabListGameNormalV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTabListGameNormalV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the item root, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_game_tab_list_game_normal_v2, parent, false);
    // When true, the parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTabListGameNormalV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    QMUIRoundFrameLayout clRoot = (QMUIRoundFrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.iv_covert;
      ImageView ivCovert = ViewBindings.findChildViewById(rootView, id);
      if (ivCovert == null) {
        break missingId;
      }

      return new ItemGameTabListGameNormalV2Binding((QMUIRoundFrameLayout) rootView, clRoot,
          ivCovert);
    }
    // iv_covert is the only lookup, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
