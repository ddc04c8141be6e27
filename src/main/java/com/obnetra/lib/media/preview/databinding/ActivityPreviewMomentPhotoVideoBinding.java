/*
 * Holds a typed reference to each view with an ID that the activity_preview_moment_photo_video
 * layout needs, so callers use fields instead of repeated lookups. The inflate methods turn the
 * layout into a view tree and hand it to bind. bind looks up twelve children by ID and passes
 * them, with the ConstraintLayout root, to the private constructor. The object is built only after
 * every lookup has succeeded, so every public field is non-null and final. A missing view stops
 * binding with an exception that names the first absent ID.
 */
package com.obnetra.lib.media.preview.databinding;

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

import com.obnetra.gochat.lib.album.view.PhotoViewPager;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.view.MNGestureView;
import com.obnetra.lib.media.preview.R;

public final class ActivityPreviewMomentPhotoVideoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final ImageView ivGreet;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGreet;

  @NonNull
  public final LinearLayout llHeartBeat;

  @NonNull
  public final MNGestureView mnGestureView;

  @NonNull
  public final View rlBlackBg;

  @NonNull
  public final FontTextView tvGreetNum;

  @NonNull
  public final TextView tvHeartBeat;

  @NonNull
  public final View vBanIndex;

  @NonNull
  public final PhotoViewPager viewpage;

  /**
   * Private so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityPreviewMomentPhotoVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull FrameLayout flIndicator,
      @NonNull ImageView ivGreet, @NonNull LinearLayout llBottom, @NonNull LinearLayout llGreet,
      @NonNull LinearLayout llHeartBeat, @NonNull MNGestureView mnGestureView,
      @NonNull View rlBlackBg, @NonNull FontTextView tvGreetNum, @NonNull TextView tvHeartBeat,
      @NonNull View vBanIndex, @NonNull PhotoViewPager viewpage) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.flIndicator = flIndicator;
    this.ivGreet = ivGreet;
    this.llBottom = llBottom;
    this.llGreet = llGreet;
    this.llHeartBeat = llHeartBeat;
    this.mnGestureView = mnGestureView;
    this.rlBlackBg = rlBlackBg;
    this.tvGreetNum = tvGreetNum;
    this.tvHeartBeat = tvHeartBeat;
    this.vBanIndex = vBanIndex;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the view comes back detached and the root's XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityPreviewMomentPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMomentPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, even when attaching. The parent still lets the inflater build
    // matching layout params, while attaching by hand below makes bind receive the layout's own
    // root rather than the parent that inflate(..., true) would return.
    View root = inflater.inflate(R.layout.activity_preview_moment_photo_video, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMomentPhotoVideoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block. Success returns from inside it, so
    // reaching the code after it always means a required view is missing.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.fl_indicator;
      FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.iv_greet;
      ImageView ivGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivGreet == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_greet;
      LinearLayout llGreet = ViewBindings.findChildViewById(rootView, id);
      if (llGreet == null) {
        break missingId;
      }

      id = R.id.ll_heart_beat;
      LinearLayout llHeartBeat = ViewBindings.findChildViewById(rootView, id);
      if (llHeartBeat == null) {
        break missingId;
      }

      id = R.id.mnGestureView;
      MNGestureView mnGestureView = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureView == null) {
        break missingId;
      }

      id = R.id.rl_black_bg;
      View rlBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackBg == null) {
        break missingId;
      }

      id = R.id.tv_greet_num;
      FontTextView tvGreetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetNum == null) {
        break missingId;
      }

      id = R.id.tv_heart_beat;
      TextView tvHeartBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartBeat == null) {
        break missingId;
      }

      id = R.id.v_ban_index;
      View vBanIndex = ViewBindings.findChildViewById(rootView, id);
      if (vBanIndex == null) {
        break missingId;
      }

      id = R.id.viewpage;
      PhotoViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ActivityPreviewMomentPhotoVideoBinding((ConstraintLayout) rootView, cusActionBar,
          flIndicator, ivGreet, llBottom, llGreet, llHeartBeat, mnGestureView, rlBlackBg,
          tvGreetNum, tvHeartBeat, vBanIndex, viewpage);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, if
    // fl_indicator is absent, the checks stop there and only that name is reported, even if later
    // views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
