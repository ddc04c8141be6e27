/*
 * Binds the item_voice_chat_wheat layout to a holder of sixteen typed child views plus its
 * ConstraintLayout root, so callers reach each view through a field instead of repeated id
 * lookups. Both inflate overloads build the view tree with a LayoutInflater and hand its root to
 * bind. bind looks up every required child by id in a fixed order and throws on the first one
 * absent. The private constructor is reached only from bind, so any instance holds all seventeen
 * views, none of them null.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.SoundRippleM;
import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.CusMicAvatarView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemVoiceChatWheatBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the view handed to bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a child container distinct from rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout clMicContainer;

  @NonNull
  public final CusMicAvatarView cusAvatar;

  @NonNull
  public final FrameLayout ftDownTime;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivRoomMaster;

  @NonNull
  public final SVGAImageView ivSticker;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final SoundRippleM soundRipple;

  @NonNull
  public final Space space;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final FontTextView tvDownTime;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final MTextView tvName;

  @NonNull
  public final FontTextView tvPosition;

  /**
   * Only assigns. All checking happens in bind before this runs, so every argument is already
   * non-null.
   */
  private ItemVoiceChatWheatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMicContainer, @NonNull CusMicAvatarView cusAvatar,
      @NonNull FrameLayout ftDownTime, @NonNull ImageView ivLock, @NonNull ImageView ivMicrophone,
      @NonNull ImageView ivPosition, @NonNull ImageView ivRoomMaster,
      @NonNull SVGAImageView ivSticker, @NonNull LinearLayoutCompat llName,
      @NonNull SoundRippleM soundRipple, @NonNull Space space, @NonNull Space topSpace,
      @NonNull FontTextView tvDownTime, @NonNull TextView tvHot, @NonNull MTextView tvName,
      @NonNull FontTextView tvPosition) {
    // Every field is final and set once here, so a binding's views never change after bind
    // returns.
    this.rootView = rootView;
    this.clMicContainer = clMicContainer;
    this.cusAvatar = cusAvatar;
    this.ftDownTime = ftDownTime;
    this.ivLock = ivLock;
    this.ivMicrophone = ivMicrophone;
    this.ivPosition = ivPosition;
    this.ivRoomMaster = ivRoomMaster;
    this.ivSticker = ivSticker;
    this.llName = llName;
    this.soundRipple = soundRipple;
    this.space = space;
    this.topSpace = topSpace;
    this.tvDownTime = tvDownTime;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. Without a parent, the inflater creates no layout
   * params for the root from the XML.
   */
  @NonNull
  public static ItemVoiceChatWheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ItemVoiceChatWheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater fit layout params to parent while still
    // returning the layout's own root. With true it would return parent, and bind would receive
    // parent instead.
    View root = inflater.inflate(R.layout.item_voice_chat_wheat, parent, false);
    if (attachToParent) {
      // Attached only after inflation, keeping the params the inflater already derived from
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. rootView must be a ConstraintLayout, or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemVoiceChatWheatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break names the first view missing in this
      // order. Later views go unchecked, so only one id is reported even when several are absent.
      id = R.id.cl_mic_container;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      ConstraintLayout clMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMicContainer == null) {
        break missingId;
      }

      id = R.id.cusAvatar;
      CusMicAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.ft_down_time;
      FrameLayout ftDownTime = ViewBindings.findChildViewById(rootView, id);
      if (ftDownTime == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_room_master;
      ImageView ivRoomMaster = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMaster == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      SVGAImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.soundRipple;
      SoundRippleM soundRipple = ViewBindings.findChildViewById(rootView, id);
      if (soundRipple == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      FontTextView tvDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      FontTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups have succeeded.
      return new ItemVoiceChatWheatBinding((ConstraintLayout) rootView, clMicContainer, cusAvatar,
          ftDownTime, ivLock, ivMicrophone, ivPosition, ivRoomMaster, ivSticker, llName,
          soundRipple, space, topSpace, tvDownTime, tvHot, tvName, tvPosition);
    }
    // getResourceName gives the full resource name, such as one ending in id/tv_name when tv_name
    // is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException carrying that name rather than building a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
