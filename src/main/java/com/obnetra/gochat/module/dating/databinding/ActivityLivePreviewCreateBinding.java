/*
 * Binds the activity_live_preview_create layout to typed fields. Either inflate overload builds
 * the view tree and passes its root to bind, or a caller hands an already inflated root straight
 * to bind. bind looks up fourteen child views by id and stores them, with the root, in a new
 * instance whose fields are all final. The root must be a RelativeLayout and every listed id must
 * be found below it, or bind throws instead of returning a partly filled binding.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.dating.R;

public final class ActivityLivePreviewCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to the layout's root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivCurrentSelect;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final FontTextView tvEndTime;

  @NonNull
  public final TextView tvNumberCount;

  @NonNull
  public final FontTextView tvStartTime;

  /**
   * Private, so instances come only from bind, which has already checked each view argument for
   * null before calling it.
   */
  private ActivityLivePreviewCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull CardView cvImg, @NonNull EditText etContent,
      @NonNull FrameLayout flContent, @NonNull ImageView ivCurrentSelect,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartTime, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvCreate,
      @NonNull FontTextView tvEndTime, @NonNull TextView tvNumberCount,
      @NonNull FontTextView tvStartTime) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.cvImg = cvImg;
    this.etContent = etContent;
    this.flContent = flContent;
    this.ivCurrentSelect = ivCurrentSelect;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCreate = tvCreate;
    this.tvEndTime = tvEndTime;
    this.tvNumberCount = tvNumberCount;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Narrows the View return type declared by ViewBinding.getRoot to RelativeLayout, so callers get
   * the root's concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until something adds
   * it to one.
   */
  @NonNull
  public static ActivityLivePreviewCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePreviewCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflating with true would return the parent instead of
    // the layout's root. The parent is still passed so the inflater can build the root's layout
    // params from it. Attaching is done separately below, so bind always receives the root itself.
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_live_preview_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a RelativeLayout that holds all
   * fourteen ids. Lookups run in the order below, so when several views are missing only the first
   * one in this order is reported.
   */
  @NonNull
  public static ActivityLivePreviewCreateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // id is set before each search, so after a break it names exactly the view that was not
      // found. For example, if cusActionBar is found but cv_img is not, the block exits with id
      // equal to R.id.cv_img.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_current_select;
      ImageView ivCurrentSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentSelect == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      FontTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_number_count;
      TextView tvNumberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCount == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      FontTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new ActivityLivePreviewCreateBinding((RelativeLayout) rootView, cusActionBar, cvImg,
          etContent, flContent, ivCurrentSelect, llEndTime, llStartTime, tv1, tv2, tv3, tvCreate,
          tvEndTime, tvNumberCount, tvStartTime);
    }
    // getResourceName gives the full package:type/entry name of the id, so in the cv_img case the
    // message ends in id/cv_img rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
