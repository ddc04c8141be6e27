/*
 * Binds the item_prop layout, a ConstraintLayout root, to eight typed children: three
 * ConstraintLayout sections, a CusPrettyIDView, two FontTextViews, a play ImageView and a
 * PropPreviewView. Both inflate overloads inflate item_prop and pass its root to bind. bind does
 * the lookups in the order the fields are declared and constructs the binding only when all eight
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.prop.PropPreviewView;
import com.obnetra.gochat.module.mine.R;

public final class ItemPropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPropContainer;

  @NonNull
  public final CusPrettyIDView cpvPrettyId;

  @NonNull
  public final FontTextView ftvCoinCount;

  @NonNull
  public final FontTextView ftvExpiredTime;

  @NonNull
  public final ImageView ivPropPreviewPlay;

  /**
   * Named like an image view but typed PropPreviewView; the assignment in bind throws
   * ClassCastException if the view under qiv_cover is of another class.
   */
  @NonNull
  public final PropPreviewView qivCover;

  /**
   * Declared as a ConstraintLayout despite its rl prefix; the same cast rule applies to the view
   * under rl_prop_exhibit.
   */
  @NonNull
  public final ConstraintLayout rlPropExhibit;

  private ItemPropBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clPropContainer, @NonNull CusPrettyIDView cpvPrettyId,
      @NonNull FontTextView ftvCoinCount, @NonNull FontTextView ftvExpiredTime,
      @NonNull ImageView ivPropPreviewPlay, @NonNull PropPreviewView qivCover,
      @NonNull ConstraintLayout rlPropExhibit) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clPropContainer = clPropContainer;
    this.cpvPrettyId = cpvPrettyId;
    this.ftvCoinCount = ftvCoinCount;
    this.ftvExpiredTime = ftvExpiredTime;
    this.ivPropPreviewPlay = ivPropPreviewPlay;
    this.qivCover = qivCover;
    this.rlPropExhibit = rlPropExhibit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the returned binding wraps the item root; a true
    // attachToParent then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: a layout missing both ftv_coin_count and rl_prop_exhibit reports only
    // ftv_coin_count, the fourth lookup, because the break happens there and id is not reassigned
    // afterwards.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_prop_container;
      ConstraintLayout clPropContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPropContainer == null) {
        break missingId;
      }

      id = R.id.cpv_pretty_id;
      CusPrettyIDView cpvPrettyId = ViewBindings.findChildViewById(rootView, id);
      if (cpvPrettyId == null) {
        break missingId;
      }

      id = R.id.ftv_coin_count;
      FontTextView ftvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoinCount == null) {
        break missingId;
      }

      id = R.id.ftv_expired_time;
      FontTextView ftvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvExpiredTime == null) {
        break missingId;
      }

      id = R.id.iv_prop_preview_play;
      ImageView ivPropPreviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPropPreviewPlay == null) {
        break missingId;
      }

      id = R.id.qiv_cover;
      PropPreviewView qivCover = ViewBindings.findChildViewById(rootView, id);
      if (qivCover == null) {
        break missingId;
      }

      id = R.id.rl_prop_exhibit;
      ConstraintLayout rlPropExhibit = ViewBindings.findChildViewById(rootView, id);
      if (rlPropExhibit == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemPropBinding((ConstraintLayout) rootView, clContent, clPropContainer,
          cpvPrettyId, ftvCoinCount, ftvExpiredTime, ivPropPreviewPlay, qivCover, rlPropExhibit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
