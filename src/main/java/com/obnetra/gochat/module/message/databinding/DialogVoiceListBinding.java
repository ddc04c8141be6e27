/*
 * Binds the dialog_voice_list layout, whose root is a CoordinatorLayout, to seven looked-up
 * children: four ImageViews, a RelativeLayout, a RecyclerView and a TextView. It also exposes the
 * root a second time as clRoot. inflate inflates the layout and passes it to bind, and bind can
 * also be called on an existing tree. bind takes clRoot straight from the root, then finds each
 * remaining child in turn. It builds the binding only when all are present and otherwise throws,
 * naming the first absent id.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class DialogVoiceListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, because bind takes it by casting the root rather than by a
   * lookup, so clRoot and getRoot() return one view.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as an ImageView, so the view found under v_create_voice_room must be an ImageView or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView vCreateVoiceRoom;

  private DialogVoiceListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clRoot, @NonNull ImageView ivCreate, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivTopBg, @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle, @NonNull ImageView vCreateVoiceRoom) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCreate = ivCreate;
    this.ivRefresh = ivRefresh;
    this.ivTopBg = ivTopBg;
    this.rlRoot = rlRoot;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vCreateVoiceRoom = vCreateVoiceRoom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the root's LayoutParams. Attaching is done in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout throws a
      // ClassCastException here, before any missing child can be reported. No id is set for
      // clRoot, so it is never the one named in the error.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      // From here, id is set before each lookup so that, after a break, it names the child that
      // was missing.
      id = R.id.iv_create;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // If rl_root and rv_list are both absent, the break here leaves id as R.id.rl_root, and
      // rv_list is never checked.
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_create_voice_room;
      ImageView vCreateVoiceRoom = ViewBindings.findChildViewById(rootView, id);
      if (vCreateVoiceRoom == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clRoot; both refer to the
      // same CoordinatorLayout.
      return new DialogVoiceListBinding((CoordinatorLayout) rootView, clRoot, ivCreate, ivRefresh,
          ivTopBg, rlRoot, rvList, tvTitle, vCreateVoiceRoom);
    }
    // Reached only through a break, so id always holds one of the looked-up ids, never clRoot's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
