/*
 * Binds the activity_search_conversation_detail layout to typed fields: a search bar, a
 * SmartRefreshLayout and a RecyclerView. inflate builds the view tree and hands the root to bind.
 * bind finds the three views in a fixed order and either returns a complete binding or throws on
 * the first one it cannot find. The fields are final and public, set only through the private
 * constructor.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.obnetra.gochat.module.message.R;
import com.obnetra.lib.widget.CusActionSearchBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles to the views in the activity_search_conversation_detail layout.
 */
public final class ActivitySearchConversationDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionSearchBar cusActionSearchBar;

  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final RecyclerView mRvConversationDetail;

  private ActivitySearchConversationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CusActionSearchBar cusActionSearchBar, @NonNull SmartRefreshLayout mRefresh, @NonNull RecyclerView mRvConversationDetail) {
    this.rootView = rootView;
    this.cusActionSearchBar = cusActionSearchBar;
    this.mRefresh = mRefresh;
    this.mRvConversationDetail = mRvConversationDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with a null parent and attachToParent false; the root
   * is returned unattached.
   */
  @NonNull
  public static ActivitySearchConversationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchConversationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root itself. Attaching is done by
    // hand below, so the binding is always built from that root.
    View root = inflater.inflate(R.layout.activity_search_conversation_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchConversationDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id that failed.
    missingId: {
      id = R.id.cusActionSearchBar;
      CusActionSearchBar cusActionSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionSearchBar == null) {
        break missingId;
      }

      // Example: if the search bar is found but this lookup returns null, id holds R.id.mRefresh.
      // The exception then names mRefresh, and mRvConversationDetail is never searched.
      id = R.id.mRefresh;
      SmartRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.mRvConversationDetail;
      RecyclerView mRvConversationDetail = ViewBindings.findChildViewById(rootView, id);
      if (mRvConversationDetail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySearchConversationDetailBinding((ConstraintLayout) rootView, cusActionSearchBar, mRefresh, mRvConversationDetail);
    }
    // Converts the failing id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
