/*
 * Binds a LottieAnimationView and a TextView that the view_cus_gift_combo layout adds directly
 * into a caller-supplied parent. The parent itself becomes the root, and the only inflate overload
 * requires one.
 */
package com.valtador.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valtador.gift.R;

/**
 * A view binding class for the view_cus_gift_combo layout file.
 */
public final class ViewCusGiftComboBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lavCombo;

  @NonNull
  public final TextView tvComboCount;

  private ViewCusGiftComboBinding(@NonNull View rootView, @NonNull LottieAnimationView lavCombo, @NonNull TextView tvComboCount) {
    this.rootView = rootView;
    this.lavCombo = lavCombo;
    this.tvComboCount = tvComboCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCusGiftComboBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached to it and it is returned as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag the inflater attaches the views to the parent, so
    // bind searches the parent for them.
    inflater.inflate(R.layout.view_cus_gift_combo, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCusGiftComboBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lav_combo;
      LottieAnimationView lavCombo = ViewBindings.findChildViewById(rootView, id);
      if (lavCombo == null) {
        break missingId;
      }

      id = R.id.tv_combo_count;
      TextView tvComboCount = ViewBindings.findChildViewById(rootView, id);
      if (tvComboCount == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, so any View holding both children can be bound.
      return new ViewCusGiftComboBinding(rootView, lavCombo, tvComboCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
