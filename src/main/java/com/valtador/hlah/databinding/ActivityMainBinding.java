/*
 * Holds typed references to the ConstraintLayout root of activity_main and the 21 views bind finds
 * under it. These are content plus, for each of dating, game, message, mine and moment, one
 * FrameLayout (fl), LinearLayout (ll), LottieAnimationView (lot) and TextView (tv). inflate builds
 * the view tree and hands it to bind. bind searches by id in a fixed order: content, then the fl,
 * ll, lot and tv groups. It returns a binding only when every view is found and otherwise throws
 * for the first one missing.
 */
package com.valtador.hlah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valtador.hlah.R;

/**
 * A view binding class for the activity_main layout file.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id like the others; it is a child view, not the root.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * The five fl fields follow the same name order as the ll, lot and tv groups below, and each
   * name appears once in every group.
   */
  @NonNull
  public final FrameLayout flDating;

  @NonNull
  public final FrameLayout flGame;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final FrameLayout flMine;

  @NonNull
  public final FrameLayout flMoment;

  @NonNull
  public final LinearLayout llDating;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llMoment;

  @NonNull
  public final LottieAnimationView lotDating;

  @NonNull
  public final LottieAnimationView lotGame;

  @NonNull
  public final LottieAnimationView lotMessage;

  @NonNull
  public final LottieAnimationView lotMine;

  @NonNull
  public final LottieAnimationView lotMoment;

  @NonNull
  public final TextView tvDating;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMoment;

  /**
   * Private, so bind is the only way to create a binding and every field is non-null once one
   * exists.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content, @NonNull FrameLayout flDating, @NonNull FrameLayout flGame, @NonNull FrameLayout flMessage, @NonNull FrameLayout flMine, @NonNull FrameLayout flMoment, @NonNull LinearLayout llDating, @NonNull LinearLayout llGame, @NonNull LinearLayout llMessage, @NonNull LinearLayout llMine, @NonNull LinearLayout llMoment, @NonNull LottieAnimationView lotDating, @NonNull LottieAnimationView lotGame, @NonNull LottieAnimationView lotMessage, @NonNull LottieAnimationView lotMine, @NonNull LottieAnimationView lotMoment, @NonNull TextView tvDating, @NonNull TextView tvGame, @NonNull TextView tvMessage, @NonNull TextView tvMine, @NonNull TextView tvMoment) {
    this.rootView = rootView;
    this.content = content;
    this.flDating = flDating;
    this.flGame = flGame;
    this.flMessage = flMessage;
    this.flMine = flMine;
    this.flMoment = flMoment;
    this.llDating = llDating;
    this.llGame = llGame;
    this.llMessage = llMessage;
    this.llMine = llMine;
    this.llMoment = llMoment;
    this.lotDating = lotDating;
    this.lotGame = lotGame;
    this.lotMessage = lotMessage;
    this.lotMine = lotMine;
    this.lotMoment = lotMoment;
    this.tvDating = tvDating;
    this.tvGame = tvGame;
    this.tvMessage = tvMessage;
    this.tvMine = tvMine;
    this.tvMoment = tvMoment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attachToRoot stays false, so the inflater returns
    // the ConstraintLayout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; none after it are searched.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_dating;
      FrameLayout flDating = ViewBindings.findChildViewById(rootView, id);
      if (flDating == null) {
        break missingId;
      }

      id = R.id.fl_game;
      FrameLayout flGame = ViewBindings.findChildViewById(rootView, id);
      if (flGame == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_mine;
      FrameLayout flMine = ViewBindings.findChildViewById(rootView, id);
      if (flMine == null) {
        break missingId;
      }

      id = R.id.fl_moment;
      FrameLayout flMoment = ViewBindings.findChildViewById(rootView, id);
      if (flMoment == null) {
        break missingId;
      }

      // The LinearLayouts come after all five FrameLayouts, so a layout missing both fl_mine and
      // ll_game reports fl_mine.
      id = R.id.ll_dating;
      LinearLayout llDating = ViewBindings.findChildViewById(rootView, id);
      if (llDating == null) {
        break missingId;
      }

      id = R.id.ll_game;
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_moment;
      LinearLayout llMoment = ViewBindings.findChildViewById(rootView, id);
      if (llMoment == null) {
        break missingId;
      }

      id = R.id.lot_dating;
      // As with the other types, a view with this id but of a different class throws
      // ClassCastException at this assignment.
      LottieAnimationView lotDating = ViewBindings.findChildViewById(rootView, id);
      if (lotDating == null) {
        break missingId;
      }

      id = R.id.lot_game;
      LottieAnimationView lotGame = ViewBindings.findChildViewById(rootView, id);
      if (lotGame == null) {
        break missingId;
      }

      id = R.id.lot_message;
      LottieAnimationView lotMessage = ViewBindings.findChildViewById(rootView, id);
      if (lotMessage == null) {
        break missingId;
      }

      id = R.id.lot_mine;
      LottieAnimationView lotMine = ViewBindings.findChildViewById(rootView, id);
      if (lotMine == null) {
        break missingId;
      }

      id = R.id.lot_moment;
      LottieAnimationView lotMoment = ViewBindings.findChildViewById(rootView, id);
      if (lotMoment == null) {
        break missingId;
      }

      // The TextViews are checked last; tv_moment is the final one of the 21 lookups.
      id = R.id.tv_dating;
      TextView tvDating = ViewBindings.findChildViewById(rootView, id);
      if (tvDating == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, content, flDating, flGame, flMessage, flMine, flMoment, llDating, llGame, llMessage, llMine, llMoment, lotDating, lotGame, lotMessage, lotMine, lotMoment, tvDating, tvGame, tvMessage, tvMine, tvMoment);
    }
    // Example: with only lot_game absent, the first 12 views are found, id holds lot_game, and the
    // NullPointerException message ends in id/lot_game.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
