/*
 * Binds the layout_gift_wall_head layout, whose ConstraintLayout root holds a nickname row, a
 * rounded avatar image and three text views for a gain count, a label and a user name. inflate
 * builds the tree and passes it to bind. bind resolves each child by id in a fixed order and
 * throws on the first one not found. Otherwise it returns an instance whose public final fields
 * keep pointing at those views.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class LayoutGiftWallHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final QMUIRadiusImageView2 qmuiAvatar;

  @NonNull
  public final FontTextView tvGainCount;

  @NonNull
  public final TextView tvGiftWallLabel;

  @NonNull
  public final MTextView tvUserName;

  private LayoutGiftWallHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llNickname, @NonNull QMUIRadiusImageView2 qmuiAvatar,
      @NonNull FontTextView tvGainCount, @NonNull TextView tvGiftWallLabel,
      @NonNull MTextView tvUserName) {
    this.rootView = rootView;
    this.llNickname = llNickname;
    this.qmuiAvatar = qmuiAvatar;
    this.tvGainCount = tvGainCount;
    this.tvGiftWallLabel = tvGiftWallLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftWallHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftWallHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent still supplies layout parameters. With
    // attachToParent true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_wall_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftWallHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_nickname;
      // Lookups run in declaration order. When several ids are absent, only the first is reported,
      // and this one is tried first.
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.qmuiAvatar;
      QMUIRadiusImageView2 qmuiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qmuiAvatar == null) {
        break missingId;
      }

      id = R.id.tvGainCount;
      FontTextView tvGainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGainCount == null) {
        break missingId;
      }

      id = R.id.tvGiftWallLabel;
      TextView tvGiftWallLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWallLabel == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      return new LayoutGiftWallHeadBinding((ConstraintLayout) rootView, llNickname, qmuiAvatar,
          tvGainCount, tvGiftWallLabel, tvUserName);
    }
    // Example: if qmuiAvatar is the first id not found, id still holds R.id.qmuiAvatar, so the
    // message names that resource as package:id/qmuiAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
