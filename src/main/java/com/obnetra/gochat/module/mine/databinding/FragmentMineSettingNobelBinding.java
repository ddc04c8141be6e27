/*
 * Keeps typed references to the views of the fragment_mine_setting_nobel layout so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind, which
 * finds each required child by id and builds the instance through the private constructor. bind
 * can also be called on a hierarchy that is already inflated. Every reference is final and set
 * once, and a missing child makes bind throw instead of returning a partial object.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMineSettingNobelBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind casts the incoming view to
   * LinearLayout, so binding a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final TextItemView mineTivHideRank;

  @NonNull
  public final TextItemView mineTivHideVisit;

  @NonNull
  public final TextItemView mineTivTrack;

  @NonNull
  public final TextView mineTvNobelOpen;

  @NonNull
  public final View viewDividerLine;

  @NonNull
  public final View viewDividerLine2;

  @NonNull
  public final View viewDividerLine3;

  private FragmentMineSettingNobelBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull TextItemView mineTivHideRank,
      @NonNull TextItemView mineTivHideVisit, @NonNull TextItemView mineTivTrack,
      @NonNull TextView mineTvNobelOpen, @NonNull View viewDividerLine,
      @NonNull View viewDividerLine2, @NonNull View viewDividerLine3) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.mineTivHideRank = mineTivHideRank;
    this.mineTivHideVisit = mineTivHideVisit;
    this.mineTivTrack = mineTivTrack;
    this.mineTvNobelOpen = mineTvNobelOpen;
    this.viewDividerLine = viewDividerLine;
    this.viewDividerLine2 = viewDividerLine2;
    this.viewDividerLine3 = viewDividerLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingNobelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingNobelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, while
    // the parent still supplies layout params; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mine_setting_nobel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingNobelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so a break leaves id at the first view not found;
    // if cusActionBar and mine_tiv_hide_rank resolve but mine_tiv_hide_visit does not, the error
    // names mine_tiv_hide_visit and the later ids are never checked.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.mine_tiv_hide_rank;
      TextItemView mineTivHideRank = ViewBindings.findChildViewById(rootView, id);
      if (mineTivHideRank == null) {
        break missingId;
      }

      id = R.id.mine_tiv_hide_visit;
      TextItemView mineTivHideVisit = ViewBindings.findChildViewById(rootView, id);
      if (mineTivHideVisit == null) {
        break missingId;
      }

      id = R.id.mine_tiv_track;
      TextItemView mineTivTrack = ViewBindings.findChildViewById(rootView, id);
      if (mineTivTrack == null) {
        break missingId;
      }

      id = R.id.mine_tv_nobel_open;
      TextView mineTvNobelOpen = ViewBindings.findChildViewById(rootView, id);
      if (mineTvNobelOpen == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      id = R.id.view_divider_line2;
      View viewDividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine2 == null) {
        break missingId;
      }

      id = R.id.view_divider_line3;
      View viewDividerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine3 == null) {
        break missingId;
      }

      return new FragmentMineSettingNobelBinding((LinearLayout) rootView, cusActionBar,
          mineTivHideRank, mineTivHideVisit, mineTivTrack, mineTvNobelOpen, viewDividerLine,
          viewDividerLine2, viewDividerLine3);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
