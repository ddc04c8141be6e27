/*
 * Binds the item_mine_personal_album layout, whose root is a single QMUIRadiusImageView, and
 * exposes that root a second time as qivPersonalPicture. The inflate overloads inflate the layout
 * and pass the root to bind. bind rejects a null root and casts it, with no child lookups.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemMinePersonalAlbumBinding implements ViewBinding {
  @NonNull
  private final QMUIRadiusImageView rootView;

  @NonNull
  public final QMUIRadiusImageView qivPersonalPicture;

  private ItemMinePersonalAlbumBinding(@NonNull QMUIRadiusImageView rootView,
      @NonNull QMUIRadiusImageView qivPersonalPicture) {
    this.rootView = rootView;
    this.qivPersonalPicture = qivPersonalPicture;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePersonalAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePersonalAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params during inflation; attaching is done below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_personal_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePersonalAlbumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a QMUIRadiusImageView, or this throws ClassCastException. Both constructor
    // arguments are this one object.
    QMUIRadiusImageView qMUIRadiusImageView = (QMUIRadiusImageView) rootView;

    return new ItemMinePersonalAlbumBinding((QMUIRadiusImageView) rootView, qMUIRadiusImageView);
  }
}
