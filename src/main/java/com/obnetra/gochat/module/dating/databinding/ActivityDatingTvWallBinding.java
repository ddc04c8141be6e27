/*
 * Holds typed references to the views of the activity_dating_tv_wall layout: an action bar, a
 * MagicIndicator and an RtlViewPager under a LinearLayout root. bind resolves them by id in that
 * order and throws a NullPointerException naming the first id it cannot find. inflate only creates
 * the tree and hands it to bind.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDatingTvWallBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RtlViewPager viewPager;

  private ActivityDatingTvWallBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull MagicIndicator magicIndicator,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingTvWallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingTvWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the addView below does the attaching
    // rather than the inflater.
    View root = inflater.inflate(R.layout.activity_dating_tv_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingTvWallBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      // This layout uses the camelCase ids magicIndicator and viewPager, which are separate R.id
      // entries from magic_indicator and view_pager.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDatingTvWallBinding((LinearLayout) rootView, cusActionBar, magicIndicator,
          viewPager);
    }
    // Example: if magicIndicator is absent, id still holds R.id.magicIndicator, the message names
    // it, and viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
