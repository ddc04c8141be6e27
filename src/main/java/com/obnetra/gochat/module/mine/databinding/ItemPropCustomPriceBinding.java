/*
 * Provides typed access to item_prop_custom_price, which binds two font text views. inflate builds
 * the tree from the layout and hands it to bind. bind finds both by id and throws, naming the
 * first absent one; otherwise it calls the private constructor with the cast root.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of item_prop_custom_price. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemPropCustomPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftvDuration;

  /**
   * ftv_coin_count is the same id constant used by ItemHorizonRechargeCoinProductBinding; each
   * binding resolves it only within the tree it is given.
   */
  @NonNull
  public final FontTextView ftvCoinCount;

  private ItemPropCustomPriceBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView ftvDuration, @NonNull FontTextView ftvCoinCount) {
    this.rootView = rootView;
    this.ftvDuration = ftvDuration;
    this.ftvCoinCount = ftvCoinCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropCustomPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropCustomPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prop_custom_price, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropCustomPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // ftv_duration is looked up first, so if both are absent its name is the one reported.
      id = R.id.ftv_duration;
      FontTextView ftvDuration = ViewBindings.findChildViewById(rootView, id);
      if (ftvDuration == null) {
        break missingId;
      }

      id = R.id.ftv_coin_count;
      FontTextView ftvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoinCount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemPropCustomPriceBinding((ConstraintLayout) rootView, ftvDuration, ftvCoinCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
