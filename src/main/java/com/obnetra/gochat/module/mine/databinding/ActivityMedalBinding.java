/*
 * Gives typed access to the action bar, background image, MagicIndicator tab strip and
 * RtlViewPager of the activity_medal layout. Callers use either inflate overload or call bind on
 * an existing tree; bind returns only once all four views are found, so none of the public fields
 * is ever null.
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

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivMedalBg;

  @NonNull
  public final MagicIndicator miMedalScene;

  @NonNull
  public final RtlViewPager viewpager;

  private ActivityMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ImageView ivMedalBg,
      @NonNull MagicIndicator miMedalScene, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ivMedalBg = ivMedalBg;
    this.miMedalScene = miMedalScene;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then calls addView itself, so a true attachToParent
    // needs a non-null parent or a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order cusActionBar, iv_medal_bg, mi_medal_scene, viewpager; the first
    // null result breaks out here with id left at that view's id, so when two are absent only the
    // earlier one appears in the message.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_medal_bg;
      ImageView ivMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalBg == null) {
        break missingId;
      }

      id = R.id.mi_medal_scene;
      MagicIndicator miMedalScene = ViewBindings.findChildViewById(rootView, id);
      if (miMedalScene == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new ActivityMedalBinding((ConstraintLayout) rootView, cusActionBar, ivMedalBg,
          miMedalScene, viewpager);
    }
    // getResourceName turns the int id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
