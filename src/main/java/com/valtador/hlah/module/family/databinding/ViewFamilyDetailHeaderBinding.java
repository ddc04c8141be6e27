/*
 * Binds the view_family_detail_header layout to typed view fields. inflate() creates the view tree
 * and passes its root to bind(). bind() looks up each required child by id and builds a holder
 * whose fields never change. The constructor is private, so an instance comes only from inflate()
 * or bind(). If any of the six ids is absent from the layout, the failure happens at bind time
 * rather than at first use of a field.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.valtador.hlah.module.family.R;
import com.valtador.hlah.module.family.widget.CusFamilyAvatar;

public final class ViewFamilyDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgressContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CusFamilyAvatar qivFamilyAvatar;

  @NonNull
  public final FontTextView tvExpValue;

  @NonNull
  public final TextView tvFamilyAnnounce;

  @NonNull
  public final FontTextView tvLevelValue;

  /**
   * Private so that every instance comes from bind(), which has already checked that every
   * argument was found.
   */
  private ViewFamilyDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgressContainer, @NonNull ProgressBar progress,
      @NonNull CusFamilyAvatar qivFamilyAvatar, @NonNull FontTextView tvExpValue,
      @NonNull TextView tvFamilyAnnounce, @NonNull FontTextView tvLevelValue) {
    this.rootView = rootView;
    this.clProgressContainer = clProgressContainer;
    this.progress = progress;
    this.qivFamilyAvatar = qivFamilyAvatar;
    this.tvExpValue = tvExpValue;
    this.tvFamilyAnnounce = tvFamilyAnnounce;
    this.tvLevelValue = tvLevelValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted. With true, inflate would return
    // the parent rather than the layout root that bind() needs. Attaching is done by addView below
    // instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_family_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each lookup stores its id in id before the null check. A break therefore
    // leaves id naming the first missing view, and the code after the block reports it.
    missingId: {
      id = R.id.cl_progress_container;
      ConstraintLayout clProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProgressContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qiv_family_avatar;
      CusFamilyAvatar qivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_exp_value;
      FontTextView tvExpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpValue == null) {
        break missingId;
      }

      id = R.id.tv_family_announce;
      TextView tvFamilyAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_level_value;
      FontTextView tvLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewFamilyDetailHeaderBinding((ConstraintLayout) rootView, clProgressContainer,
          progress, qivFamilyAvatar, tvExpValue, tvFamilyAnnounce, tvLevelValue);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name so
    // the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
