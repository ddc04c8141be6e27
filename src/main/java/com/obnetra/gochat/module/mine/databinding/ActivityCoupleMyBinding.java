/*
 * Binds the couple screen's layout, which has a LinearLayout root, to typed fields: an action bar,
 * a SmartRefreshLayout, a NestedScrollView, a couple card, an intimacy list, their containers, and
 * the empty-state views. inflate expands the layout, adds it to the parent if asked, and passes
 * the root to bind. bind checks the ten required children in a fixed order and leaves the labeled
 * block at the first one that is null, throwing NullPointerException with that ID's resource name.
 * Only when all ten are found does it build the binding through the private constructor, so every
 * public field is non-null.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.UserCoupleCardView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCoupleMyBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final CardView cvIntimacyEmpty;

  @NonNull
  public final LinearLayout llIntimacyContainer;

  @NonNull
  public final LinearLayout llMyCoupleContainer;

  @NonNull
  public final NestedScrollView nsvCoupleMy;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMyIntimacy;

  @NonNull
  public final TextView tvMyCpEmpty;

  @NonNull
  public final TextView tvMyIntimacyEmpty;

  @NonNull
  public final UserCoupleCardView uccvMyCp;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private ActivityCoupleMyBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull CardView cvIntimacyEmpty,
      @NonNull LinearLayout llIntimacyContainer, @NonNull LinearLayout llMyCoupleContainer,
      @NonNull NestedScrollView nsvCoupleMy, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvMyIntimacy, @NonNull TextView tvMyCpEmpty,
      @NonNull TextView tvMyIntimacyEmpty, @NonNull UserCoupleCardView uccvMyCp) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.cvIntimacyEmpty = cvIntimacyEmpty;
    this.llIntimacyContainer = llIntimacyContainer;
    this.llMyCoupleContainer = llMyCoupleContainer;
    this.nsvCoupleMy = nsvCoupleMy;
    this.refresh = refresh;
    this.rvMyIntimacy = rvMyIntimacy;
    this.tvMyCpEmpty = tvMyCpEmpty;
    this.tvMyIntimacyEmpty = tvMyIntimacyEmpty;
    this.uccvMyCp = uccvMyCp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupleMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoupleMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. If attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.activity_couple_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupleMyBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing ID is reported.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.cv_intimacy_empty;
      CardView cvIntimacyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cvIntimacyEmpty == null) {
        break missingId;
      }

      id = R.id.ll_intimacy_container;
      LinearLayout llIntimacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIntimacyContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_couple_container;
      LinearLayout llMyCoupleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyCoupleContainer == null) {
        break missingId;
      }

      id = R.id.nsv_couple_my;
      NestedScrollView nsvCoupleMy = ViewBindings.findChildViewById(rootView, id);
      if (nsvCoupleMy == null) {
        break missingId;
      }

      id = R.id.refresh;
      // findChildViewById is generic, so a view with this ID but of another class fails with
      // ClassCastException at this assignment rather than at the null check.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_my_intimacy;
      RecyclerView rvMyIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (rvMyIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_my_cp_empty;
      TextView tvMyCpEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCpEmpty == null) {
        break missingId;
      }

      id = R.id.tv_my_intimacy_empty;
      TextView tvMyIntimacyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIntimacyEmpty == null) {
        break missingId;
      }

      id = R.id.uccv_my_cp;
      UserCoupleCardView uccvMyCp = ViewBindings.findChildViewById(rootView, id);
      if (uccvMyCp == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCoupleMyBinding((LinearLayout) rootView, cusActionBar, cvIntimacyEmpty,
          llIntimacyContainer, llMyCoupleContainer, nsvCoupleMy, refresh, rvMyIntimacy, tvMyCpEmpty,
          tvMyIntimacyEmpty, uccvMyCp);
    }
    // If refresh were the first missing view, id would hold R.id.refresh here, and the message
    // would end with a name in the form package:id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
