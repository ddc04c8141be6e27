/*
 * Wraps the fragment_prop_custom_room_bg layout, exposing its root ConstraintLayout and twelve
 * required child views as final fields. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both routes end in bind, which
 * resolves the children one id at a time. It constructs the object only after all twelve are
 * found, so an instance never holds a null view. A missing child aborts with a
 * NullPointerException naming its resource id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class FragmentPropCustomRoomBgBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final ConstraintLayout clPropAdd;

  @NonNull
  public final ConstraintLayout clPropCustomContainer;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final CardView cvPropCustomHeader;

  @NonNull
  public final FontTextView ftvCoinCount;

  @NonNull
  public final LinearLayoutCompat llGoRecharge;

  @NonNull
  public final LinearLayout llPropPriceOption;

  @NonNull
  public final QMUIRadiusImageView2 qivRoomBgPic;

  @NonNull
  public final RecyclerView rvPropPrice;

  @NonNull
  public final TextView tvPropCustomPay;

  @NonNull
  public final TextView tvPropCustomProtocol;

  /**
   * Private, so instances come only from bind, which passes views it has already found. The
   * argument order must match the final new call in bind, because several arguments share a type.
   * For example, swapping two ConstraintLayout arguments would still compile but bind the wrong
   * views.
   */
  private FragmentPropCustomRoomBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomContainer, @NonNull ConstraintLayout clPropAdd,
      @NonNull ConstraintLayout clPropCustomContainer, @NonNull CusActionBar cusActionBar,
      @NonNull CardView cvPropCustomHeader, @NonNull FontTextView ftvCoinCount,
      @NonNull LinearLayoutCompat llGoRecharge, @NonNull LinearLayout llPropPriceOption,
      @NonNull QMUIRadiusImageView2 qivRoomBgPic, @NonNull RecyclerView rvPropPrice,
      @NonNull TextView tvPropCustomPay, @NonNull TextView tvPropCustomProtocol) {
    this.rootView = rootView;
    this.clBottomContainer = clBottomContainer;
    this.clPropAdd = clPropAdd;
    this.clPropCustomContainer = clPropCustomContainer;
    this.cusActionBar = cusActionBar;
    this.cvPropCustomHeader = cvPropCustomHeader;
    this.ftvCoinCount = ftvCoinCount;
    this.llGoRecharge = llGoRecharge;
    this.llPropPriceOption = llPropPriceOption;
    this.qivRoomBgPic = qivRoomBgPic;
    this.rvPropPrice = rvPropPrice;
    this.tvPropCustomPay = tvPropCustomPay;
    this.tvPropCustomProtocol = tvPropCustomProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentPropCustomRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropCustomRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false still lets a non-null parent
    // supply layout params, and attaching is left to the addView call below, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prop_custom_room_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPropCustomRoomBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in declaration order, and each failure breaks out with id left at the id
    // just tried. When several views are missing, the message names the first in this order. If
    // cl_bottom_container is found and cl_prop_add is not, the error names cl_prop_add.
    missingId: {
      id = R.id.cl_bottom_container;
      // findChildViewById searches the descendants of rootView. A view carrying this id must
      // therefore sit inside the layout; the root itself is not matched.
      ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_prop_add;
      ConstraintLayout clPropAdd = ViewBindings.findChildViewById(rootView, id);
      if (clPropAdd == null) {
        break missingId;
      }

      id = R.id.cl_prop_custom_container;
      ConstraintLayout clPropCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPropCustomContainer == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.cv_prop_custom_header;
      CardView cvPropCustomHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvPropCustomHeader == null) {
        break missingId;
      }

      id = R.id.ftv_coin_count;
      FontTextView ftvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoinCount == null) {
        break missingId;
      }

      id = R.id.ll_go_recharge;
      LinearLayoutCompat llGoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llGoRecharge == null) {
        break missingId;
      }

      id = R.id.ll_prop_price_option;
      LinearLayout llPropPriceOption = ViewBindings.findChildViewById(rootView, id);
      if (llPropPriceOption == null) {
        break missingId;
      }

      id = R.id.qiv_room_bg_pic;
      QMUIRadiusImageView2 qivRoomBgPic = ViewBindings.findChildViewById(rootView, id);
      if (qivRoomBgPic == null) {
        break missingId;
      }

      id = R.id.rv_prop_price;
      RecyclerView rvPropPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPropPrice == null) {
        break missingId;
      }

      id = R.id.tv_prop_custom_pay;
      TextView tvPropCustomPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCustomPay == null) {
        break missingId;
      }

      id = R.id.tv_prop_custom_protocol;
      TextView tvPropCustomProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCustomProtocol == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the root is a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new FragmentPropCustomRoomBgBinding((ConstraintLayout) rootView, clBottomContainer,
          clPropAdd, clPropCustomContainer, cusActionBar, cvPropCustomHeader, ftvCoinCount,
          llGoRecharge, llPropPriceOption, qivRoomBgPic, rvPropPrice, tvPropCustomPay,
          tvPropCustomProtocol);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
