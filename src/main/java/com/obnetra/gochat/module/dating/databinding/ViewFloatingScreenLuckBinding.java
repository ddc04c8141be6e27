/*
 * Gives typed access to the root FrameLayout and eleven children of the view_floating_screen_luck
 * layout. Its children include a QMUI round button and a stroked number text view. Both inflate
 * overloads produce a root and hand it to bind, which checks each ID in order and only then calls
 * the private constructor. The constructor fills final fields that stay tied to that one view
 * tree.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.MarqueeTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.libpag.PAGImageView;

public final class ViewFloatingScreenLuckBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGImageView avGift;

  /**
   * A LinearLayoutCompat in this layout, while the luck-room binding's clFire is a
   * ConstraintLayout. The field type must match this layout's view class, or bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayoutCompat clFire;

  @NonNull
  public final CusAvatarView cusSender;

  @NonNull
  public final FrameLayout flScreen;

  @NonNull
  public final ConstraintLayout ftGift;

  @NonNull
  public final ImageView ivSenderBg;

  /**
   * A QMUIRoundButton from the QMUI widget library, found under the ID qbtTimes.
   */
  @NonNull
  public final QMUIRoundButton qbtTimes;

  @NonNull
  public final MarqueeTextView tvContent;

  @NonNull
  public final StrokeTextView tvNumber;

  @NonNull
  public final View vBox;

  @NonNull
  public final View vRoomExit;

  /**
   * Reached only from bind, with all eleven children already confirmed non-null.
   */
  private ViewFloatingScreenLuckBinding(@NonNull FrameLayout rootView,
      @NonNull PAGImageView avGift, @NonNull LinearLayoutCompat clFire,
      @NonNull CusAvatarView cusSender, @NonNull FrameLayout flScreen,
      @NonNull ConstraintLayout ftGift, @NonNull ImageView ivSenderBg,
      @NonNull QMUIRoundButton qbtTimes, @NonNull MarqueeTextView tvContent,
      @NonNull StrokeTextView tvNumber, @NonNull View vBox, @NonNull View vRoomExit) {
    this.rootView = rootView;
    this.avGift = avGift;
    this.clFire = clFire;
    this.cusSender = cusSender;
    this.flScreen = flScreen;
    this.ftGift = ftGift;
    this.ivSenderBg = ivSenderBg;
    this.qbtTimes = qbtTimes;
    this.tvContent = tvContent;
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
  public static ViewFloatingScreenLuckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingScreenLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the value passed to bind is the layout root and not the
    // parent. A non-null parent only lends its layout parameters.
    View root = inflater.inflate(R.layout.view_floating_screen_luck, parent, false);
    // When attaching, the parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingScreenLuckBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // The lookups run in a fixed order, and a break stops at the first absence. For example, if
    // clFire is missing, later IDs such as cusSender are never looked up, and the error names
    // clFire.
    missingId: {
      id = R.id.av_gift;
      PAGImageView avGift = ViewBindings.findChildViewById(rootView, id);
      if (avGift == null) {
        break missingId;
      }

      id = R.id.clFire;
      LinearLayoutCompat clFire = ViewBindings.findChildViewById(rootView, id);
      if (clFire == null) {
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
      ConstraintLayout ftGift = ViewBindings.findChildViewById(rootView, id);
      if (ftGift == null) {
        break missingId;
      }

      id = R.id.ivSenderBg;
      ImageView ivSenderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderBg == null) {
        break missingId;
      }

      id = R.id.qbtTimes;
      QMUIRoundButton qbtTimes = ViewBindings.findChildViewById(rootView, id);
      if (qbtTimes == null) {
        break missingId;
      }

      id = R.id.tvContent;
      MarqueeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The FrameLayout cast follows the lookups, so a missing child is reported before a
      // mismatched root type.
      return new ViewFloatingScreenLuckBinding((FrameLayout) rootView, avGift, clFire, cusSender,
          flScreen, ftGift, ivSenderBg, qbtTimes, tvContent, tvNumber, vBox, vRoomExit);
    }
    // Resolves the failing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
