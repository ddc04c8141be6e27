/*
 * Wraps the views of the fragment_prop_store_user layout so callers reach them as typed fields
 * instead of repeated ID lookups. Both inflate overloads end in bind, which finds the avatar,
 * account ID view, empty view, indicator and pager by ID and passes them to the private
 * constructor. An instance therefore exists only when all five views were found under a
 * ConstraintLayout root. The fields are final, so a binding always points at the same view tree it
 * was built from.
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

import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPropStoreUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAvatarView cavAvatar;

  @NonNull
  public final CusPrettyIDView cpvAccountId;

  @NonNull
  public final View emptyView;

  @NonNull
  public final MagicIndicator miStoreUser;

  @NonNull
  public final RtlViewPager viewpager;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private FragmentPropStoreUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavAvatar, @NonNull CusPrettyIDView cpvAccountId,
      @NonNull View emptyView, @NonNull MagicIndicator miStoreUser,
      @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.cavAvatar = cavAvatar;
    this.cpvAccountId = cpvAccountId;
    this.emptyView = emptyView;
    this.miStoreUser = miStoreUser;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropStoreUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to be resolved against, so
    // the caller must set layout parameters itself when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropStoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false but still passes parent, so the root gets layout
    // parameters built for that parent. Attaching is done by hand below, which keeps the inflated
    // root, not the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.fragment_prop_store_user, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropStoreUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its search, so breaking out of this block leaves id holding the
    // first view that was not found. Later lookups are skipped, so the error names only that first
    // view.
    missingId: {
      id = R.id.cav_avatar;
      CusAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      id = R.id.cpv_account_id;
      CusPrettyIDView cpvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (cpvAccountId == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.mi_store_user;
      MagicIndicator miStoreUser = ViewBindings.findChildViewById(rootView, id);
      if (miStoreUser == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new FragmentPropStoreUserBinding((ConstraintLayout) rootView, cavAvatar, cpvAccountId,
          emptyView, miStoreUser, viewpager);
    }
    // Turns the numeric ID into its full resource name. For example, if only empty_view is absent,
    // the exception message ends in a name of the form package:id/empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
