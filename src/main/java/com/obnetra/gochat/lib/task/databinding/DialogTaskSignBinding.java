/*
 * Binds the views of layout dialog_task_sign to typed fields, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or hands an already inflated root straight to bind. bind looks up nine
 * child ids in a fixed order and builds the object only when it finds all of them. As a result
 * every public field is non-null once an instance exists. The layout root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.obnetra.gochat.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.task.R;

/**
 * Holds the root and the nine child views found under it. Instances come only from bind, because
 * the constructor is private.
 */
public final class DialogTaskSignBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the view passed to bind, not one of the
   * children looked up under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRibbon;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextView tvGoTaskCenter;

  @NonNull
  public final TextView tvGreet;

  @NonNull
  public final TextView tvSignAction;

  @NonNull
  public final TextView tvSignDays;

  /**
   * Only stores views that bind has already checked for null; it does no lookups of its own.
   */
  private DialogTaskSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull ConstraintLayout clTitleContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivRibbon, @NonNull RecyclerView rvDays,
      @NonNull TextView tvGoTaskCenter, @NonNull TextView tvGreet, @NonNull TextView tvSignAction,
      @NonNull TextView tvSignDays) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.clTitleContainer = clTitleContainer;
    this.ivClose = ivClose;
    this.ivRibbon = ivRibbon;
    this.rvDays = rvDays;
    this.tvGoTaskCenter = tvGoTaskCenter;
    this.tvGreet = tvGreet;
    this.tvSignAction = tvSignAction;
    this.tvSignDays = tvSignDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until other code
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the root's
    // layout attributes, while adding the view is left to the check below. Calling with
    // attachToParent true and a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_task_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that failed.
    // For example, if cl_dialog and cl_title_container exist but iv_close does not, id stays
    // R.id.iv_close and the error names that resource.
    missingId: {
      id = R.id.cl_dialog;
      // findChildViewById searches only the descendants of rootView, so an id set on the root
      // itself counts as missing.
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.cl_title_container;
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ribbon;
      ImageView ivRibbon = ViewBindings.findChildViewById(rootView, id);
      if (ivRibbon == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.tv_go_task_center;
      TextView tvGoTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTaskCenter == null) {
        break missingId;
      }

      id = R.id.tv_greet;
      TextView tvGreet = ViewBindings.findChildViewById(rootView, id);
      if (tvGreet == null) {
        break missingId;
      }

      id = R.id.tv_sign_action;
      TextView tvSignAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAction == null) {
        break missingId;
      }

      id = R.id.tv_sign_days;
      TextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any other view type.
      return new DialogTaskSignBinding((ConstraintLayout) rootView, clDialog, clTitleContainer,
          ivClose, ivRibbon, rvDays, tvGoTaskCenter, tvGreet, tvSignAction, tvSignDays);
    }
    // getResourceName turns the int id into a package:type/name string, which makes the error
    // readable; an id unknown to the resources would throw here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
