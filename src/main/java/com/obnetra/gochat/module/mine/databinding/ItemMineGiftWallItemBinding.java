/*
 * Holds the background image, gift picture, count text and name text of the
 * item_mine_gift_wall_item layout, all under a ConstraintLayout root. The inflate overloads create
 * the layout and call bind. bind looks the views up by id in the order background, picture, count,
 * name, and throws a NullPointerException naming the first id it does not find. The ids mix naming
 * styles (iv_gift_bg alongside ivGiftPicture, tvGiftCount and tvGiftName), and each must match the
 * layout exactly.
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

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

public final class ItemMineGiftWallItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftBg;

  @NonNull
  public final ImageView ivGiftPicture;

  /**
   * The layout must declare this view as a FontTextView; a view of another class with the
   * tvGiftCount id makes bind throw ClassCastException.
   */
  @NonNull
  public final FontTextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  private ItemMineGiftWallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftBg, @NonNull ImageView ivGiftPicture,
      @NonNull FontTextView tvGiftCount, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivGiftBg = ivGiftBg;
    this.ivGiftPicture = ivGiftPicture;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineGiftWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params based on a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineGiftWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent only supplies layout params; the view is attached on the next
    // lines, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_gift_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineGiftWallItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // This view is looked up first, so a layout lacking both the background and the count
      // reports iv_gift_bg.
      id = R.id.iv_gift_bg;
      ImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.ivGiftPicture;
      ImageView ivGiftPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPicture == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      FontTextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root element is a ConstraintLayout.
      return new ItemMineGiftWallItemBinding((ConstraintLayout) rootView, ivGiftBg, ivGiftPicture,
          tvGiftCount, tvGiftName);
    }
    // id is the value set just before the failed lookup, so the message shows that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
