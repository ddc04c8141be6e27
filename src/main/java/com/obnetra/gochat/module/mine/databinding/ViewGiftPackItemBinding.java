/*
 * Maps the views of a gift pack item, four images and three text fields, onto typed fields.
 * inflate places the layout inside a required parent and binds against that parent, so the parent
 * becomes the root that getRoot returns. bind looks up the seven children in declaration order,
 * stops at the first one that is absent and reports it by resource name.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ViewGiftPackItemBinding implements ViewBinding {
  /**
   * The root is the parent given to inflate, or whatever view the caller hands to bind. It is
   * never cast, so any View type is accepted as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgLight;

  @NonNull
  public final ImageView ivExclusiveGift;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  private ViewGiftPackItemBinding(@NonNull View rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivBgLight, @NonNull ImageView ivExclusiveGift, @NonNull ImageView ivPrize,
      @NonNull TextView tvDesc, @NonNull TextView tvDuration, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBgLight = ivBgLight;
    this.ivExclusiveGift = ivExclusiveGift;
    this.ivPrize = ivPrize;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation alone does not stop a null argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_gift_pack_item, parent);
    // The lookups in bind search inside parent, so the views just added there are found along with
    // any views parent already held.
    return bind(parent);
  }

  @NonNull
  public static ViewGiftPackItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_light;
      ImageView ivBgLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLight == null) {
        break missingId;
      }

      id = R.id.iv_exclusive_gift;
      ImageView ivExclusiveGift = ViewBindings.findChildViewById(rootView, id);
      if (ivExclusiveGift == null) {
        break missingId;
      }

      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewGiftPackItemBinding(rootView, ivBg, ivBgLight, ivExclusiveGift, ivPrize, tvDesc,
          tvDuration, tvName);
    }
    // Reached only through a break, when id holds the id of the failing lookup. For example, it is
    // R.id.tv_duration if the first five views exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
