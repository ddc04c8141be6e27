/*
 * Holds typed references to the views of the daily task progress layout: three guidelines, five
 * step images and a PAG animation view. inflate adds the layout straight into the given parent and
 * then binds against that parent, so getRoot returns the caller's own group rather than a new
 * view. bind finds each required view in a fixed order and either builds the binding or throws.
 * The constructor is private and called only from bind, so every field of an instance is non-null.
 */
package com.obnetra.gochat.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.task.R;

import org.libpag.PAGView;

public final class ViewDailyTaskProgressBinding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, not a view created by inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline glPb1;

  @NonNull
  public final Guideline glPb2;

  @NonNull
  public final Guideline glPb3;

  @NonNull
  public final ImageView ivTaskPbStep1;

  @NonNull
  public final ImageView ivTaskPbStep2;

  @NonNull
  public final ImageView ivTaskPbStep3;

  @NonNull
  public final ImageView ivTaskPbStep4;

  @NonNull
  public final ImageView ivTaskPbStep5;

  @NonNull
  public final PAGView pagTaskPbWait;

  private ViewDailyTaskProgressBinding(@NonNull View rootView, @NonNull Guideline glPb1,
      @NonNull Guideline glPb2, @NonNull Guideline glPb3, @NonNull ImageView ivTaskPbStep1,
      @NonNull ImageView ivTaskPbStep2, @NonNull ImageView ivTaskPbStep3,
      @NonNull ImageView ivTaskPbStep4, @NonNull ImageView ivTaskPbStep5,
      @NonNull PAGView pagTaskPbWait) {
    this.rootView = rootView;
    this.glPb1 = glPb1;
    this.glPb2 = glPb2;
    this.glPb3 = glPb3;
    this.ivTaskPbStep1 = ivTaskPbStep1;
    this.ivTaskPbStep2 = ivTaskPbStep2;
    this.ivTaskPbStep3 = ivTaskPbStep3;
    this.ivTaskPbStep4 = ivTaskPbStep4;
    this.ivTaskPbStep5 = ivTaskPbStep5;
    this.pagTaskPbWait = pagTaskPbWait;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at run time, so this check makes a null parent fail at once
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent itself, which is why no addView
    // follows and the returned view is ignored.
    inflater.inflate(R.layout.view_daily_task_progress, parent);
    // Lookups then cover every child of parent, including views that were added before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewDailyTaskProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view not found,
    // and later views are not searched.
    missingId: {
      id = R.id.gl_pb_1;
      Guideline glPb1 = ViewBindings.findChildViewById(rootView, id);
      if (glPb1 == null) {
        break missingId;
      }

      id = R.id.gl_pb_2;
      Guideline glPb2 = ViewBindings.findChildViewById(rootView, id);
      if (glPb2 == null) {
        break missingId;
      }

      id = R.id.gl_pb_3;
      Guideline glPb3 = ViewBindings.findChildViewById(rootView, id);
      if (glPb3 == null) {
        break missingId;
      }

      id = R.id.iv_task_pb_step1;
      ImageView ivTaskPbStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskPbStep1 == null) {
        break missingId;
      }

      id = R.id.iv_task_pb_step2;
      ImageView ivTaskPbStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskPbStep2 == null) {
        break missingId;
      }

      id = R.id.iv_task_pb_step3;
      ImageView ivTaskPbStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskPbStep3 == null) {
        break missingId;
      }

      id = R.id.iv_task_pb_step4;
      ImageView ivTaskPbStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskPbStep4 == null) {
        break missingId;
      }

      id = R.id.iv_task_pb_step5;
      ImageView ivTaskPbStep5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskPbStep5 == null) {
        break missingId;
      }

      id = R.id.pag_task_pb_wait;
      PAGView pagTaskPbWait = ViewBindings.findChildViewById(rootView, id);
      if (pagTaskPbWait == null) {
        break missingId;
      }

      return new ViewDailyTaskProgressBinding(rootView, glPb1, glPb2, glPb3, ivTaskPbStep1,
          ivTaskPbStep2, ivTaskPbStep3, ivTaskPbStep4, ivTaskPbStep5, pagTaskPbWait);
    }
    // getResourceName gives the "package:id/name" form; if, say, the third step image is absent,
    // the message ends in ":id/iv_task_pb_step3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
