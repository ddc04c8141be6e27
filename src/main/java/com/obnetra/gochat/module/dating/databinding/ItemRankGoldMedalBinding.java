/*
 * Binds the item_rank_gold_medal layout, whose ConstraintLayout root must contain a
 * LottieAnimationView with id lav_gold_medal; inflate creates the view and passes it to bind,
 * which looks that child up and throws NullPointerException with its resource name if it is
 * absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.module.dating.R;

public final class ItemRankGoldMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavGoldMedal;

  private ItemRankGoldMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavGoldMedal) {
    this.rootView = rootView;
    this.lavGoldMedal = lavGoldMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankGoldMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankGoldMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_rank_gold_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only after the lookup succeeds, so a root of the wrong
   * type shows up as ClassCastException rather than as the missing-view error.
   */
  @NonNull
  public static ItemRankGoldMedalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lav_gold_medal;
      LottieAnimationView lavGoldMedal = ViewBindings.findChildViewById(rootView, id);
      if (lavGoldMedal == null) {
        break missingId;
      }

      return new ItemRankGoldMedalBinding((ConstraintLayout) rootView, lavGoldMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
