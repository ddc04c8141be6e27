/*
 * Binds the moment-block content item layout, a ConstraintLayout root, to fifteen typed child
 * views, including the avatar and nickname row, the signature areas, the image RecyclerView and
 * the live preview card. The inflate overloads create the view and pass it to bind; bind looks up
 * every child in a fixed order and only calls the private constructor once all of them are found.
 * Callers therefore either get a binding whose fields are all non-null or an exception naming the
 * first child that could not be found.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.view.LivePreviewCardView;
import com.obnetra.gochat.module.moments.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Instances come only from bind, because the constructor is private; the public fields are final
 * and keep the views found at bind time.
 */
public final class ItemMomentBlockContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAssetContainer;

  @NonNull
  public final ConstraintLayout clSignature;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final LivePreviewCardView lpcvLiveAct;

  @NonNull
  public final QMUIRadiusImageView2 qmuiBigOne;

  @NonNull
  public final RecyclerView rvImgContainer;

  @NonNull
  public final TextView tvBlockCancel;

  @NonNull
  public final TextView tvBottomSignature;

  @NonNull
  public final TextView tvBottomSignatureTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFakeVideo;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final MTextView tvUserName;

  /**
   * Only bind calls this, after every lookup has succeeded, so the argument order here must match
   * the order bind passes the views in.
   */
  private ItemMomentBlockContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAssetContainer, @NonNull ConstraintLayout clSignature,
      @NonNull QMUIRadiusImageView2 ivAvatar, @NonNull ImageView ivPlayIcon,
      @NonNull LinearLayoutCompat llNickname, @NonNull LivePreviewCardView lpcvLiveAct,
      @NonNull QMUIRadiusImageView2 qmuiBigOne, @NonNull RecyclerView rvImgContainer,
      @NonNull TextView tvBlockCancel, @NonNull TextView tvBottomSignature,
      @NonNull TextView tvBottomSignatureTime, @NonNull TextView tvContent,
      @NonNull TextView tvFakeVideo, @NonNull TextView tvSignature, @NonNull MTextView tvUserName) {
    this.rootView = rootView;
    this.clAssetContainer = clAssetContainer;
    this.clSignature = clSignature;
    this.ivAvatar = ivAvatar;
    this.ivPlayIcon = ivPlayIcon;
    this.llNickname = llNickname;
    this.lpcvLiveAct = lpcvLiveAct;
    this.qmuiBigOne = qmuiBigOne;
    this.rvImgContainer = rvImgContainer;
    this.tvBlockCancel = tvBlockCancel;
    this.tvBottomSignature = tvBottomSignature;
    this.tvBottomSignatureTime = tvBottomSignatureTime;
    this.tvContent = tvContent;
    this.tvFakeVideo = tvFakeVideo;
    this.tvSignature = tvSignature;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentBlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentBlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while the add below is done by
    // hand; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_moment_block_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fifteen lookups in a fixed order, from cl_asset_container to tv_user_name, and stops at
   * the first one that returns null; views after that point are never looked up.
   */
  @NonNull
  public static ItemMomentBlockContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it holds the id that failed. For
      // example, if cl_asset_container and cl_signature are found but iv_avatar is missing, id is
      // R.id.iv_avatar and the message names iv_avatar.
      id = R.id.cl_asset_container;
      ConstraintLayout clAssetContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAssetContainer == null) {
        break missingId;
      }

      id = R.id.cl_signature;
      ConstraintLayout clSignature = ViewBindings.findChildViewById(rootView, id);
      if (clSignature == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView2 ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.lpcv_live_act;
      LivePreviewCardView lpcvLiveAct = ViewBindings.findChildViewById(rootView, id);
      if (lpcvLiveAct == null) {
        break missingId;
      }

      id = R.id.qmui_big_one;
      QMUIRadiusImageView2 qmuiBigOne = ViewBindings.findChildViewById(rootView, id);
      if (qmuiBigOne == null) {
        break missingId;
      }

      id = R.id.rv_img_container;
      RecyclerView rvImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvImgContainer == null) {
        break missingId;
      }

      id = R.id.tv_block_cancel;
      TextView tvBlockCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockCancel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_signature;
      TextView tvBottomSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSignature == null) {
        break missingId;
      }

      id = R.id.tv_bottom_signature_time;
      TextView tvBottomSignatureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSignatureTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fake_video;
      TextView tvFakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeVideo == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // findChildViewById is generic, so a view with this id that is not an MTextView fails the
      // assignment with ClassCastException instead of taking the missing-view path.
      MTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ItemMomentBlockContentBinding((ConstraintLayout) rootView, clAssetContainer,
          clSignature, ivAvatar, ivPlayIcon, llNickname, lpcvLiveAct, qmuiBigOne, rvImgContainer,
          tvBlockCancel, tvBottomSignature, tvBottomSignatureTime, tvContent, tvFakeVideo,
          tvSignature, tvUserName);
    }
    // getResourceName returns a name of the form package:id/entry, which makes the message point
    // to the exact layout child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
