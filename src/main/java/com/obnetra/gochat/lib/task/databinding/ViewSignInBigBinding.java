/*
 * Holds typed references to the large sign-in card layout: a card container, a font text view, two
 * images and a stroke view under a ConstraintLayout root. inflate builds a detached root, adds it
 * to parent only on request, and passes it to bind. bind looks up each child by id and throws,
 * naming the first one absent.
 */
package com.obnetra.gochat.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.task.R;

public final class ViewSignInBigBinding implements ViewBinding {
  /**
   * Because this is a ConstraintLayout, getRoot returns that type and bind casts the root,
   * throwing ClassCastException for any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clSignContainer;

  @NonNull
  public final FontTextView ftvDesc;

  @NonNull
  public final ImageView ivSignBg;

  @NonNull
  public final ImageView qivSignReward;

  @NonNull
  public final View viewSignStroke;

  private ViewSignInBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clSignContainer, @NonNull FontTextView ftvDesc,
      @NonNull ImageView ivSignBg, @NonNull ImageView qivSignReward,
      @NonNull View viewSignStroke) {
    this.rootView = rootView;
    this.clSignContainer = clSignContainer;
    this.ftvDesc = ftvDesc;
    this.ivSignBg = ivSignBg;
    this.qivSignReward = qivSignReward;
    this.viewSignStroke = viewSignStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching LayoutParams without
    // adding the view; attaching is left to the check below, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.view_sign_in_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInBigBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view for the message
    // below.
    missingId: {
      id = R.id.cl_sign_container;
      CardView clSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSignContainer == null) {
        break missingId;
      }

      id = R.id.ftv_desc;
      FontTextView ftvDesc = ViewBindings.findChildViewById(rootView, id);
      if (ftvDesc == null) {
        break missingId;
      }

      id = R.id.iv_sign_bg;
      ImageView ivSignBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignBg == null) {
        break missingId;
      }

      id = R.id.qiv_sign_reward;
      ImageView qivSignReward = ViewBindings.findChildViewById(rootView, id);
      if (qivSignReward == null) {
        break missingId;
      }

      id = R.id.view_sign_stroke;
      View viewSignStroke = ViewBindings.findChildViewById(rootView, id);
      if (viewSignStroke == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a missing child is reported before a wrong
      // root type.
      return new ViewSignInBigBinding((ConstraintLayout) rootView, clSignContainer, ftvDesc,
          ivSignBg, qivSignReward, viewSignStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
