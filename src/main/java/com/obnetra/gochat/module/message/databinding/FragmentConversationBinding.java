/*
 * Binds the fragment_conversation layout: a LinearLayout root with an included notification switch
 * and a RecyclerView of conversations. bind first looks up the include as a plain View and wraps
 * it in its own binding, then finds the RecyclerView. If either id is missing, bind throws a
 * NullPointerException naming it, and no binding is created.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout rather than a view, built in bind from the view found
   * under ln_notify.
   */
  @NonNull
  public final LayoutNotificationSwitchConversationBinding lnNotify;

  @NonNull
  public final RecyclerView rvConversations;

  private FragmentConversationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNotificationSwitchConversationBinding lnNotify,
      @NonNull RecyclerView rvConversations) {
    this.rootView = rootView;
    this.lnNotify = lnNotify;
    this.rvConversations = rvConversations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps the returned view the layout root,
    // which bind needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ln_notify;
      View lnNotify = ViewBindings.findChildViewById(rootView, id);
      if (lnNotify == null) {
        break missingId;
      }
      // The include is wrapped before rv_conversations is looked up, so this nested bind runs even
      // when the RecyclerView later turns out to be missing.
      LayoutNotificationSwitchConversationBinding binding_lnNotify = LayoutNotificationSwitchConversationBinding.bind(lnNotify);

      id = R.id.rv_conversations;
      RecyclerView rvConversations = ViewBindings.findChildViewById(rootView, id);
      if (rvConversations == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentConversationBinding((LinearLayout) rootView, binding_lnNotify,
          rvConversations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
