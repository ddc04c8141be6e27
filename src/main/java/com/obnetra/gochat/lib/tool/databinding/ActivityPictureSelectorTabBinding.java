/*
 * Binds the tabbed picture selector layout: a RelativeLayout root, a text view and a ViewPager.
 * inflate builds a detached root and adds it to parent only when attachToParent is true. bind then
 * fills container from the root itself and finds the two children by id.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obnetra.gochat.lib.tool.R;

public final class ActivityPictureSelectorTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself rather than a child view, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvAlbumNext;

  @NonNull
  public final ViewPager vpAlbumTab;

  private ActivityPictureSelectorTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvAlbumNext,
      @NonNull ViewPager vpAlbumTab) {
    this.rootView = rootView;
    this.container = container;
    this.tvAlbumNext = tvAlbumNext;
    this.vpAlbumTab = vpAlbumTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureSelectorTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureSelectorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent; a true
    // attachToParent then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_picture_selector_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureSelectorTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so it can never be the missing view reported below.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_album_next;
      TextView tvAlbumNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumNext == null) {
        break missingId;
      }

      id = R.id.vp_album_tab;
      ViewPager vpAlbumTab = ViewBindings.findChildViewById(rootView, id);
      if (vpAlbumTab == null) {
        break missingId;
      }

      return new ActivityPictureSelectorTabBinding((RelativeLayout) rootView, container,
          tvAlbumNext, vpAlbumTab);
    }
    // id holds whichever of the two lookups failed first; if the text view is missing, the pager
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
