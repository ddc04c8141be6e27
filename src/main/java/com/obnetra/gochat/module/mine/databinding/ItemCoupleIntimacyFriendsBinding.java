/*
 * Binds item_couple_intimacy_friends, a ConstraintLayout root that wraps a single
 * UserCoupleCardView, and exposes that card as uccvFriend. inflate creates the layout, optionally
 * adds it to the parent, and then calls bind. bind finds uccv_friend and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.UserCoupleCardView;
import com.obnetra.gochat.module.mine.R;

public final class ItemCoupleIntimacyFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserCoupleCardView uccvFriend;

  private ItemCoupleIntimacyFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserCoupleCardView uccvFriend) {
    this.rootView = rootView;
    this.uccvFriend = uccvFriend;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupleIntimacyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupleIntimacyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and addView does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_couple_intimacy_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupleIntimacyFriendsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.uccv_friend;
      // A view with this id that is not a UserCoupleCardView fails here with ClassCastException,
      // because of the typed assignment.
      UserCoupleCardView uccvFriend = ViewBindings.findChildViewById(rootView, id);
      if (uccvFriend == null) {
        break missingId;
      }

      return new ItemCoupleIntimacyFriendsBinding((ConstraintLayout) rootView, uccvFriend);
    }
    // uccv_friend is the only id checked, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
