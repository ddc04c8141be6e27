/*
 * Holds typed references to the ConstraintLayout root of layout_voice_chat_wheat_choose and three
 * views under it: two ImageViews and a RecyclerView. bind finds them by id in that order and
 * either builds the binding or throws naming the first missing id.
 */
package com.valtador.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.gift.R;

/**
 * A view binding class for the layout_voice_chat_wheat_choose layout file.
 */
public final class LayoutVoiceChatWheatChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWheatFull;

  @NonNull
  public final ImageView ivWheatMic;

  @NonNull
  public final RecyclerView rvWheat;

  private LayoutVoiceChatWheatChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWheatFull, @NonNull ImageView ivWheatMic, @NonNull RecyclerView rvWheat) {
    this.rootView = rootView;
    this.ivWheatFull = ivWheatFull;
    this.ivWheatMic = ivWheatMic;
    this.rvWheat = rvWheat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceChatWheatChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceChatWheatChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; attaching, when asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_voice_chat_wheat_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceChatWheatChooseBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // left at the failing lookup.
    missingId: {
      id = R.id.iv_wheat_full;
      ImageView ivWheatFull = ViewBindings.findChildViewById(rootView, id);
      if (ivWheatFull == null) {
        break missingId;
      }

      id = R.id.iv_wheat_mic;
      ImageView ivWheatMic = ViewBindings.findChildViewById(rootView, id);
      if (ivWheatMic == null) {
        break missingId;
      }

      id = R.id.rv_wheat;
      RecyclerView rvWheat = ViewBindings.findChildViewById(rootView, id);
      if (rvWheat == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new LayoutVoiceChatWheatChooseBinding((ConstraintLayout) rootView, ivWheatFull, ivWheatMic, rvWheat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails as NullPointerException with the resource entry name, for example
    // id/rv_wheat when only the RecyclerView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
