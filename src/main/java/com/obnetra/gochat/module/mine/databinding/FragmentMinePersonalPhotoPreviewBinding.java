/*
 * Connects the photo preview layout's four required child views to fields for direct use. inflate
 * builds the view tree from fragment_mine_personal_photo_preview and passes its root to bind. bind
 * checks cusActionBar, mine_gv_album, rl_black_bg and viewpager in that order and stops at the
 * first one that is absent. A finished binding therefore holds non-null references to all four
 * views plus the RelativeLayout root.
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

import com.obnetra.gochat.lib.album.view.PhotoViewPager;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.view.MNGestureView;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMinePersonalPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final MNGestureView mineGvAlbum;

  @NonNull
  public final View rlBlackBg;

  @NonNull
  public final PhotoViewPager viewpager;

  private FragmentMinePersonalPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull MNGestureView mineGvAlbum,
      @NonNull View rlBlackBg, @NonNull PhotoViewPager viewpager) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.mineGvAlbum = mineGvAlbum;
    this.rlBlackBg = rlBlackBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePersonalPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to generate layout params for the root, and the
    // returned view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePersonalPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_personal_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePersonalPhotoPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.mine_gv_album;
      MNGestureView mineGvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (mineGvAlbum == null) {
        break missingId;
      }

      id = R.id.rl_black_bg;
      // This is declared as a plain View, so a view of any type with id rl_black_bg passes; only
      // its presence is tested.
      View rlBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      PhotoViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the searched view is the layout's root. Passing a child
      // view, or a root of another type, fails here with ClassCastException.
      return new FragmentMinePersonalPhotoPreviewBinding((RelativeLayout) rootView, cusActionBar,
          mineGvAlbum, rlBlackBg, viewpager);
    }
    // getResourceName turns the numeric id into its package:id/name form. When viewpager is the
    // first view absent, the exception text ends with id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
