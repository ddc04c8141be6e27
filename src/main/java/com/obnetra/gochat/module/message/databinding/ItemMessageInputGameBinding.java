/*
 * Binds item_message_input_game: a LinearLayout root with a required image view under iv_game and
 * a required text view under tv_game. The inflate overloads load the layout and call bind. bind
 * finds both children, reuses the root as llRoot and builds the binding. If either child is
 * absent, it throws a NullPointerException naming the first id it could not find.
 */
package com.obnetra.gochat.module.message.databinding;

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

import com.obnetra.gochat.module.message.R;

/**
 * @noinspection ALL
 */
public final class ItemMessageInputGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGame;

  /**
   * Same object as the root; bind casts rootView to fill it rather than looking up an id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvGame;

  private ItemMessageInputGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGame,
      @NonNull LinearLayout llRoot, @NonNull TextView tvGame) {
    this.rootView = rootView;
    this.ivGame = ivGame;
    this.llRoot = llRoot;
    this.tvGame = tvGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageInputGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageInputGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root that bind expects; the parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_message_input_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageInputGameBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // iv_game is looked up before tv_game. If both are absent, only iv_game is named, because the
    // first break leaves the block.
    missingId: {
      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      // Placed between the lookups, this cast can throw ClassCastException after iv_game was found
      // but before tv_game is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      return new ItemMessageInputGameBinding((LinearLayout) rootView, ivGame, llRoot, tvGame);
    }
    // id holds whichever lookup failed last, so the message names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
