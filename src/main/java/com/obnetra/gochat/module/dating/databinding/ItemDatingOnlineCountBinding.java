/*
 * Binds one online-count cell: a count label and two QMUIRadiusImageView images under a
 * ConstraintLayout root. inflate builds the cell from item_dating_online_count and passes it to
 * bind. bind resolves the three children by id and returns them with the root, or it throws.
 * Unlike some other rows here, the root has no public field, so callers reach it only through
 * getRoot().
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * 在线 数量
 */
public final class ItemDatingOnlineCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftvCount;

  @NonNull
  public final QMUIRadiusImageView qmvCountMask;

  @NonNull
  public final QMUIRadiusImageView qmvOnlineAvatar;

  private ItemDatingOnlineCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView ftvCount, @NonNull QMUIRadiusImageView qmvCountMask,
      @NonNull QMUIRadiusImageView qmvOnlineAvatar) {
    this.rootView = rootView;
    this.ftvCount = ftvCount;
    this.qmvCountMask = qmvCountMask;
    this.qmvOnlineAvatar = qmvOnlineAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingOnlineCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent drops the root's declared layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingOnlineCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the cell and not the parent, then attaches
    // manually.
    View root = inflater.inflate(R.layout.item_dating_online_count, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingOnlineCountBinding bind(@NonNull View rootView) {
    int id;
    // Checks ftv_count, then qmv_count_mask, then qmv_online_avatar; a null at any step jumps past
    // the return with id naming that view.
    missingId: {
      id = R.id.ftv_count;
      FontTextView ftvCount = ViewBindings.findChildViewById(rootView, id);
      if (ftvCount == null) {
        break missingId;
      }

      id = R.id.qmv_count_mask;
      // Both images share one view type, so swapping their ids in the layout would bind them
      // silently to the wrong fields.
      QMUIRadiusImageView qmvCountMask = ViewBindings.findChildViewById(rootView, id);
      if (qmvCountMask == null) {
        break missingId;
      }

      id = R.id.qmv_online_avatar;
      QMUIRadiusImageView qmvOnlineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qmvOnlineAvatar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemDatingOnlineCountBinding((ConstraintLayout) rootView, ftvCount, qmvCountMask,
          qmvOnlineAvatar);
    }
    // Builds the error text from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
