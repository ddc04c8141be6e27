/*
 * Binds a ConstraintLayout-rooted list item holding left and right frames, two
 * QMUIRadiusImageView2 images, and two image views, with rlRoot as the root itself. inflate builds
 * the view tree and passes it to bind. bind resolves six children by id in order and throws a
 * NullPointerException naming the first one that is absent. The root is cast only after every
 * lookup succeeds.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemCpAndBffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCpLeft;

  @NonNull
  public final FrameLayout flCpRight;

  @NonNull
  public final ImageView ivCpLove;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final QMUIRadiusImageView2 qivCpLeft;

  @NonNull
  public final QMUIRadiusImageView2 qivCpRight;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  private ItemCpAndBffBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flCpLeft,
      @NonNull FrameLayout flCpRight, @NonNull ImageView ivCpLove, @NonNull ImageView ivText,
      @NonNull QMUIRadiusImageView2 qivCpLeft, @NonNull QMUIRadiusImageView2 qivCpRight,
      @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.flCpLeft = flCpLeft;
    this.flCpRight = flCpRight;
    this.ivCpLove = ivCpLove;
    this.ivText = ivText;
    this.qivCpLeft = qivCpLeft;
    this.qivCpRight = qivCpRight;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpAndBffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpAndBffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and passes parent only for layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_cp_and_bff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpAndBffBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that lookup. For example, if
    // qiv_cp_right is absent, the five earlier lookups pass, id is R.id.qiv_cp_right at the break,
    // and the throw below names it.
    missingId: {
      id = R.id.fl_cp_left;
      FrameLayout flCpLeft = ViewBindings.findChildViewById(rootView, id);
      if (flCpLeft == null) {
        break missingId;
      }

      id = R.id.fl_cp_right;
      FrameLayout flCpRight = ViewBindings.findChildViewById(rootView, id);
      if (flCpRight == null) {
        break missingId;
      }

      id = R.id.iv_cp_love;
      ImageView ivCpLove = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLove == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.qiv_cp_left;
      // The left and right image and frame pairs share types, so only their ids tell each side
      // apart; swapped ids would bind silently.
      QMUIRadiusImageView2 qivCpLeft = ViewBindings.findChildViewById(rootView, id);
      if (qivCpLeft == null) {
        break missingId;
      }

      id = R.id.qiv_cp_right;
      QMUIRadiusImageView2 qivCpRight = ViewBindings.findChildViewById(rootView, id);
      if (qivCpRight == null) {
        break missingId;
      }

      // Not a lookup, so id is not updated. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all six lookups have passed.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      return new ItemCpAndBffBinding((ConstraintLayout) rootView, flCpLeft, flCpRight, ivCpLove,
          ivText, qivCpLeft, qivCpRight, rlRoot);
    }
    // The stored id is turned back into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
