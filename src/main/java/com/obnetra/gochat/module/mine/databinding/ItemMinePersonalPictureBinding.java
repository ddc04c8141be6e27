/*
 * Binds the item_mine_personal_picture layout, a single QMUIRadiusImageView2 that is both the root
 * and the qivPersonalPicture field, so getRoot and the field return the same view.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMinePersonalPictureBinding implements ViewBinding {
  @NonNull
  private final QMUIRadiusImageView2 rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivPersonalPicture;

  private ItemMinePersonalPictureBinding(@NonNull QMUIRadiusImageView2 rootView,
      @NonNull QMUIRadiusImageView2 qivPersonalPicture) {
    this.rootView = rootView;
    this.qivPersonalPicture = qivPersonalPicture;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePersonalPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePersonalPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_personal_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePersonalPictureBinding bind(@NonNull View rootView) {
    // Only callers that pass null despite the annotation reach this check, which fails with the
    // message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so bind cannot fail on a missing id, only with ClassCastException
    // when the root is another view type.
    QMUIRadiusImageView2 qivPersonalPicture = (QMUIRadiusImageView2) rootView;

    return new ItemMinePersonalPictureBinding((QMUIRadiusImageView2) rootView, qivPersonalPicture);
  }
}
