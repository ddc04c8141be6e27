/*
 * Binds the dialog_pk2_invite layout to a Pk2IndicatorView and a RecyclerView under a
 * RelativeLayout root. inflate creates the tree and delegates to bind, which fetches both children
 * by id and builds the binding only when both exist; otherwise it throws, naming the missing id.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.game.widget.Pk2IndicatorView;
import com.valtador.lib.games.R;

public final class DialogPk2InviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Pk2IndicatorView indicatorView;

  @NonNull
  public final RecyclerView rvPager;

  private DialogPk2InviteBinding(@NonNull RelativeLayout rootView,
      @NonNull Pk2IndicatorView indicatorView, @NonNull RecyclerView rvPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.rvPager = rvPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPk2InviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes are not applied against a container and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPk2InviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.dialog_pk2_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPk2InviteBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a null result breaks out with it still set, so indicator_view
    // is reported before rv_pager if both are absent.
    int id;
    missingId: {
      id = R.id.indicator_view;
      Pk2IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.rv_pager;
      RecyclerView rvPager = ViewBindings.findChildViewById(rootView, id);
      if (rvPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a view that is not a RelativeLayout.
      return new DialogPk2InviteBinding((RelativeLayout) rootView, indicatorView, rvPager);
    }
    // Converts the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
