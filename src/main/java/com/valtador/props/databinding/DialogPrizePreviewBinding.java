/*
 * Binds the prize preview dialog layout, exposing fourteen of its child views as final public
 * fields next to a ConstraintLayout root. inflate builds the tree from the layout resource and
 * hands its root to bind. bind looks each child up by id in a fixed order and builds the object
 * only once all fourteen are found. A single absent child makes the whole bind throw, so no field
 * is ever left null. The root itself must be a ConstraintLayout, because bind casts it without
 * checking.
 */
package com.valtador.props.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadge;
import com.obnetra.gochat.lib.common.widget.view.CusProDiaView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.props.R;

public final class DialogPrizePreviewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot for the owner to attach or show.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CusProDiaView cpdvProgress;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDecorLeftBootom;

  @NonNull
  public final ImageView ivDecorLeftTop;

  @NonNull
  public final ImageView ivDecorRightBottom;

  @NonNull
  public final ImageView ivDecorRightTop;

  @NonNull
  public final AppCompatImageView ivNoble;

  /**
   * Held as a plain View, so the lookup accepts any view type under this id. Code that needs a
   * specific layout type must cast it itself.
   */
  @NonNull
  public final View rlMaskRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final UniversalBadge userBadge;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. This is what keeps
   * each annotated field non-null.
   */
  private DialogPrizePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull CusProDiaView cpdvProgress,
      @NonNull FrameLayout flContainer, @NonNull QMUIRadiusImageView2 ivAvatar,
      @NonNull ImageView ivBubble, @NonNull ImageView ivClose,
      @NonNull ImageView ivDecorLeftBootom, @NonNull ImageView ivDecorLeftTop,
      @NonNull ImageView ivDecorRightBottom, @NonNull ImageView ivDecorRightTop,
      @NonNull AppCompatImageView ivNoble, @NonNull View rlMaskRoot, @NonNull TextView tvContent,
      @NonNull UniversalBadge userBadge) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.cpdvProgress = cpdvProgress;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivBubble = ivBubble;
    this.ivClose = ivClose;
    this.ivDecorLeftBootom = ivDecorLeftBootom;
    this.ivDecorLeftTop = ivDecorLeftTop;
    this.ivDecorRightBottom = ivDecorRightBottom;
    this.ivDecorRightTop = ivDecorRightTop;
    this.ivNoble = ivNoble;
    this.rlMaskRoot = rlMaskRoot;
    this.tvContent = tvContent;
    this.userBadge = userBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrizePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. The root's layout
    // attributes are therefore dropped, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrizePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false still yields parent-derived layout
    // params. The view is added below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_prize_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrizePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's id. Checks
    // after it are skipped, so only the first absent view in this order is reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cpdv_progress;
      CusProDiaView cpdvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpdvProgress == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView2 ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_decor_left_bootom;
      ImageView ivDecorLeftBootom = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorLeftBootom == null) {
        break missingId;
      }

      id = R.id.iv_decor_left_top;
      ImageView ivDecorLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_decor_right_bottom;
      ImageView ivDecorRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_decor_right_top;
      ImageView ivDecorRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorRightTop == null) {
        break missingId;
      }

      id = R.id.iv_noble;
      AppCompatImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.rl_mask_root;
      View rlMaskRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlMaskRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.user_badge;
      UniversalBadge userBadge = ViewBindings.findChildViewById(rootView, id);
      if (userBadge == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DialogPrizePreviewBinding((ConstraintLayout) rootView, clContent, cpdvProgress,
          flContainer, ivAvatar, ivBubble, ivClose, ivDecorLeftBootom, ivDecorLeftTop,
          ivDecorRightBottom, ivDecorRightTop, ivNoble, rlMaskRoot, tvContent, userBadge);
    }
    // For example, if every view up to iv_noble is found but rl_mask_root is not, id equals
    // R.id.rl_mask_root and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
