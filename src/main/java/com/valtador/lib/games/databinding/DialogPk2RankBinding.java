/*
 * Binds the dialog_pk2_rank layout, holding an ImageView, a PkRankTitleIndicatorView and a
 * ViewPager2 under a RelativeLayout root. inflate creates the tree and passes it to bind, which
 * looks up the three children by id in a fixed order and constructs the binding only when all are
 * present; otherwise it throws with the missing id's name.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valtador.game.widget.PkRankTitleIndicatorView;
import com.valtador.lib.games.R;

public final class DialogPk2RankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final PkRankTitleIndicatorView pkRankIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and supplies only non-null views.
   */
  private DialogPk2RankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitle,
      @NonNull PkRankTitleIndicatorView pkRankIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.pkRankIndicator = pkRankIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPk2RankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and ignores container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPk2RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pk2_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPk2RankBinding bind(@NonNull View rootView) {
    // On a break this still holds the failing id; iv_title is checked first, then
    // pk_rank_indicator, then view_pager.
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.pk_rank_indicator;
      // A view with this id of another class fails the inferred cast with ClassCastException
      // instead of being reported missing.
      PkRankTitleIndicatorView pkRankIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pkRankIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a view that is not a RelativeLayout.
      return new DialogPk2RankBinding((RelativeLayout) rootView, ivTitle, pkRankIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
