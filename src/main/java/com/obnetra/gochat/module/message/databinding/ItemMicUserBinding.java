/*
 * Binds item_mic_user: a FrameLayout root with one required image view under qiv_avatar. The
 * inflate overloads load the layout and pass its root to bind. bind reuses the root as flRoot,
 * finds the image view and builds the binding. If the image view is absent, it throws a
 * NullPointerException naming qiv_avatar.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * @noinspection ALL
 */
public final class ItemMicUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, set by casting rootView instead of by an id lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  private ItemMicUserBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull QMUIRadiusImageView2 qivAvatar) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.qivAvatar = qivAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attach stays false so bind gets the item
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mic_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicUserBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Runs before id is set. A non-FrameLayout root fails here with ClassCastException, before
      // the avatar lookup.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.qiv_avatar;
      // qiv_avatar is the only required child; if it is absent, no binding is returned.
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      return new ItemMicUserBinding((FrameLayout) rootView, flRoot, qivAvatar);
    }
    // Only the qiv_avatar lookup can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
