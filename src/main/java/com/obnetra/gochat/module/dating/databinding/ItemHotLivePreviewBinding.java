/*
 * Binds the item_hot_live_preview layout, whose FrameLayout root holds a LivePreviewCardView and a
 * plain View. Both inflate methods build the layout and hand it to bind. bind either fills every
 * field or throws an exception naming the first required id it cannot find.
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

public final class ItemHotLivePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LivePreviewCardView previewCard;

  @NonNull
  public final View vNewBorder;

  private ItemHotLivePreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull LivePreviewCardView previewCard, @NonNull View vNewBorder) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.previewCard = previewCard;
    this.vNewBorder = vNewBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching happens separately so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.item_hot_live_preview, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLivePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as flRoot, and this cast runs before any lookup. A root that is not a
      // FrameLayout therefore fails with ClassCastException, not with the missing-view message.
      FrameLayout flRoot = (FrameLayout) rootView;

      // preview_card is searched before v_new_border, so if both are absent the exception names
      // preview_card.
      id = R.id.preview_card;
      LivePreviewCardView previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      id = R.id.v_new_border;
      View vNewBorder = ViewBindings.findChildViewById(rootView, id);
      if (vNewBorder == null) {
        break missingId;
      }

      // The same root object goes into both rootView and flRoot.
      return new ItemHotLivePreviewBinding((FrameLayout) rootView, flRoot, previewCard, vNewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
