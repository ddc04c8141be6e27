/*
 * Exposes the single banner ImageView of the item_mine_personal_banner_image layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the image by the id iv_banner_image and throws a NullPointerException carrying that id's
 * resource name if the image is absent.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ItemMinePersonalBannerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerImage;

  private ItemMinePersonalBannerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerImage) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePersonalBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and ignores its root's layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePersonalBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root proper layout params without attaching it; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_mine_personal_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePersonalBannerImageBinding bind(@NonNull View rootView) {
    // The lookup breaks out to the error below if the view is missing.
    int id;
    missingId: {
      id = R.id.iv_banner_image;
      // The search covers only views beneath rootView, so a root that itself carries the
      // iv_banner_image id does not satisfy this lookup.
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new ItemMinePersonalBannerImageBinding((ConstraintLayout) rootView, ivBannerImage);
    }
    // With a single lookup, id is always iv_banner_image here, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
