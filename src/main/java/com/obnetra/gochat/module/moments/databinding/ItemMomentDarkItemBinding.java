/*
 * Ties the views of the item_moment_dark_item layout to typed fields, one per id, so callers can
 * reach them without lookups of their own. Either inflate overload builds the view tree and hands
 * it to bind. bind finds each child in a fixed order and, only once all twenty-four are found,
 * casts the root to ConstraintLayout and passes everything to the private constructor. A missing
 * child stops the lookup at that point and throws a NullPointerException naming its resource id,
 * so a built instance never holds a null view. The fields are final and set once, so every reader
 * of the binding sees the same view objects.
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

/**
 * Instances come only from bind, because the constructor is private; inflate reaches the
 * constructor through bind as well.
 */
public final class ItemMomentDarkItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null by construction, because bind throws before the constructor runs
   * if any lookup comes back empty.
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
   * Stores the references exactly as given, with no checks of its own. The argument order must
   * match the call in bind: many parameters share a type (two ConstraintLayouts, three ImageViews,
   * several TextViews), so swapping two of them would still compile and quietly bind the wrong
   * view.
   */
  private ItemMomentDarkItemBinding(@NonNull ConstraintLayout rootView,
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
   * Returns the same root that was passed to bind, so callers need no cast to use it as a
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the root, so the root's layout_
   * attributes from the XML are not applied until something else sets them.
   */
  @NonNull
  public static ItemMomentDarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentDarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the parent generate the root's
    // LayoutParams from its layout_ attributes, leaving the actual attaching to the next step.
    View root = inflater.inflate(R.layout.item_moment_dark_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of rootView, not rootView itself, and yields
   * null when nothing matches. For example, if iv_greet is absent, the first four lookups succeed,
   * id is left at R.id.iv_greet, and that id's name goes into the error.
   */
  @NonNull
  public static ItemMomentDarkItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      // Reached only after every child is found. A root that is not a ConstraintLayout fails here
      // with a ClassCastException rather than the missing-view error.
      return new ItemMomentDarkItemBinding((ConstraintLayout) rootView, clAssetContainer,
          clSignature, ivAvatar, ivComment, ivGreet, ivPlayIcon, llBottomOperation, llComment,
          llGreet, llNickname, lpcvLiveAct, pcvChat, qmuiBigOne, rvImgContainer, tvBottomSignature,
          tvBottomSignatureTime, tvCommentNum, tvContent, tvFakeVideo, tvGreetNum, tvSignature,
          tvTime, tvUserName, ubgExtra);
    }
    // id still holds the last id tried, which is the missing one, because only a null result
    // leaves the block without returning. getResourceName turns it into the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
