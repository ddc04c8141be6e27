/*
 * Binds the item_live_preview_card layout, a FrameLayout root wrapping one LivePreviewCardView.
 * Both inflate methods build the layout and pass it to bind. bind returns the binding or throws an
 * exception naming the missing id.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.view.LivePreviewCardView;
import com.obnetra.gochat.module.dating.R;

public final class ItemLivePreviewCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LivePreviewCardView previewCard;

  private ItemLivePreviewCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull LivePreviewCardView previewCard) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.previewCard = previewCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is handled below so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.item_live_preview_card, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePreviewCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root becomes flRoot before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException first.
      FrameLayout flRoot = (FrameLayout) rootView;

      // The only required child, so a failure always names preview_card.
      id = R.id.preview_card;
      LivePreviewCardView previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      // rootView and flRoot hold the same object.
      return new ItemLivePreviewCardBinding((FrameLayout) rootView, flRoot, previewCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
