/*
 * Gives typed access to the root FrameLayout and eleven child views of the view_floating_screen
 * layout, so callers avoid repeated ID lookups. Either inflate overload builds the view tree and
 * passes it to bind. A caller can also pass an already inflated tree straight to bind. bind
 * resolves every child by ID and only then calls the private constructor. All fields are final and
 * set once, so a binding always reflects the tree it was built from and never looks it up again.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.obnetra.gochat.module.dating.R;

import org.libpag.PAGImageView;

public final class ViewFloatingScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot as a FrameLayout, the same type bind casts the
   * root view to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Child with ID av_gift, a libpag PAGImageView. Layout IDs with underscores become camel-cased
   * field names, as av_gift does here.
   */
  @NonNull
  public final PAGImageView avGift;

  @NonNull
  public final CusAvatarView cusReceiver;

  @NonNull
  public final CusAvatarView cusSender;

  @NonNull
  public final FrameLayout flScreen;

  @NonNull
  public final FrameLayout ftGift;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final ImageView ivReceiverBg;

  @NonNull
  public final ImageView ivSenderBg;

  @NonNull
  public final StrokeTextView tvNumber;

  @NonNull
  public final View vBox;

  @NonNull
  public final View vRoomExit;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewFloatingScreenBinding(@NonNull FrameLayout rootView, @NonNull PAGImageView avGift,
      @NonNull CusAvatarView cusReceiver, @NonNull CusAvatarView cusSender,
      @NonNull FrameLayout flScreen, @NonNull FrameLayout ftGift, @NonNull AppCompatImageView ivGift,
      @NonNull ImageView ivReceiverBg, @NonNull ImageView ivSenderBg,
      @NonNull StrokeTextView tvNumber, @NonNull View vBox, @NonNull View vRoomExit) {
    this.rootView = rootView;
    this.avGift = avGift;
    this.cusReceiver = cusReceiver;
    this.cusSender = cusSender;
    this.flScreen = flScreen;
    this.ftGift = ftGift;
    this.ivGift = ivGift;
    this.ivReceiverBg = ivReceiverBg;
    this.ivSenderBg = ivSenderBg;
    this.tvNumber = tvNumber;
    this.vBox = vBox;
    this.vRoomExit = vRoomExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, because with attachment it would
    // return the parent instead of the layout root. A given parent still supplies layout
    // parameters, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.view_floating_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that failed.
    // For example, if av_gift is found but cusReceiver is not, the lookups stop at the second step
    // and the message names cusReceiver's resource.
    missingId: {
      id = R.id.av_gift;
      PAGImageView avGift = ViewBindings.findChildViewById(rootView, id);
      if (avGift == null) {
        break missingId;
      }

      id = R.id.cusReceiver;
      CusAvatarView cusReceiver = ViewBindings.findChildViewById(rootView, id);
      if (cusReceiver == null) {
        break missingId;
      }

      id = R.id.cusSender;
      CusAvatarView cusSender = ViewBindings.findChildViewById(rootView, id);
      if (cusSender == null) {
        break missingId;
      }

      id = R.id.flScreen;
      FrameLayout flScreen = ViewBindings.findChildViewById(rootView, id);
      if (flScreen == null) {
        break missingId;
      }

      id = R.id.ftGift;
      FrameLayout ftGift = ViewBindings.findChildViewById(rootView, id);
      if (ftGift == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivReceiverBg;
      ImageView ivReceiverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverBg == null) {
        break missingId;
      }

      id = R.id.ivSenderBg;
      ImageView ivSenderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderBg == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      StrokeTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.v_box;
      View vBox = ViewBindings.findChildViewById(rootView, id);
      if (vBox == null) {
        break missingId;
      }

      id = R.id.v_room_exit;
      View vRoomExit = ViewBindings.findChildViewById(rootView, id);
      if (vRoomExit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires rootView to be a
      // FrameLayout, and it runs after the lookups, so a missing child is reported before a wrong
      // root type.
      return new ViewFloatingScreenBinding((FrameLayout) rootView, avGift, cusReceiver, cusSender,
          flScreen, ftGift, ivGift, ivReceiverBg, ivSenderBg, tvNumber, vBox, vRoomExit);
    }
    // getResourceName returns the full package:type/entry name, so the exception message pins down
    // exactly which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
