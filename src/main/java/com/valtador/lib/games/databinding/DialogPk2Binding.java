/*
 * Binds the dialog_pk2 layout, whose RelativeLayout root holds a Pk2IndicatorView and a
 * ViewPager2. inflate creates the tree and bind searches for those two children by id. The root
 * itself is exposed twice, as rlRoot and through getRoot.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valtador.game.widget.Pk2IndicatorView;
import com.valtador.lib.games.R;

public final class DialogPk2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Pk2IndicatorView indicatorView;

  /**
   * The same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ViewPager2 rvPager;

  private DialogPk2Binding(@NonNull RelativeLayout rootView,
      @NonNull Pk2IndicatorView indicatorView, @NonNull RelativeLayout rlRoot,
      @NonNull ViewPager2 rvPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.rlRoot = rlRoot;
    this.rvPager = rvPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPk2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies LayoutParams; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pk2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPk2Binding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.indicator_view;
      Pk2IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The root view itself serves as rlRoot, so it needs no id lookup and can never be reported
      // missing; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_pager;
      ViewPager2 rvPager = ViewBindings.findChildViewById(rootView, id);
      if (rvPager == null) {
        break missingId;
      }

      // rootView and rlRoot are passed as the same reference.
      return new DialogPk2Binding((RelativeLayout) rootView, indicatorView, rlRoot, rvPager);
    }
    // The id here is indicator_view or rv_pager, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
