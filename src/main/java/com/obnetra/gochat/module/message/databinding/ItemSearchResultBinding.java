/*
 * Binds the item_search_result layout's two QDQQFaceView text views and its avatar image to typed
 * fields. inflate creates the item tree and calls bind. bind resolves ktv_info, ktv_name and
 * qiv_avatar in that order and stops at the first one it cannot find. No binding is created unless
 * all three are present.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.obnetra.gochat.lib.common.widget.face.QDQQFaceView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Typed handles to the views in the item_search_result layout.
 */
public final class ItemSearchResultBinding implements ViewBinding {
  /**
   * Root of the item view, exposed by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QDQQFaceView ktvInfo;

  @NonNull
  public final QDQQFaceView ktvName;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull QDQQFaceView ktvInfo, @NonNull QDQQFaceView ktvName, @NonNull QMUIRadiusImageView2 qivAvatar) {
    this.rootView = rootView;
    this.ktvInfo = ktvInfo;
    this.ktvName = ktvName;
    this.qivAvatar = qivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the item root is returned. Manual attachment
    // follows only on request, with a non-null parent required.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Example: with ktv_info present and ktv_name missing, id ends as R.id.ktv_name and qiv_avatar
    // is never searched.
    missingId: {
      id = R.id.ktv_info;
      QDQQFaceView ktvInfo = ViewBindings.findChildViewById(rootView, id);
      if (ktvInfo == null) {
        break missingId;
      }

      id = R.id.ktv_name;
      QDQQFaceView ktvName = ViewBindings.findChildViewById(rootView, id);
      if (ktvName == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type fails this cast.
      return new ItemSearchResultBinding((ConstraintLayout) rootView, ktvInfo, ktvName, qivAvatar);
    }
    // Looks up the resource name of the missing id to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
