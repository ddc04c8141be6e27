/*
 * Binds a card-shaped item with one image: the CardView root and the ImageView inside it. inflate
 * creates it from item_dating_platform_ad and calls bind. bind returns the binding, or it throws
 * if the image is missing.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class ItemDatingPlatformAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private root.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivImg;

  private ItemDatingPlatformAdBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingPlatformAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingPlatformAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the card, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.item_dating_platform_ad, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingPlatformAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is first assigned, so a wrong root type throws ClassCastException
      // and never reaches the missing-view error.
      CardView cvRoot = (CardView) rootView;

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new ItemDatingPlatformAdBinding((CardView) rootView, cvRoot, ivImg);
    }
    // The only break follows the assignment of iv_img, so id is always set when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
