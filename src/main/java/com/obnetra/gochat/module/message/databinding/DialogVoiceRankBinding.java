/*
 * Binds the dialog_voice_rank layout, whose root is a RelativeLayout, to a MagicIndicator, an
 * ImageView, a nested RelativeLayout, a plain View and a BottomSheetViewPager from the common
 * widgets. inflate inflates the layout and passes it to bind, and bind can also be called on an
 * existing tree. bind takes clRoot from the root by a cast, then looks up each child and builds
 * the binding only when all exist. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.BottomSheetViewPager;
import com.obnetra.gochat.module.message.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogVoiceRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind casts the root instead of looking it up; rlRoot, by
   * contrast, is a separate view found under rl_root.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Typed as plain View, so any view class under v_bg satisfies bind.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final BottomSheetViewPager vpContainer;

  private DialogVoiceRankBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clRoot,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivClose, @NonNull RelativeLayout rlRoot,
      @NonNull View vBg, @NonNull BottomSheetViewPager vpContainer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.rlRoot = rlRoot;
    this.vBg = vBg;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams. Attaching is done next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_voice_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws a ClassCastException
      // before any missing child can be named.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      // indicator is checked first, so if it and vp_container are both absent the error names
      // indicator.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vp_container;
      BottomSheetViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // rootView is passed both as the root and as clRoot, so getRoot() and clRoot return one
      // view.
      return new DialogVoiceRankBinding((RelativeLayout) rootView, clRoot, indicator, ivClose,
          rlRoot, vBg, vpContainer);
    }
    // id still holds the failed lookup, and getResourceName turns it into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
