/*
 * Binds the item_search_detail_result layout: two QDQQFaceView texts, an avatar image and a time
 * TextView inside a ConstraintLayout root. inflate builds the view tree and passes it to bind.
 * bind searches for each child in turn and builds the binding only when all four are present;
 * otherwise it throws naming the first missing id.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.face.QDQQFaceView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemSearchDetailResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QDQQFaceView ktvInfo;

  @NonNull
  public final QDQQFaceView ktvName;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextView tvTime;

  private ItemSearchDetailResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull QDQQFaceView ktvInfo, @NonNull QDQQFaceView ktvName,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ktvInfo = ktvInfo;
    this.ktvName = ktvName;
    this.qivAvatar = qivAvatar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDetailResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDetailResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the returned view is the inflated root, not
    // parent, and bind relies on that.
    View root = inflater.inflate(R.layout.item_search_detail_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDetailResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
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

      // A later lookup like this one runs only if ktv_info and ktv_name were found. At most one
      // missing id is reported per call, even if several are absent.
      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemSearchDetailResultBinding((ConstraintLayout) rootView, ktvInfo, ktvName,
          qivAvatar, tvTime);
    }
    // The id variable keeps the value assigned before the failing lookup, so a layout lacking
    // tv_time yields a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
