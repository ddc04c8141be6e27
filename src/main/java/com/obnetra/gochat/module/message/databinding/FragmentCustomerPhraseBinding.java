/*
 * Gives typed access to a RecyclerView and a plain View in the fragment_customer_phrase layout.
 * Construction goes through bind only: inflate creates the tree, and bind resolves both ids in
 * order. bind then returns a binding or throws a NullPointerException naming the first id it could
 * not find.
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

/**
 * Typed handles to the views in the fragment_customer_phrase layout.
 */
public final class FragmentCustomerPhraseBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhrase;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDismiss;

  private FragmentCustomerPhraseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPhrase, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.rvPhrase = rvPhrase;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is this layout's root. The parent, if
    // any, still provides layout params. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerPhraseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; breaking out leaves it on the view that was null.
    missingId: {
      id = R.id.rvPhrase;
      RecyclerView rvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (rvPhrase == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new FragmentCustomerPhraseBinding((ConstraintLayout) rootView, rvPhrase, viewDismiss);
    }
    // Builds the error text from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
