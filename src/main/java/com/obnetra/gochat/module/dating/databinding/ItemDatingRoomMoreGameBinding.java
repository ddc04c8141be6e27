/*
 * Binds one game entry: an image and a name label in a LinearLayout root. inflate builds it from
 * item_dating_room_more_game and calls bind. bind looks both children up, then returns the binding
 * or throws, naming the missing id.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class ItemDatingRoomMoreGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final TextView tvGameName;

  private ItemDatingRoomMoreGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGame,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGame = ivGame;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingRoomMoreGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent drops the root's declared layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingRoomMoreGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the entry itself, not the parent.
    View root = inflater.inflate(R.layout.item_dating_room_more_game, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingRoomMoreGameBinding bind(@NonNull View rootView) {
    int id;
    // ivGame is checked first, so if both views are missing the error names ivGame.
    missingId: {
      id = R.id.ivGame;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemDatingRoomMoreGameBinding((LinearLayout) rootView, ivGame, tvGameName);
    }
    // Only reached when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
