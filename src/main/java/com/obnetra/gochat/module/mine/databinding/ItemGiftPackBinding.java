/*
 * Turns the item_gift_pack layout into a typed holder of its FrameLayout root and one gift pack
 * item view. Both inflate methods inflate the layout and pass it to bind. bind returns the holder
 * only if the gpiv_gift_pack view is found, and otherwise throws, naming that id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.obnetra.gochat.module.mine.ui.widget.giftpack.GiftPackItemView;

/**
 * Holds the views of item_gift_pack. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemGiftPackBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout only after the single lookup succeeds.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GiftPackItemView gpivGiftPack;

  private ItemGiftPackBinding(@NonNull FrameLayout rootView, @NonNull GiftPackItemView gpivGiftPack) {
    this.rootView = rootView;
    this.gpivGiftPack = gpivGiftPack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens by hand below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // With one lookup, either the holder is built or the exception names gpiv_gift_pack. A root
    // that has the child but is not a FrameLayout fails at the cast instead.
    missingId: {
      id = R.id.gpiv_gift_pack;
      GiftPackItemView gpivGiftPack = ViewBindings.findChildViewById(rootView, id);
      if (gpivGiftPack == null) {
        break missingId;
      }

      return new ItemGiftPackBinding((FrameLayout) rootView, gpivGiftPack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
