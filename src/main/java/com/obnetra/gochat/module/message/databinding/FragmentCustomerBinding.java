/*
 * Binds the fragment_customer layout: a LinearLayout root holding a QMUIRoundButton, a
 * ConstraintLayout, a SwitchCompat, a SmartRefreshLayout with a CustomRefreshHeader, and a
 * RecyclerView. inflate turns the layout into views and hands the root to bind. bind resolves the
 * six children by id in field order and only then calls the private constructor, so a binding
 * exists only when every reference is set. When a child is absent, bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.refresh.CustomRefreshHeader;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btCustomerBack;

  @NonNull
  public final ConstraintLayout clHideEntry;

  @NonNull
  public final CustomRefreshHeader classicsHeader;

  /**
   * Uses the id name rv_conversations, as the conversation screen's list does. Lookups are
   * confined to this binding's own root, so the shared name does not mix up the two views.
   */
  @NonNull
  public final RecyclerView rvConversations;

  @NonNull
  public final SwitchCompat scCustomerHideEntry;

  @NonNull
  public final SmartRefreshLayout srlList;

  /**
   * Private, so bind is the only caller, after it has checked that each argument is non-null.
   */
  private FragmentCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btCustomerBack, @NonNull ConstraintLayout clHideEntry,
      @NonNull CustomRefreshHeader classicsHeader, @NonNull RecyclerView rvConversations,
      @NonNull SwitchCompat scCustomerHideEntry, @NonNull SmartRefreshLayout srlList) {
    this.rootView = rootView;
    this.btCustomerBack = btCustomerBack;
    this.clHideEntry = clHideEntry;
    this.classicsHeader = classicsHeader;
    this.rvConversations = rvConversations;
    this.scCustomerHideEntry = scCustomerHideEntry;
    this.srlList = srlList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached, and its layout
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done next, by hand, so that bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookup order follows the fields, so if both bt_customer_back and srl_list are missing, the
    // message names bt_customer_back.
    missingId: {
      id = R.id.bt_customer_back;
      QMUIRoundButton btCustomerBack = ViewBindings.findChildViewById(rootView, id);
      if (btCustomerBack == null) {
        break missingId;
      }

      id = R.id.cl_hide_entry;
      ConstraintLayout clHideEntry = ViewBindings.findChildViewById(rootView, id);
      if (clHideEntry == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      CustomRefreshHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.rv_conversations;
      RecyclerView rvConversations = ViewBindings.findChildViewById(rootView, id);
      if (rvConversations == null) {
        break missingId;
      }

      id = R.id.sc_customer_hide_entry;
      SwitchCompat scCustomerHideEntry = ViewBindings.findChildViewById(rootView, id);
      if (scCustomerHideEntry == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SmartRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentCustomerBinding((LinearLayout) rootView, btCustomerBack, clHideEntry,
          classicsHeader, rvConversations, scCustomerHideEntry, srlList);
    }
    // Runs only after a break, because success returns from inside the block. getResourceName
    // gives the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
