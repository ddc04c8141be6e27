/*
 * Holds typed references to the views of the dialog_family_online_member layout, so callers reach
 * ivClose, rvFamilyOnline and tvTotalMember without their own id lookups. Both inflate overloads
 * build the view tree and hand its root to bind, which finds each required child and fails fast if
 * one is absent. bind can also be called directly on a tree inflated elsewhere. Once built, the
 * instance only keeps the references it was given.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.family.R;

public final class DialogFamilyOnlineMemberBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFamilyOnline;

  @NonNull
  public final TextView tvTotalMember;

  private DialogFamilyOnlineMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvFamilyOnline,
      @NonNull TextView tvTotalMember) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvFamilyOnline = rvFamilyOnline;
    this.tvTotalMember = tvTotalMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyOnlineMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the
    // inflater from attaching; attaching is done below instead.
    View root = inflater.inflate(R.layout.dialog_family_online_member, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyOnlineMemberBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_family_online;
      RecyclerView rvFamilyOnline = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyOnline == null) {
        break missingId;
      }

      id = R.id.tv_total_member;
      TextView tvTotalMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMember == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new DialogFamilyOnlineMemberBinding((ConstraintLayout) rootView, ivClose,
          rvFamilyOnline, tvTotalMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
