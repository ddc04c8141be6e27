/*
 * Holds references to the fragment_family_manager layout: an action bar and seven TextItemView
 * rows under a LinearLayout root. Both inflate overloads create the view tree and pass it to bind.
 * bind resolves each row by id and fails on the first one absent, so a returned instance never has
 * a null field. Callers keep the instance and read the public fields directly; getRoot supplies
 * the view to display.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.valtador.hlah.module.family.R;

public final class FragmentFamilyManagerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the layout's root element.
   */
  private final LinearLayout rootView;

  public final CusActionBar cusActionBar;

  public final TextItemView tivFamilyApplyCondition;

  public final TextItemView tivFamilyApplyEdit;

  public final TextItemView tivFamilyData;

  public final TextItemView tivFamilyDissolve;

  public final TextItemView tivFamilyQuit;

  public final TextItemView tivFamilyReport;

  public final TextItemView tivFamilyTransfer;

  private FragmentFamilyManagerBinding(LinearLayout rootView, CusActionBar cusActionBar,
      TextItemView tivFamilyApplyCondition, TextItemView tivFamilyApplyEdit,
      TextItemView tivFamilyData, TextItemView tivFamilyDissolve, TextItemView tivFamilyQuit,
      TextItemView tivFamilyReport, TextItemView tivFamilyTransfer) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.tivFamilyApplyCondition = tivFamilyApplyCondition;
    this.tivFamilyApplyEdit = tivFamilyApplyEdit;
    this.tivFamilyData = tivFamilyData;
    this.tivFamilyDissolve = tivFamilyDissolve;
    this.tivFamilyQuit = tivFamilyQuit;
    this.tivFamilyReport = tivFamilyReport;
    this.tivFamilyTransfer = tivFamilyTransfer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFamilyManagerBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  public static FragmentFamilyManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; attaching happens in the next step so that bind always receives
    // the layout's own root view, never the parent.
    View root = inflater.inflate(R.layout.fragment_family_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFamilyManagerBinding bind(View rootView) {
    int id;
    // id is updated before every lookup so that, on a break, it names exactly the view that
    // failed; the order below fixes which missing id is reported first.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      // Resource ids use underscores while fields use camel case, so tiv_family_apply_condition
      // fills tivFamilyApplyCondition.
      id = R.id.tiv_family_apply_condition;
      TextItemView tivFamilyApplyCondition = ViewBindings.findChildViewById(rootView, id);
      if (tivFamilyApplyCondition == null) {
        break missingId;
      }

      id = R.id.tiv_family_apply_edit;
      TextItemView tivFamilyApplyEdit = ViewBindings.findChildViewById(rootView, id);
      if (tivFamilyApplyEdit == null) {
        break missingId;
      }

      id = R.id.tiv_family_data;
      TextItemView tivFamilyData = ViewBindings.findChildViewById(rootView, id);
      if (tivFamilyData == null) {
        break missingId;
      }

      id = R.id.tiv_family_dissolve;
      TextItemView tivFamilyDissolve = ViewBindings.findChildViewById(rootView, id);
      if (tivFamilyDissolve == null) {
        break missingId;
      }

      id = R.id.tiv_family_quit;
      TextItemView tivFamilyQuit = ViewBindings.findChildViewById(rootView, id);
      if (tivFamilyQuit == null) {
        break missingId;
      }

      id = R.id.tiv_family_report;
      TextItemView tivFamilyReport = ViewBindings.findChildViewById(rootView, id);
      if (tivFamilyReport == null) {
        break missingId;
      }

      id = R.id.tiv_family_transfer;
      TextItemView tivFamilyTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tivFamilyTransfer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast expects the root to be a
      // LinearLayout.
      return new FragmentFamilyManagerBinding((LinearLayout) rootView, cusActionBar,
          tivFamilyApplyCondition, tivFamilyApplyEdit, tivFamilyData, tivFamilyDissolve,
          tivFamilyQuit, tivFamilyReport, tivFamilyTransfer);
    }
    // Turns the failing numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
