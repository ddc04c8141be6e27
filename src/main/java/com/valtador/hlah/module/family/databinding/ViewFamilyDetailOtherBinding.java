/*
 * Binds the view_family_detail_other layout to typed fields for nine child views. These are four
 * LinearLayout rows, four TextViews and one RecyclerView. The static inflate() overloads build the
 * view tree and delegate to bind(), which resolves every child by id inside the given root. bind()
 * then returns an immutable holder, and callers read its public fields or getRoot(). Binding
 * succeeds only if all nine ids are present and the layout root is a ConstraintLayout.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.family.R;

/**
 * The holder keeps references only; it does not set text, adapters or listeners on any view.
 */
public final class ViewFamilyDetailOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDayPrestige;

  @NonNull
  public final LinearLayout llExpContainer;

  @NonNull
  public final LinearLayout llTotalPrestige;

  @NonNull
  public final LinearLayout llWeeklyPrestige;

  /**
   * The RecyclerView is bound as found; any adapter or layout manager has to be supplied by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvOnlineMember;

  @NonNull
  public final TextView tvDayPrestige;

  @NonNull
  public final TextView tvOnlineTitle;

  @NonNull
  public final TextView tvTotalPrestige;

  @NonNull
  public final TextView tvWeeklyPrestige;

  /**
   * Private constructor: instances exist only after bind() has confirmed all nine views are
   * non-null.
   */
  private ViewFamilyDetailOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDayPrestige, @NonNull LinearLayout llExpContainer,
      @NonNull LinearLayout llTotalPrestige, @NonNull LinearLayout llWeeklyPrestige,
      @NonNull RecyclerView rvOnlineMember, @NonNull TextView tvDayPrestige,
      @NonNull TextView tvOnlineTitle, @NonNull TextView tvTotalPrestige,
      @NonNull TextView tvWeeklyPrestige) {
    this.rootView = rootView;
    this.llDayPrestige = llDayPrestige;
    this.llExpContainer = llExpContainer;
    this.llTotalPrestige = llTotalPrestige;
    this.llWeeklyPrestige = llWeeklyPrestige;
    this.rvOnlineMember = rvOnlineMember;
    this.tvDayPrestige = tvDayPrestige;
    this.tvOnlineTitle = tvOnlineTitle;
    this.tvTotalPrestige = tvTotalPrestige;
    this.tvWeeklyPrestige = tvWeeklyPrestige;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyDetailOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is given, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyDetailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root, which bind() needs.
    // When attachToParent is true the root is added by addView afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_family_detail_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyDetailOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are checked in a fixed order. id always holds the id of the view just looked up, so
    // the first lookup that returns null breaks out with id naming that view.
    missingId: {
      id = R.id.ll_day_prestige;
      LinearLayout llDayPrestige = ViewBindings.findChildViewById(rootView, id);
      if (llDayPrestige == null) {
        break missingId;
      }

      id = R.id.ll_exp_container;
      LinearLayout llExpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpContainer == null) {
        break missingId;
      }

      id = R.id.ll_total_prestige;
      LinearLayout llTotalPrestige = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrestige == null) {
        break missingId;
      }

      id = R.id.ll_weekly_prestige;
      LinearLayout llWeeklyPrestige = ViewBindings.findChildViewById(rootView, id);
      if (llWeeklyPrestige == null) {
        break missingId;
      }

      // Lookups search inside rootView only, so a view with this id elsewhere in the window does
      // not satisfy the check.
      id = R.id.rv_online_member;
      RecyclerView rvOnlineMember = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineMember == null) {
        break missingId;
      }

      id = R.id.tv_day_prestige;
      TextView tvDayPrestige = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPrestige == null) {
        break missingId;
      }

      id = R.id.tv_online_title;
      TextView tvOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_prestige;
      TextView tvTotalPrestige = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrestige == null) {
        break missingId;
      }

      id = R.id.tv_weekly_prestige;
      TextView tvWeeklyPrestige = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrestige == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast fails with ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ViewFamilyDetailOtherBinding((ConstraintLayout) rootView, llDayPrestige,
          llExpContainer, llTotalPrestige, llWeeklyPrestige, rvOnlineMember, tvDayPrestige,
          tvOnlineTitle, tvTotalPrestige, tvWeeklyPrestige);
    }
    // Turns the failing numeric id into its resource name so the exception message names the view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
