/*
 * Binds the views of the dialog_pk_gift_select layout, a FrameLayout root holding a ViewPager2, a
 * MagicIndicator and other children, to typed fields. inflate builds the layout and passes its
 * root to bind; bind checks each required child and either returns a holder with every field set
 * or throws naming the first id not found.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogPkGiftSelectBinding implements ViewBinding {
  /**
   * The same object as flRoot; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNothing;

  /**
   * Indicator from the MagicIndicator library, found under magic_indicator; nothing in this class
   * links it to vpGiftList, so pairing the two is left to the caller.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ViewPager2 vpGiftList;

  private DialogPkGiftSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flTop, @NonNull ImageView ivClose, @NonNull LinearLayout llNothing,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvConfirm, @NonNull ViewPager2 vpGiftList) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.flTop = flTop;
    this.ivClose = ivClose;
    this.llNothing = llNothing;
    this.magicIndicator = magicIndicator;
    this.rlBg = rlBg;
    this.tvConfirm = tvConfirm;
    this.vpGiftList = vpGiftList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkGiftSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkGiftSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below with addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pk_gift_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkGiftSelectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; the last tried id is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException at
      // once and no id is ever reported.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.fl_top;
      // Ids are tried from fl_top through vp_gift_list; if, say, rl_bg and tv_confirm are both
      // absent, only rl_bg reaches the message.
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = ViewBindings.findChildViewById(rootView, id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.vp_gift_list;
      ViewPager2 vpGiftList = ViewBindings.findChildViewById(rootView, id);
      if (vpGiftList == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field of the result is null.
      return new DialogPkGiftSelectBinding((FrameLayout) rootView, flRoot, flTop, ivClose,
          llNothing, magicIndicator, rlBg, tvConfirm, vpGiftList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
