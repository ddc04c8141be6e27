/*
 * Binds the item_msg_img layout to a FrameLayout root, an ImageView, a MsgImageView and a
 * TextView, held in final fields. inflate creates the view and always passes it to bind. bind
 * finds the three children by id in a fixed order and throws with the name of the first missing
 * one. The root is stored both as rootView and as qmuiFl, so getRoot and qmuiFl return the same
 * view.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.MsgImageView;

public final class ItemMsgImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout qmuiFl;

  @NonNull
  public final MsgImageView qmuiRivImg;

  @NonNull
  public final TextView tvVideoTime;

  private ItemMsgImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay,
      @NonNull FrameLayout qmuiFl, @NonNull MsgImageView qmuiRivImg,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.qmuiFl = qmuiFl;
    this.qmuiRivImg = qmuiRivImg;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgImgBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // qmuiFl is the root cast to FrameLayout after iv_play has already been found; a root of
      // another type throws ClassCastException here.
      FrameLayout qmuiFl = (FrameLayout) rootView;

      id = R.id.qmui_riv_img;
      // The result is cast to MsgImageView on assignment; a plain ImageView under qmui_riv_img
      // throws ClassCastException instead of breaking out with the missing-view error.
      MsgImageView qmuiRivImg = ViewBindings.findChildViewById(rootView, id);
      if (qmuiRivImg == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new ItemMsgImgBinding((FrameLayout) rootView, ivPlay, qmuiFl, qmuiRivImg, tvVideoTime);
    }
    // Reached only through a break. The message names iv_play, qmui_riv_img or tv_video_time,
    // whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
