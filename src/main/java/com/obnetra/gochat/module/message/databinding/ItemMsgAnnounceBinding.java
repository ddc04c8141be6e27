/*
 * Binds item_msg_announce: a LinearLayout root with a LinearLayout child under rl_action and two
 * required text views under tv_action_name and tv_title. The inflate overloads load the layout and
 * pass its root to bind. bind looks up the children in that order, reuses the root as rlRoot and
 * builds the binding. A missing child stops the lookup with a NullPointerException naming its id.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ItemMsgAnnounceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by the rl_action id, not the root; it has the same type as rlRoot but
   * is a different view.
   */
  @NonNull
  public final LinearLayout rlAction;

  /**
   * The root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgAnnounceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlAction,
      @NonNull LinearLayout rlRoot, @NonNull TextView tvActionName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlAction = rlAction;
    this.rlRoot = rlRoot;
    this.tvActionName = tvActionName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root; the parent, if given, only resolves layout
    // parameters. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgAnnounceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Order is rl_action, then tv_action_name, then tv_title. If rl_action is missing, neither
    // text view is looked up.
    missingId: {
      id = R.id.rl_action;
      LinearLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a wrong root type surfaces as ClassCastException
      // only after rl_action has been found.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMsgAnnounceBinding((LinearLayout) rootView, rlAction, rlRoot, tvActionName,
          tvTitle);
    }
    // Reports only the first view not found; for example, a layout lacking both text views yields
    // a message naming tv_action_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
