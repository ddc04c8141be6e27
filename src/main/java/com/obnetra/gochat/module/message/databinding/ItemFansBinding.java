/*
 * Binds the fans row, whose root is a UserItemView containing a follow label. The holder exposes
 * the root twice, as getRoot and as userItem, plus the follow label found by id. Creation goes
 * through inflate, which may attach the view to a parent, and then bind.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.user.UserItemView;

public final class ItemFansBinding implements ViewBinding {
  @NonNull
  private final UserItemView rootView;

  @NonNull
  public final TextView tvFollow;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final UserItemView userItem;

  private ItemFansBinding(@NonNull UserItemView rootView, @NonNull TextView tvFollow,
      @NonNull UserItemView userItem) {
    this.rootView = rootView;
    this.tvFollow = tvFollow;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public UserItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Only tv_follow is looked up. Its search runs over the root's children, so it must be
      // nested inside the UserItemView.
      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing tv_follow is reported before a wrong root
      // type would raise ClassCastException.
      UserItemView view = (UserItemView) rootView;
      return new ItemFansBinding(view, tvFollow, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
