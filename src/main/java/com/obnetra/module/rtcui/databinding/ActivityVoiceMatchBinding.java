/*
 * Gives typed access to the views of the activity_voice_match layout: an action bar, a guideline,
 * a close image, a Lottie animation, a tips container, a marquee view and two text views. Both
 * inflate overloads end in bind. bind resolves every child by resource ID and passes them to the
 * private constructor, so a returned instance holds only non-null views. The layout root must be a
 * ConstraintLayout, and getRoot returns that root.
 */
package com.obnetra.module.rtcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.module.rtcui.R;
import com.obnetra.module.rtcui.widget.ScreenMarqueeView;

public final class ActivityVoiceMatchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final ScreenMarqueeView screenMarqueeView;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only way to create an instance; it stores the views it is given
   * without checking them again.
   */
  private ActivityVoiceMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull Guideline guideline,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView lav,
      @NonNull RelativeLayout rlTips, @NonNull ScreenMarqueeView screenMarqueeView,
      @NonNull TextView tvBackground, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.lav = lav;
    this.rlTips = rlTips;
    this.screenMarqueeView = screenMarqueeView;
    this.tvBackground = tvBackground;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not built
   * against any container.
   */
  @NonNull
  public static ActivityVoiceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent afterwards only when
   * asked. Passing parent still lets the inflater build matching layout params. attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityVoiceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each required child in a fixed order and writes its ID into id before each
   * search. The first null result breaks out of the labeled block with id still naming that view.
   * For example, if both iv_close and tv_tips are absent, the error names iv_close because it is
   * searched first.
   */
  @NonNull
  public static ActivityVoiceMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lav;
      LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.screenMarqueeView;
      ScreenMarqueeView screenMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (screenMarqueeView == null) {
        break missingId;
      }

      id = R.id.tv_background;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityVoiceMatchBinding((ConstraintLayout) rootView, cusActionBar, guideline,
          ivClose, lav, rlTips, screenMarqueeView, tvBackground, tvTips);
    }
    // Reached only through a break; turns the numeric ID into its full resource name so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
