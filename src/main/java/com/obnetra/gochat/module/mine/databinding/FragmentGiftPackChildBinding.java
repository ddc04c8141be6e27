/*
 * Binds the fragment_gift_pack_child layout, a ConstraintLayout root holding a GridLayout and an
 * ImageView, to typed fields. Callers either inflate the layout or pass an already built view to
 * bind. Either way both children must exist, and a missing one stops binding with a
 * NullPointerException that names its resource id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class FragmentGiftPackChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout glGiftPack;

  @NonNull
  public final ImageView ivGiftPackBg;

  /**
   * Only reached from bind, with both views already checked non-null.
   */
  private FragmentGiftPackChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout glGiftPack, @NonNull ImageView ivGiftPackBg) {
    this.rootView = rootView;
    this.glGiftPack = glGiftPack;
    this.ivGiftPackBg = ivGiftPackBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftPackChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with addView after
   * being inflated detached.
   */
  @NonNull
  public static FragmentGiftPackChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_pack_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftPackChildBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception that names its id.
    int id;
    // gl_gift_pack is checked before iv_gift_pack_bg, so if both are absent the error names
    // gl_gift_pack.
    missingId: {
      id = R.id.gl_gift_pack;
      GridLayout glGiftPack = ViewBindings.findChildViewById(rootView, id);
      if (glGiftPack == null) {
        break missingId;
      }

      id = R.id.iv_gift_pack_bg;
      ImageView ivGiftPackBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPackBg == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when the root has another type.
      return new FragmentGiftPackChildBinding((ConstraintLayout) rootView, glGiftPack,
          ivGiftPackBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
