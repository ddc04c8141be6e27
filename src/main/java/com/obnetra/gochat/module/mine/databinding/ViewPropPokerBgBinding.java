/*
 * Binds the poker background layout, which has one required Lottie animation view, to a typed
 * field. inflate adds the layout into a required parent and then binds that parent, so getRoot
 * returns the caller's container rather than a separate layout root.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.module.mine.R;

public final class ViewPropPokerBgBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lavPokerBg;

  private ViewPropPokerBgBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lavPokerBg) {
    this.rootView = rootView;
    this.lavPokerBg = lavPokerBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropPokerBgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content joins parent directly and the return value is dropped, so parent is the view
    // bind searches.
    inflater.inflate(R.layout.view_prop_poker_bg, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPropPokerBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lav_poker_bg;
      LottieAnimationView lavPokerBg = ViewBindings.findChildViewById(rootView, id);
      if (lavPokerBg == null) {
        break missingId;
      }

      return new ViewPropPokerBgBinding(rootView, lavPokerBg);
    }
    // Reached only when lav_poker_bg is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
