/*
 * Binds the views of the fragment_mine_setting_block layout to typed fields: a LinearLayout root
 * holding an action bar, a MagicIndicator and an RtlViewPager. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id and builds the instance through
 * the private constructor, so every field is non-null once an object exists.
 */
package com.obnetra.gochat.module.mine.databinding;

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
import com.obnetra.gochat.module.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMineSettingBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final MagicIndicator miSettingBlock;

  @NonNull
  public final RtlViewPager vpSettingBlock;

  private FragmentMineSettingBlockBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull MagicIndicator miSettingBlock,
      @NonNull RtlViewPager vpSettingBlock) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.miSettingBlock = miSettingBlock;
    this.vpSettingBlock = vpSettingBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no parent to
   * build layout params from.
   */
  @NonNull
  public static FragmentMineSettingBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params,
    // and the addView call below does the attaching; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_setting_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    // For example, if mi_setting_block is absent, the action bar is found, the indicator lookup
    // returns null, and the exception names mi_setting_block.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.mi_setting_block;
      MagicIndicator miSettingBlock = ViewBindings.findChildViewById(rootView, id);
      if (miSettingBlock == null) {
        break missingId;
      }

      id = R.id.vp_setting_block;
      RtlViewPager vpSettingBlock = ViewBindings.findChildViewById(rootView, id);
      if (vpSettingBlock == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentMineSettingBlockBinding((LinearLayout) rootView, cusActionBar,
          miSettingBlock, vpSettingBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
