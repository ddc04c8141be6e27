/*
 * Wraps the fragment_room_bg_preview layout in a holder with direct, typed references to its root
 * and eight named children. Both inflate overloads build the tree from that layout and pass its
 * root to bind. bind finds each child by id and either constructs the holder or throws, naming the
 * first child it could not find. Every field is final and set once by the private constructor, so
 * a holder always refers to the views found when bind ran.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class FragmentRoomBgPreviewBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionContainer;

  @NonNull
  public final ImageView ivBgMask;

  @NonNull
  public final SubsamplingScaleImageView ivRoomBg;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final QMUIRadiusImageView2 qivGif;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  private FragmentRoomBgPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionContainer, @NonNull ImageView ivBgMask,
      @NonNull SubsamplingScaleImageView ivRoomBg, @NonNull ImageView ivSample,
      @NonNull QMUIRadiusImageView2 qivGif, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clActionContainer = clActionContainer;
    this.ivBgMask = ivBgMask;
    this.ivRoomBg = ivRoomBg;
    this.ivSample = ivSample;
    this.qivGif = qivGif;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. parent is passed only so matching layout params are built. Attaching is done by hand
    // below; if attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_room_bg_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBgPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cl_action_container;
      ConstraintLayout clActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg_mask;
      ImageView ivBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMask == null) {
        break missingId;
      }

      id = R.id.iv_room_bg;
      SubsamplingScaleImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.qiv_gif;
      QMUIRadiusImageView2 qivGif = ViewBindings.findChildViewById(rootView, id);
      if (qivGif == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentRoomBgPreviewBinding((ConstraintLayout) rootView, clActionContainer,
          ivBgMask, ivRoomBg, ivSample, qivGif, tvCancel, tvSave, tvTips);
    }
    // Reached only by a break, so id still holds the failed lookup. For example, if every view
    // before tv_save was found but tv_save was not, id is R.id.tv_save and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
