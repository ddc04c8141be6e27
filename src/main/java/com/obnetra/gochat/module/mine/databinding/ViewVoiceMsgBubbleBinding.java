/*
 * Binds the views of the voice message bubble layout so callers get typed fields instead of
 * repeated lookups. inflate adds the layout's views straight into the given parent and then calls
 * bind on that parent, so the parent becomes the binding's root. bind looks up ten required child
 * ids in a fixed order and builds the binding only when all are found. The first absent id stops
 * the lookup and is reported by its resource name. Every field is final and set once in the
 * private constructor, so a binding never changes after bind returns.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadge;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewVoiceMsgBubbleBinding implements ViewBinding {
  /**
   * The view that bind was called with; after inflate this is the caller's parent group rather
   * than a view created here, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final ImageView ivBubble;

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

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final UniversalBadge userBadge;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ViewVoiceMsgBubbleBinding(@NonNull View rootView, @NonNull ConstraintLayout clContent,
      @NonNull QMUIRadiusImageView2 ivAvatar, @NonNull ImageView ivBubble,
      @NonNull ImageView ivDecorLeftBootom, @NonNull ImageView ivDecorLeftTop,
      @NonNull ImageView ivDecorRightBottom, @NonNull ImageView ivDecorRightTop,
      @NonNull AppCompatImageView ivNoble, @NonNull TextView tvContent,
      @NonNull UniversalBadge userBadge) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivBubble = ivBubble;
    this.ivDecorLeftBootom = ivDecorLeftBootom;
    this.ivDecorLeftTop = ivDecorLeftTop;
    this.ivDecorRightBottom = ivDecorRightBottom;
    this.ivDecorRightTop = ivDecorRightTop;
    this.ivNoble = ivNoble;
    this.tvContent = tvContent;
    this.userBadge = userBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceMsgBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not checked at run time, so a null parent is rejected
    // here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it; the return value is dropped
    // because bind searches the parent itself.
    inflater.inflate(R.layout.view_voice_msg_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVoiceMsgBubbleBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it identifies the view that was missing.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error
    // below; only a full run of all ten lookups returns.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      return new ViewVoiceMsgBubbleBinding(rootView, clContent, ivAvatar, ivBubble,
          ivDecorLeftBootom, ivDecorLeftTop, ivDecorRightBottom, ivDecorRightTop, ivNoble, tvContent,
          userBadge);
    }
    // Turns the numeric id into its resource name for the message, so a missing tv_content is
    // reported as a name ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
