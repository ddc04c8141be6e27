/*
 * Binds the item_msg_game layout to a FrameLayout root, an ImageView and a LottieAnimationView,
 * held in final fields. inflate creates the view and passes it on to bind. bind checks both
 * children by id and throws, naming the first one that is missing. The root is stored as rootView
 * and again as flRoot, which are one object.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.module.message.R;

public final class ItemMsgGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivStatic;

  @NonNull
  public final LottieAnimationView lot;

  private ItemMsgGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivStatic, @NonNull LottieAnimationView lot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivStatic = ivStatic;
    this.lot = lot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgGameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // flRoot is the root cast to FrameLayout, not found by id; any other root type causes
      // ClassCastException before the child lookups run.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_static;
      ImageView ivStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivStatic == null) {
        break missingId;
      }

      // The lookup result is cast to LottieAnimationView on assignment, so a view of another type
      // under R.id.lot fails with ClassCastException rather than the missing-view error.
      id = R.id.lot;
      LottieAnimationView lot = ViewBindings.findChildViewById(rootView, id);
      if (lot == null) {
        break missingId;
      }

      return new ItemMsgGameBinding((FrameLayout) rootView, flRoot, ivStatic, lot);
    }
    // The id holds whichever of iv_static or lot was searched last before the break, and that id's
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
