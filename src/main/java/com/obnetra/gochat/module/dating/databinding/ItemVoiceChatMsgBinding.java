/*
 * Gives typed access to the views of item_voice_chat_msg. inflate builds the view tree and passes
 * its root to bind, which resolves thirteen child views by id: the nested clContent layout, three
 * FrameLayouts, the avatar, the bubble, four corner decor images, and the content, name and tag
 * texts. Lookups run in a fixed order, and the first miss ends binding with a NullPointerException
 * naming that view, so a returned instance has every field set. The root must be a
 * ConstraintLayout for the final cast to succeed.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Typed handles to the views of item_voice_chat_msg.
 */
public final class ItemVoiceChatMsgBinding implements ViewBinding {
  /**
   * The outer root. clContent below is a separate ConstraintLayout child found by id, not this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flBottomEnd;

  @NonNull
  public final FrameLayout flBottomEndBack;

  @NonNull
  public final FrameLayout flMore;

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
  public final TextView tvContent;

  /**
   * Declared as MTextView, so the view with id tv_name must be an MTextView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MTextView tvName;

  /**
   * Bound to R.id.tvTag, the only camel-case id among the thirteen; the field name matches it.
   */
  @NonNull
  public final TextView tvTag;

  /**
   * Private. bind calls it once all thirteen views are found, passing them in the same order as
   * the lookups.
   */
  private ItemVoiceChatMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull FrameLayout flBottomEnd, @NonNull FrameLayout flBottomEndBack, @NonNull FrameLayout flMore, @NonNull QMUIRadiusImageView2 ivAvatar, @NonNull ImageView ivBubble, @NonNull ImageView ivDecorLeftBootom, @NonNull ImageView ivDecorLeftTop, @NonNull ImageView ivDecorRightBottom, @NonNull ImageView ivDecorRightTop, @NonNull TextView tvContent, @NonNull MTextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flBottomEnd = flBottomEnd;
    this.flBottomEndBack = flBottomEndBack;
    this.flMore = flMore;
    this.ivAvatar = ivAvatar;
    this.ivBubble = ivBubble;
    this.ivDecorLeftBootom = ivDecorLeftBootom;
    this.ivDecorLeftTop = ivDecorLeftTop;
    this.ivDecorRightBottom = ivDecorRightBottom;
    this.ivDecorRightTop = ivDecorRightTop;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, the view to place in a container.
    return rootView;
  }

  @NonNull
  public static ItemVoiceChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it. Attaching is done
    // next by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_voice_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChatMsgBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_bottom_end;
      FrameLayout flBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (flBottomEnd == null) {
        break missingId;
      }

      id = R.id.fl_bottom_end_back;
      FrameLayout flBottomEndBack = ViewBindings.findChildViewById(rootView, id);
      if (flBottomEndBack == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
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

      // The four decor images are checked left-bottom, left-top, right-bottom, right-top. If
      // left-top and right-top are both absent, id is left at iv_decor_left_top when the break
      // happens.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup: reaching it means the twelve before it were found, and a missing view here is
      // reported under the name tvTag.
      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemVoiceChatMsgBinding((ConstraintLayout) rootView, clContent, flBottomEnd, flBottomEndBack, flMore, ivAvatar, ivBubble, ivDecorLeftBootom, ivDecorLeftTop, ivDecorRightBottom, ivDecorRightTop, tvContent, tvName, tvTag);
    }
    // id still holds the failed lookup; getResourceName gives its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
