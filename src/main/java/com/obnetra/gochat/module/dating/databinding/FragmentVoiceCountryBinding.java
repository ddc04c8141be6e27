/*
 * Binds the fragment_voice_country layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. bind resolves seven required children in a fixed order, wraps the view_empty
 * child in the common library's ViewEmptyBinding, and passes everything to the private
 * constructor. The country list is held as RecyclerViewAtViewPager2 and the room list as a plain
 * RecyclerView, so code that needs the subclass's members must use rvCountryList. Both inflate
 * overloads end in bind, so one missing ID makes every way of creating the binding fail.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obnetra.gochat.lib.common.databinding.ViewEmptyBinding;
import com.obnetra.gochat.lib.common.widget.RecyclerViewAtViewPager2;
import com.obnetra.gochat.lib.common.widget.viewgroup.CusCollapsingToolbarLayout;
import com.obnetra.gochat.module.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVoiceCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CusCollapsingToolbarLayout ctLayout;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Typed as the RecyclerViewAtViewPager2 subclass, so callers reach its own members without
   * casting.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 rvCountryList;

  @NonNull
  public final RecyclerView rvRoomList;

  /**
   * A nested binding for the included empty-state view; its children are reached through this
   * object rather than through findViewById on the root.
   */
  @NonNull
  public final ViewEmptyBinding viewEmpty;

  private FragmentVoiceCountryBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CusCollapsingToolbarLayout ctLayout, @NonNull LinearLayout llTopContent,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerViewAtViewPager2 rvCountryList,
      @NonNull RecyclerView rvRoomList, @NonNull ViewEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ctLayout = ctLayout;
    this.llTopContent = llTopContent;
    this.refresh = refresh;
    this.rvCountryList = rvCountryList;
    this.rvRoomList = rvRoomList;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, which leaves attaching to the explicit addView below.
    // Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_voice_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ct_layout;
      CusCollapsingToolbarLayout ctLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_country_list;
      RecyclerViewAtViewPager2 rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.rv_room_list;
      RecyclerView rvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives the view that was
      // found.
      ViewEmptyBinding viewEmptyBinding = ViewEmptyBinding.bind(viewEmpty);

      // rootView must be a FrameLayout here; any other root type throws ClassCastException.
      return new FragmentVoiceCountryBinding((FrameLayout) rootView, appbar, ctLayout, llTopContent,
          refresh, rvCountryList, rvRoomList, viewEmptyBinding);
    }
    // id still holds the last ID tried. For example, when ll_top_content is missing, appbar and
    // ct_layout were found first, so the message names ll_top_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
