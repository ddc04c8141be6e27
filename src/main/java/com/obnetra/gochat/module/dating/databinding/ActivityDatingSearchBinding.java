/*
 * Holds typed references to the views of the activity_dating_search layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes it to bind. bind looks up six children by
 * id in declaration order and builds the instance only if every one is found. The first missing id
 * stops the search and is reported by resource name in a NullPointerException, so later ids are
 * not checked in that case.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDatingSearchBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout root must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A ConstraintLayout found by id inside the tree, separate from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout rlMusicSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final RtlViewPager viewPager;

  private ActivityDatingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull EditText etSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout rlMusicSearch,
      @NonNull TextView tvSearch, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etSearch = etSearch;
    this.magicIndicator = magicIndicator;
    this.rlMusicSearch = rlMusicSearch;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only shapes layout params. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dating_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingSearchBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Each lookup overwrites id before searching, so at a break id names exactly the view that was
    // null.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_music_search;
      ConstraintLayout rlMusicSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlMusicSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new ActivityDatingSearchBinding((LinearLayout) rootView, cusActionBar, etSearch,
          magicIndicator, rlMusicSearch, tvSearch, viewPager);
    }
    // Example: if et_search is absent, the search stops right after cusActionBar, and the message
    // names et_search even when view_pager is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
