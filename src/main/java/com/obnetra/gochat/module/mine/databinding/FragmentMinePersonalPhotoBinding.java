/*
 * Binds the personal photo layout's five required child views to typed fields, so callers can use
 * them without repeated lookups. Both inflate overloads pass the inflated root to bind. bind looks
 * up the ids in a fixed order and builds the object only when every one is found; otherwise it
 * throws and names the first id that was absent. Only bind creates instances, so every public
 * field is non-null once a binding exists.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMinePersonalPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final SmartRefreshLayout mineAlbumRefresh;

  @NonNull
  public final CardView mineCvAlbumTop;

  @NonNull
  public final RecyclerView mineRvAlbum;

  @NonNull
  public final TextView mineTvAlbumSelect;

  private FragmentMinePersonalPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull SmartRefreshLayout mineAlbumRefresh,
      @NonNull CardView mineCvAlbumTop, @NonNull RecyclerView mineRvAlbum,
      @NonNull TextView mineTvAlbumSelect) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.mineAlbumRefresh = mineAlbumRefresh;
    this.mineCvAlbumTop = mineCvAlbumTop;
    this.mineRvAlbum = mineRvAlbum;
    this.mineTvAlbumSelect = mineTvAlbumSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePersonalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePersonalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout params while
    // still returning the layout's own root. Passing true would return parent instead, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine_personal_photo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePersonalPhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.mine_album_refresh;
      SmartRefreshLayout mineAlbumRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mineAlbumRefresh == null) {
        break missingId;
      }

      id = R.id.mine_cv_album_top;
      CardView mineCvAlbumTop = ViewBindings.findChildViewById(rootView, id);
      if (mineCvAlbumTop == null) {
        break missingId;
      }

      id = R.id.mine_rv_album;
      RecyclerView mineRvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (mineRvAlbum == null) {
        break missingId;
      }

      id = R.id.mine_tv_album_select;
      TextView mineTvAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAlbumSelect == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentMinePersonalPhotoBinding((RelativeLayout) rootView, cusActionBar,
          mineAlbumRefresh, mineCvAlbumTop, mineRvAlbum, mineTvAlbumSelect);
    }
    // id still holds the first lookup that failed. If both mine_album_refresh and mine_rv_album
    // are absent, the break fires at mine_album_refresh and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
