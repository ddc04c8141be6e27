/*
 * Binds item_message_input_more: a LinearLayout root with a required image view under iv_more and
 * a required text view under tv_more. The inflate overloads load the layout and pass its root to
 * bind. bind finds both children and builds the binding. If either is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

/**
 * @noinspection ALL
 */
public final class ItemMessageInputMoreBinding implements ViewBinding {
  /**
   * The only handle on the root; unlike the other bindings here, no extra public field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMore;

  private ItemMessageInputMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageInputMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageInputMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the item root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_message_input_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageInputMoreBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found. A root that is not a
      // LinearLayout then fails with ClassCastException, not with the missing-id message.
      return new ItemMessageInputMoreBinding((LinearLayout) rootView, ivMore, tvMore);
    }
    // If iv_more is missing, tv_more is never looked up, so the message names iv_more alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
