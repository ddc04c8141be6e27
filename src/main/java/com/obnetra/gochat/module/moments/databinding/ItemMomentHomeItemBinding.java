/*
 * Wraps one inflated item_moment_home_item layout and holds a typed reference to its
 * ConstraintLayout root and to each of its 24 required child views. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated view to bind. Both
 * routes end in bind, which looks each id up in a fixed order and builds the object only if every
 * lookup succeeds. The fields are final and set once, so the object keeps the views found at bind
 * time and never searches the tree again.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.view.LivePreviewCardView;
import com.obnetra.gochat.lib.common.widget.view.PrivateChatView;
import com.obnetra.gochat.module.moments.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMomentHomeItemBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out only through getRoot. Its ConstraintLayout
   * type comes from the cast in bind, so a layout whose top element is another class fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and filled from bind's lookup of the matching id, so none is
   * null after construction. The view carrying an id must be of the declared class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clAssetContainer;

  @NonNull
  public final ConstraintLayout clSignature;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivGreet;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final LinearLayout llBottomOperation;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llGreet;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final LivePreviewCardView lpcvLiveAct;

  @NonNull
  public final PrivateChatView pcvChat;

  @NonNull
  public final QMUIRadiusImageView2 qmuiBigOne;

  @NonNull
  public final RecyclerView rvImgContainer;

  @NonNull
  public final TextView tvBottomSignature;

  @NonNull
  public final TextView tvBottomSignatureTime;

  @NonNull
  public final FontTextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFakeVideo;

  @NonNull
  public final FontTextView tvGreetNum;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MTextView tvUserName;

  @NonNull
  public final UniversalBadgeGroup ubgExtra;

  /**
   * Private, so bind is the only caller, and it passes a value for every parameter only after
   * checking each one against null.
   */
  private ItemMomentHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAssetContainer, @NonNull ConstraintLayout clSignature,
      @NonNull QMUIRadiusImageView2 ivAvatar, @NonNull ImageView ivComment,
      @NonNull ImageView ivGreet, @NonNull ImageView ivPlayIcon,
      @NonNull LinearLayout llBottomOperation, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llGreet, @NonNull LinearLayoutCompat llNickname,
      @NonNull LivePreviewCardView lpcvLiveAct, @NonNull PrivateChatView pcvChat,
      @NonNull QMUIRadiusImageView2 qmuiBigOne, @NonNull RecyclerView rvImgContainer,
      @NonNull TextView tvBottomSignature, @NonNull TextView tvBottomSignatureTime,
      @NonNull FontTextView tvCommentNum, @NonNull TextView tvContent,
      @NonNull TextView tvFakeVideo, @NonNull FontTextView tvGreetNum,
      @NonNull TextView tvSignature, @NonNull TextView tvTime, @NonNull MTextView tvUserName,
      @NonNull UniversalBadgeGroup ubgExtra) {
    this.rootView = rootView;
    this.clAssetContainer = clAssetContainer;
    this.clSignature = clSignature;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivGreet = ivGreet;
    this.ivPlayIcon = ivPlayIcon;
    this.llBottomOperation = llBottomOperation;
    this.llComment = llComment;
    this.llGreet = llGreet;
    this.llNickname = llNickname;
    this.lpcvLiveAct = lpcvLiveAct;
    this.pcvChat = pcvChat;
    this.qmuiBigOne = qmuiBigOne;
    this.rvImgContainer = rvImgContainer;
    this.tvBottomSignature = tvBottomSignature;
    this.tvBottomSignatureTime = tvBottomSignatureTime;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvFakeVideo = tvFakeVideo;
    this.tvGreetNum = tvGreetNum;
    this.tvSignature = tvSignature;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.ubgExtra = ubgExtra;
  }

  /**
   * Returns the same root instance on every call; for a binding made by inflate(inflater) that
   * root has no parent until the caller adds it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater builds no LayoutParams for the root, so the root's
   * layout_width and layout_height from the XML are dropped until a container assigns new ones.
   */
  @NonNull
  public static ItemMomentHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it without a
   * check; when false, parent only supplies the type of LayoutParams built for the root.
   */
  @NonNull
  public static ItemMomentHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view;
    // attaching here would make it return parent instead, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.item_moment_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding for a view inflated from item_moment_home_item, or throws
   * NullPointerException naming the first missing id. The lookups search only rootView's children
   * and their descendants, so rootView must be a ViewGroup, and a root that is not one fails on
   * the first id, cl_asset_container.
   */
  @NonNull
  public static ItemMomentHomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next id and the block ends in a return, so
    // reaching the code after it always means a break fired.
    missingId: {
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

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_greet;
      ImageView ivGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivGreet == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom_operation;
      LinearLayout llBottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOperation == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_greet;
      LinearLayout llGreet = ViewBindings.findChildViewById(rootView, id);
      if (llGreet == null) {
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

      id = R.id.pcv_chat;
      PrivateChatView pcvChat = ViewBindings.findChildViewById(rootView, id);
      if (pcvChat == null) {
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

      id = R.id.tv_comment_num;
      FontTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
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

      id = R.id.tv_greet_num;
      FontTextView tvGreetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetNum == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.ubg_extra;
      UniversalBadgeGroup ubgExtra = ViewBindings.findChildViewById(rootView, id);
      if (ubgExtra == null) {
        break missingId;
      }

      // Every local here has passed its null check; the cast fixes the root type that getRoot
      // exposes.
      return new ItemMomentHomeItemBinding((ConstraintLayout) rootView, clAssetContainer,
          clSignature, ivAvatar, ivComment, ivGreet, ivPlayIcon, llBottomOperation, llComment,
          llGreet, llNickname, lpcvLiveAct, pcvChat, qmuiBigOne, rvImgContainer, tvBottomSignature,
          tvBottomSignatureTime, tvCommentNum, tvContent, tvFakeVideo, tvGreetNum, tvSignature,
          tvTime, tvUserName, ubgExtra);
    }
    // Runs only after a break. Example: if the layout has cl_asset_container through iv_comment
    // but lacks iv_greet, id still holds R.id.iv_greet and the message ends in id/iv_greet; a
    // later missing id such as tv_time is not reported until iv_greet exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
