/*
 * Binds the fragment_guild_member_search layout, rooted at a ConstraintLayout, to four required
 * children: a CusSearchView from this module, an action bar, a HorizontalScrollView and a
 * RecyclerView. inflate passes the root to bind, which looks each child up in order. bind returns
 * the holder when all four are found and otherwise throws naming the first missing id.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.valtador.union.R;
import com.valtador.union.widget.CusSearchView;

public final class FragmentGuildMemberSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusSearchView csvSearch;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final HorizontalScrollView hsvSearch;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Private, so instances exist only once bind has found all four children.
   */
  private FragmentGuildMemberSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusSearchView csvSearch, @NonNull CusActionBar cusActionBar,
      @NonNull HorizontalScrollView hsvSearch, @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.csvSearch = csvSearch;
    this.cusActionBar = cusActionBar;
    this.hsvSearch = hsvSearch;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes layout params from the parent without attaching to it. The addView after it
    // attaches, and it fails with a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guild_member_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildMemberSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // csv_search is checked first. If it is missing, the exception names it even when the other
    // three are present, because the break ends the lookups at once.
    missingId: {
      id = R.id.csv_search;
      CusSearchView csvSearch = ViewBindings.findChildViewById(rootView, id);
      if (csvSearch == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.hsv_search;
      HorizontalScrollView hsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (hsvSearch == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentGuildMemberSearchBinding((ConstraintLayout) rootView, csvSearch,
          cusActionBar, hsvSearch, rvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
