/*
 * Wraps the photo view layout, whose only required child is cusActionBar, and exposes it together
 * with the RelativeLayout root. bind succeeds if that one lookup finds a view and otherwise throws
 * with the id's resource name.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMinePhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  private FragmentMinePhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the returned
    // root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePhotoViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      // The lookup searches the children of rootView. Passing a view that is not the inflated
      // root, or one without this child, yields null and leads to the exception below.
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded, so cusActionBar is never null in the result.
      return new FragmentMinePhotoViewBinding((RelativeLayout) rootView, cusActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
