/*
 * Gives typed access to the views of the rtc_ui_activity_video layout: content and top containers,
 * big and small video frames, avatar and background images, an operations row, many text views and
 * a mask view. Either inflate overload produces the view tree and then calls bind. bind checks
 * each required child in a fixed order and fails fast on the first one that is absent. Otherwise
 * it passes all of them to the private constructor, so every public field is non-null. The root
 * itself fills two roles: it is returned by getRoot and also stored as ctlF.
 */
package com.obnetra.module.rtcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.module.rtcui.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class RtcUiActivityVideoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Points to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child. Code that changes ctlF therefore changes the whole screen's root.
   */
  @NonNull
  public final ConstraintLayout ctlF;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final FrameLayout flFragmentPannel;

  @NonNull
  public final FrameLayout fltBigVideo;

  /**
   * The field's type is a QMUI layout, not a plain FrameLayout, so the layout's flt_min_video view
   * must be that class or a subclass.
   */
  @NonNull
  public final QMUIFrameLayout fltMinVideo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCameraClose;

  @NonNull
  public final QMUIRadiusImageView2 ivHead;

  @NonNull
  public final LinearLayout llOps;

  @NonNull
  public final ConstraintLayout rltTop;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraClose;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvFromVideoStatus;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvHandUp;

  @NonNull
  public final TextView tvHandUp2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so the view with ID view_mask may be of any class.
   */
  @NonNull
  public final View viewMask;

  /**
   * Private, so bind is the only source of instances. Every argument is stored unchanged, and
   * rootView and ctlF receive the same object.
   */
  private RtcUiActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout ctlF,
      @NonNull CusActionBar cusActionBar, @NonNull FrameLayout flFragmentPannel,
      @NonNull FrameLayout fltBigVideo, @NonNull QMUIFrameLayout fltMinVideo,
      @NonNull ImageView ivBg, @NonNull ImageView ivCameraClose,
      @NonNull QMUIRadiusImageView2 ivHead, @NonNull LinearLayout llOps,
      @NonNull ConstraintLayout rltTop, @NonNull TextView tvAccept,
      @NonNull TextView tvCallStatus, @NonNull TextView tvCamera, @NonNull TextView tvCameraClose,
      @NonNull TextView tvFloat, @NonNull TextView tvFromVideoStatus, @NonNull TextView tvGift,
      @NonNull TextView tvHandUp, @NonNull TextView tvHandUp2, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvSwitch, @NonNull TextView tvTime,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ctlF = ctlF;
    this.cusActionBar = cusActionBar;
    this.flFragmentPannel = flFragmentPannel;
    this.fltBigVideo = fltBigVideo;
    this.fltMinVideo = fltMinVideo;
    this.ivBg = ivBg;
    this.ivCameraClose = ivCameraClose;
    this.ivHead = ivHead;
    this.llOps = llOps;
    this.rltTop = rltTop;
    this.tvAccept = tvAccept;
    this.tvCallStatus = tvCallStatus;
    this.tvCamera = tvCamera;
    this.tvCameraClose = tvCameraClose;
    this.tvFloat = tvFloat;
    this.tvFromVideoStatus = tvFromVideoStatus;
    this.tvGift = tvGift;
    this.tvHandUp = tvHandUp;
    this.tvHandUp2 = tvHandUp2;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSwitch = tvSwitch;
    this.tvTime = tvTime;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the root's layout parameters are not built against
   * any container.
   */
  @NonNull
  public static RtcUiActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false and adds the root to parent only when attachToParent
   * is true. Supplying parent still lets the inflater create fitting layout params. attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static RtcUiActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rtc_ui_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Writes each required ID into id before searching for it. The first null lookup breaks out of
   * the labeled block with id still holding that ID, so only the earliest absent view in this
   * order is reported. For instance, if tvGift and tvTime are both absent, the error names tvGift.
   * The search helper returns whatever type the assignment expects, so a view with the right ID
   * but an unrelated class fails with ClassCastException at that assignment.
   */
  @NonNull
  public static RtcUiActivityVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block normally is impossible, because it ends in a return. Code after it runs
    // only when a break signalled a missing view.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused directly, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point, before any later child is
      // searched.
      ConstraintLayout ctlF = (ConstraintLayout) rootView;

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.fl_fragment_pannel;
      FrameLayout flFragmentPannel = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentPannel == null) {
        break missingId;
      }

      id = R.id.flt_big_video;
      FrameLayout fltBigVideo = ViewBindings.findChildViewById(rootView, id);
      if (fltBigVideo == null) {
        break missingId;
      }

      id = R.id.flt_min_video;
      QMUIFrameLayout fltMinVideo = ViewBindings.findChildViewById(rootView, id);
      if (fltMinVideo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCameraClose;
      ImageView ivCameraClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView2 ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llOps;
      LinearLayout llOps = ViewBindings.findChildViewById(rootView, id);
      if (llOps == null) {
        break missingId;
      }

      id = R.id.rlt_top;
      ConstraintLayout rltTop = ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCameraClose;
      TextView tvCameraClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraClose == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_from_video_status;
      TextView tvFromVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFromVideoStatus == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvHandUp;
      TextView tvHandUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHandUp == null) {
        break missingId;
      }

      id = R.id.tvHandUp2;
      TextView tvHandUp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHandUp2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only after all twenty-four child lookups succeed, so every constructor argument is
      // non-null.
      return new RtcUiActivityVideoBinding((ConstraintLayout) rootView, clContent, ctlF,
          cusActionBar, flFragmentPannel, fltBigVideo, fltMinVideo, ivBg, ivCameraClose, ivHead,
          llOps, rltTop, tvAccept, tvCallStatus, tvCamera, tvCameraClose, tvFloat,
          tvFromVideoStatus, tvGift, tvHandUp, tvHandUp2, tvName, tvStatus, tvSwitch, tvTime,
          viewMask);
    }
    // Resolves the numeric ID held in id into its resource name, so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
