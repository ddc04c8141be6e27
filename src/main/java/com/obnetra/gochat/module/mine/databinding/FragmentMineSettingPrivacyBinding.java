/*
 * Holds typed references to the action bar and the two TextItemView rows of the
 * fragment_mine_setting_privacy layout. Both inflate overloads inflate the layout and pass the
 * root to bind, which looks up the three children by id and builds the instance. A missing child
 * makes bind throw instead of returning a partial object.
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
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMineSettingPrivacyBinding implements ViewBinding {
  /**
   * Exposed by getRoot; bind casts the incoming view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final TextItemView mineTivHideCharm;

  @NonNull
  public final TextItemView mineTivHideGife;

  private FragmentMineSettingPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull TextItemView mineTivHideCharm,
      @NonNull TextItemView mineTivHideGife) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.mineTivHideCharm = mineTivHideCharm;
    this.mineTivHideGife = mineTivHideGife;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_mine_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress; if cusActionBar and mine_tiv_hide_charm resolve but
    // mine_tiv_hide_gife does not, the break leaves id at mine_tiv_hide_gife and the exception
    // names it.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.mine_tiv_hide_charm;
      TextItemView mineTivHideCharm = ViewBindings.findChildViewById(rootView, id);
      if (mineTivHideCharm == null) {
        break missingId;
      }

      id = R.id.mine_tiv_hide_gife;
      TextItemView mineTivHideGife = ViewBindings.findChildViewById(rootView, id);
      if (mineTivHideGife == null) {
        break missingId;
      }

      return new FragmentMineSettingPrivacyBinding((LinearLayout) rootView, cusActionBar,
          mineTivHideCharm, mineTivHideGife);
    }
    // getResourceName converts the remaining id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
