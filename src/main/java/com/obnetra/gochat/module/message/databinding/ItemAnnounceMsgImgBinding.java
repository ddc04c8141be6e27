/*
 * Binds the item_announce_msg_img layout: a FrameLayout root that is also stored as qmuiFl, around
 * a MsgImageView found under qmui_riv_img. inflate builds the tree and hands the root to bind,
 * which requires only that one child.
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
import com.obnetra.gochat.module.message.widgets.MsgImageView;

public final class ItemAnnounceMsgImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout qmuiFl;

  @NonNull
  public final MsgImageView qmuiRivImg;

  private ItemAnnounceMsgImgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout qmuiFl,
      @NonNull MsgImageView qmuiRivImg) {
    this.rootView = rootView;
    this.qmuiFl = qmuiFl;
    this.qmuiRivImg = qmuiRivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnounceMsgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnounceMsgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout root itself; a given parent only contributes
    // LayoutParams before the optional addView.
    View root = inflater.inflate(R.layout.item_announce_msg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnounceMsgImgBinding bind(@NonNull View rootView) {
    // The root view itself is the qmuiFl container.
    FrameLayout qmuiFl = (FrameLayout) rootView;

    // qmuiFl and rootView are the same object, so getRoot() and qmuiFl are interchangeable. The
    // cast above runs before the lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when qmui_riv_img exists.
    int id;
    missingId: {
      id = R.id.qmui_riv_img;
      MsgImageView qmuiRivImg = ViewBindings.findChildViewById(rootView, id);
      if (qmuiRivImg == null) {
        break missingId;
      }

      return new ItemAnnounceMsgImgBinding((FrameLayout) rootView, qmuiFl, qmuiRivImg);
    }
    // Reached only when qmui_riv_img is missing, since it is the sole id that can set id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
