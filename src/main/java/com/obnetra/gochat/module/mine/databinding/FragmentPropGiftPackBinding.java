/*
 * Wraps the fragment_prop_gift_pack layout: its root ConstraintLayout and seven required children,
 * including two FontTextView price fields, a DiscreteScrollView, a ViewPager and two TextViews.
 * inflate produces the view tree and bind resolves each child by id in a fixed order. An instance
 * exists only once every child is found. The first missing child ends the lookup with a
 * NullPointerException carrying that child's resource name.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class FragmentPropGiftPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ftv_price. Its sibling ftvPriceReal is found under the separate id ftv_price_real,
   * so the two never resolve to the same view.
   */
  @NonNull
  public final FontTextView ftvPrice;

  @NonNull
  public final FontTextView ftvPriceReal;

  @NonNull
  public final LinearLayoutCompat llGiftPackBottom;

  @NonNull
  public final DiscreteScrollView rvGiftPack;

  @NonNull
  public final TextView tvBuyLimit;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, and it does so after all seven lookups have returned non-null views.
   */
  private FragmentPropGiftPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView ftvPrice, @NonNull FontTextView ftvPriceReal,
      @NonNull LinearLayoutCompat llGiftPackBottom, @NonNull DiscreteScrollView rvGiftPack,
      @NonNull TextView tvBuyLimit, @NonNull TextView tvBuyNow, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ftvPrice = ftvPrice;
    this.ftvPriceReal = ftvPriceReal;
    this.llGiftPackBottom = llGiftPackBottom;
    this.rvGiftPack = rvGiftPack;
    this.tvBuyLimit = tvBuyLimit;
    this.tvBuyNow = tvBuyNow;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. The root therefore gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentPropGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout params here,
    // and attaching happens through addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prop_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropGiftPackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any lookup returning null jumps past the return to the shared throw, with id still naming
    // that lookup. For example, if ftv_price and ftv_price_real are found but ll_gift_pack_bottom
    // is not, the message names ll_gift_pack_bottom and the remaining ids are never checked.
    missingId: {
      id = R.id.ftv_price;
      FontTextView ftvPrice = ViewBindings.findChildViewById(rootView, id);
      if (ftvPrice == null) {
        break missingId;
      }

      id = R.id.ftv_price_real;
      FontTextView ftvPriceReal = ViewBindings.findChildViewById(rootView, id);
      if (ftvPriceReal == null) {
        break missingId;
      }

      id = R.id.ll_gift_pack_bottom;
      LinearLayoutCompat llGiftPackBottom = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPackBottom == null) {
        break missingId;
      }

      id = R.id.rv_gift_pack;
      DiscreteScrollView rvGiftPack = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftPack == null) {
        break missingId;
      }

      id = R.id.tv_buy_limit;
      TextView tvBuyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLimit == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      // viewpager is checked last, so it is reported only when all six earlier views were found.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws a ClassCastException otherwise.
      return new FragmentPropGiftPackBinding((ConstraintLayout) rootView, ftvPrice, ftvPriceReal,
          llGiftPackBottom, rvGiftPack, tvBuyLimit, tvBuyNow, viewpager);
    }
    // The numeric id is converted to its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
