/*
 * Holds typed references to the views of one country list row: a flag image, a name label, an
 * arrow image and an inner LinearLayout, all under a LinearLayout root. The row is built either by
 * inflate, which creates the view tree from item_dating_country and passes it to bind, or by
 * calling bind on a row that already exists. bind finds each child by id and returns a binding
 * that keeps those views, or it throws. Each field is set once in the private constructor and
 * never changes.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 国家列表item布局
 */
public final class ItemDatingCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Not found by id: bind casts the root itself, so llRoot and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final QMUIRadiusImageView2 qivCountryFlag;

  @NonNull
  public final FontTextView tvCountryName;

  private ItemDatingCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llRoot, @NonNull QMUIRadiusImageView2 qivCountryFlag,
      @NonNull FontTextView tvCountryName) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.llMore = llMore;
    this.llRoot = llRoot;
    this.qivCountryFlag = qivCountryFlag;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params declared on the row's root, so a list
    // should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate with true would return the parent rather than the
    // row; the parent still supplies layout params, and the row is attached by hand below so bind
    // gets the row itself.
    View root = inflater.inflate(R.layout.item_dating_country, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingCountryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to one shared throw, and id always holds the id last
    // searched, so the message names the first missing view; with iv_right_arrow found and ll_more
    // absent, it reports ll_more.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.qiv_country_flag;
      QMUIRadiusImageView2 qivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (qivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      FontTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemDatingCountryBinding((LinearLayout) rootView, ivRightArrow, llMore, llRoot,
          qivCountryFlag, tvCountryName);
    }
    // Turns the integer id into its resource name so the error reads as a layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
