/*
 * Binds the mine_activity_photo_detail layout: a RelativeLayout root holding an action bar, a
 * photo image, a delete icon, a gesture view, a background view, a delete row and a back text.
 * Both inflate methods funnel into bind, which resolves the seven children by id in a fixed order.
 * It throws on the first one that is missing and otherwise returns an instance whose public final
 * fields give direct access to them.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.view.MNGestureView;
import com.obnetra.gochat.module.mine.R;

public final class MineActivityPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoDelete;

  @NonNull
  public final MNGestureView mnGestureView;

  /**
   * This field is typed as a plain View, so bind accepts any view type with the rl_black_bg id.
   * Callers must cast it themselves to use anything beyond View methods.
   */
  @NonNull
  public final View rlBlackBg;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvPhotoDetailBack;

  private MineActivityPhotoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPhotoDelete, @NonNull MNGestureView mnGestureView,
      @NonNull View rlBlackBg, @NonNull RelativeLayout rlDelete,
      @NonNull TextView tvPhotoDetailBack) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ivPhoto = ivPhoto;
    this.ivPhotoDelete = ivPhotoDelete;
    this.mnGestureView = mnGestureView;
    this.rlBlackBg = rlBlackBg;
    this.rlDelete = rlDelete;
    this.tvPhotoDetailBack = tvPhotoDetailBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and is added afterwards only when attachToParent is
    // true. That step fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.mine_activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_delete;
      ImageView ivPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoDelete == null) {
        break missingId;
      }

      id = R.id.mnGestureView;
      MNGestureView mnGestureView = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureView == null) {
        break missingId;
      }

      id = R.id.rl_black_bg;
      View rlBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackBg == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tv_photo_detail_back;
      TextView tvPhotoDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDetailBack == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven lookups succeed, so a wrong root type
      // shows up as ClassCastException, not as a missing-view error.
      return new MineActivityPhotoDetailBinding((RelativeLayout) rootView, cusActionBar, ivPhoto,
          ivPhotoDelete, mnGestureView, rlBlackBg, rlDelete, tvPhotoDetailBack);
    }
    // Example: if mnGestureView and rl_delete are both absent, the lookups stop at mnGestureView,
    // which comes first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
