/*
 * Binds the fragment_mine_setting_general layout to typed fields: an action bar, a LinearLayout
 * container and six TextItemViews under a LinearLayout root. Either inflate overload ends in bind.
 * bind looks up the eight views in a fixed order and calls the private constructor only if all are
 * found. Otherwise it throws, naming the first id it could not find.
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

public final class FragmentMineSettingGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final LinearLayout llCupidContainer;

  @NonNull
  public final TextItemView mineTivGeneralAutoPlayVideo;

  @NonNull
  public final TextItemView mineTivGeneralCupid;

  @NonNull
  public final TextItemView mineTivGeneralIncome;

  @NonNull
  public final TextItemView mineTivGeneralIntimacy;

  @NonNull
  public final TextItemView mineTivGeneralInvite;

  @NonNull
  public final TextItemView mineTivGeneralPersonalise;

  /**
   * Private: bind has already checked every argument for null.
   */
  private FragmentMineSettingGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull LinearLayout llCupidContainer,
      @NonNull TextItemView mineTivGeneralAutoPlayVideo,
      @NonNull TextItemView mineTivGeneralCupid, @NonNull TextItemView mineTivGeneralIncome,
      @NonNull TextItemView mineTivGeneralIntimacy, @NonNull TextItemView mineTivGeneralInvite,
      @NonNull TextItemView mineTivGeneralPersonalise) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.llCupidContainer = llCupidContainer;
    this.mineTivGeneralAutoPlayVideo = mineTivGeneralAutoPlayVideo;
    this.mineTivGeneralCupid = mineTivGeneralCupid;
    this.mineTivGeneralIncome = mineTivGeneralIncome;
    this.mineTivGeneralIntimacy = mineTivGeneralIntimacy;
    this.mineTivGeneralInvite = mineTivGeneralInvite;
    this.mineTivGeneralPersonalise = mineTivGeneralPersonalise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater; passing
    // true with a null parent would fail there.
    View root = inflater.inflate(R.layout.fragment_mine_setting_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingGeneralBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the failing view. For example, if the
    // layout lacks mine_tiv_general_income but has the views checked before it, the cupid
    // container and the first two items resolve, the income lookup returns null, and the message
    // names mine_tiv_general_income.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.ll_cupid_container;
      LinearLayout llCupidContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCupidContainer == null) {
        break missingId;
      }

      id = R.id.mine_tiv_general_auto_play_video;
      // The lookup casts to TextItemView, so a view with this id of another type throws
      // ClassCastException here rather than a missing-view error.
      TextItemView mineTivGeneralAutoPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (mineTivGeneralAutoPlayVideo == null) {
        break missingId;
      }

      id = R.id.mine_tiv_general_cupid;
      TextItemView mineTivGeneralCupid = ViewBindings.findChildViewById(rootView, id);
      if (mineTivGeneralCupid == null) {
        break missingId;
      }

      id = R.id.mine_tiv_general_income;
      TextItemView mineTivGeneralIncome = ViewBindings.findChildViewById(rootView, id);
      if (mineTivGeneralIncome == null) {
        break missingId;
      }

      id = R.id.mine_tiv_general_intimacy;
      TextItemView mineTivGeneralIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (mineTivGeneralIntimacy == null) {
        break missingId;
      }

      id = R.id.mine_tiv_general_invite;
      TextItemView mineTivGeneralInvite = ViewBindings.findChildViewById(rootView, id);
      if (mineTivGeneralInvite == null) {
        break missingId;
      }

      id = R.id.mine_tiv_general_personalise;
      TextItemView mineTivGeneralPersonalise = ViewBindings.findChildViewById(rootView, id);
      if (mineTivGeneralPersonalise == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentMineSettingGeneralBinding((LinearLayout) rootView, cusActionBar,
          llCupidContainer, mineTivGeneralAutoPlayVideo, mineTivGeneralCupid,
          mineTivGeneralIncome, mineTivGeneralIntimacy, mineTivGeneralInvite,
          mineTivGeneralPersonalise);
    }
    // The resource name, not the numeric id, goes into the message so the missing view can be told
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
