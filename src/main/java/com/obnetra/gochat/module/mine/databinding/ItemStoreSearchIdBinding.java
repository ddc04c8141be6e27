/*
 * Binds the item_store_search_id layout: a ConstraintLayout root with a nickname container, a
 * rounded avatar image and a nickname text view. inflate builds the tree and bind resolves the
 * three children in order, throwing with the first missing view's resource name. The root is
 * exposed only through getRoot, with no alias field.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemStoreSearchIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNickname;

  /**
   * Declared as the QMUI library's QMUIRadiusImageView2, so the qiv_avatar view must be of that
   * class.
   */
  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final MTextView tvNickname;

  private ItemStoreSearchIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llNickname, @NonNull QMUIRadiusImageView2 qivAvatar,
      @NonNull MTextView tvNickname) {
    this.rootView = rootView;
    this.llNickname = llNickname;
    this.qivAvatar = qivAvatar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSearchIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater turns none of the root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSearchIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is always the item root.
    View root = inflater.inflate(R.layout.item_store_search_id, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSearchIdBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The root is not cast until construction, so a wrong root type fails only after all three
    // children are found.
    missingId: {
      // Checked first, so if ll_nickname and qiv_avatar are both missing, only ll_nickname is
      // named in the exception.
      id = R.id.ll_nickname;
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The ConstraintLayout cast can still throw ClassCastException here after every lookup has
      // succeeded.
      return new ItemStoreSearchIdBinding((ConstraintLayout) rootView, llNickname, qivAvatar,
          tvNickname);
    }
    // Looks up the resource name of the id that failed, which is the last one assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
