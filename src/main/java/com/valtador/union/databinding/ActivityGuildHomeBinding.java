/*
 * Binds the activity_guild_home layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up seven required children by id and creates the holder only
 * when every one of them is found. If a child is missing, bind stops at the first gap and throws
 * with that id's resource name. A caller therefore gets either a binding whose fields are all
 * non-null, or no binding at all.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.valtador.union.R;

public final class ActivityGuildHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final FrameLayout fltContent;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView qivAvatar;

  @NonNull
  public final TextView tvGuidOwnerId;

  @NonNull
  public final TextView tvGuildName;

  @NonNull
  public final TextView tvGuildOwner;

  /**
   * The constructor is private, so only bind can create an instance. bind calls it only after all
   * seven lookups succeed, which is what keeps the NonNull fields true.
   */
  private ActivityGuildHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CusActionBar cusActionBar, @NonNull FrameLayout fltContent,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView qivAvatar,
      @NonNull TextView tvGuidOwnerId, @NonNull TextView tvGuildName,
      @NonNull TextView tvGuildOwner) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.fltContent = fltContent;
    this.ivEdit = ivEdit;
    this.qivAvatar = qivAvatar;
    this.tvGuidOwnerId = tvGuidOwnerId;
    this.tvGuildName = tvGuildName;
    this.tvGuildOwner = tvGuildOwner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params. Attaching
    // happens separately on the next lines, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guild_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the child that
    // failed. For example, if the first five children are found but tvGuildName is absent, id
    // holds R.id.tvGuildName and the message ends with that resource's name.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.fltContent;
      FrameLayout fltContent = ViewBindings.findChildViewById(rootView, id);
      if (fltContent == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.qivAvatar;
      AppCompatImageView qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tvGuidOwnerId;
      TextView tvGuidOwnerId = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidOwnerId == null) {
        break missingId;
      }

      id = R.id.tvGuildName;
      TextView tvGuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildName == null) {
        break missingId;
      }

      id = R.id.tvGuildOwner;
      TextView tvGuildOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildOwner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, even when all
      // children were found.
      return new ActivityGuildHomeBinding((LinearLayoutCompat) rootView, cusActionBar, fltContent,
          ivEdit, qivAvatar, tvGuidOwnerId, tvGuildName, tvGuildOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
