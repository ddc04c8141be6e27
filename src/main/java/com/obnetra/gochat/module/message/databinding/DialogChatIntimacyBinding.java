/*
 * Gives typed access to the intimacy dialog layout: a FrameLayout root with seven child views.
 * inflate inflates the layout and hands the root to bind. bind finds each child by id and builds
 * the instance only when all seven are present. Otherwise it throws, naming the first id it could
 * not find.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.view.IntimacyExpView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Holds only final references. It keeps no state beyond the view tree it was bound to, and all
 * views are fixed at construction.
 */
public final class DialogChatIntimacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IntimacyExpView iev;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIntimacyStatus;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatarMe;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatarOther;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvIntimacyDetail;

  private DialogChatIntimacyBinding(@NonNull FrameLayout rootView, @NonNull IntimacyExpView iev,
      @NonNull ImageView ivClose, @NonNull ImageView ivIntimacyStatus,
      @NonNull QMUIRadiusImageView2 qivAvatarMe, @NonNull QMUIRadiusImageView2 qivAvatarOther,
      @NonNull TextView tvIntimacy, @NonNull TextView tvIntimacyDetail) {
    this.rootView = rootView;
    this.iev = iev;
    this.ivClose = ivClose;
    this.ivIntimacyStatus = ivIntimacyStatus;
    this.qivAvatarMe = qivAvatarMe;
    this.qivAvatarOther = qivAvatarOther;
    this.tvIntimacy = tvIntimacy;
    this.tvIntimacyDetail = tvIntimacyDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to build layout params from, so the root's own
    // layout_ attributes are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the inflater returns the layout root itself. When
    // attaching is requested, the root is added to the parent on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_chat_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned object refers to the same views that are
    // now in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogChatIntimacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks here with id set to the id that was looked up last. That is how the
    // code after the block knows which view was missing.
    missingId: {
      // Lookups run in declaration order, starting with iev. If iev and iv_close are both absent,
      // only iev is reported.
      id = R.id.iev;
      IntimacyExpView iev = ViewBindings.findChildViewById(rootView, id);
      if (iev == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_intimacy_status;
      ImageView ivIntimacyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyStatus == null) {
        break missingId;
      }

      id = R.id.qiv_avatar_me;
      QMUIRadiusImageView2 qivAvatarMe = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatarMe == null) {
        break missingId;
      }

      id = R.id.qiv_avatar_other;
      QMUIRadiusImageView2 qivAvatarOther = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatarOther == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_detail;
      TextView tvIntimacyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyDetail == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a FrameLayout, or this
      // cast throws.
      return new DialogChatIntimacyBinding((FrameLayout) rootView, iev, ivClose, ivIntimacyStatus,
          qivAvatarMe, qivAvatarOther, tvIntimacy, tvIntimacyDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException whose message is the prefix followed by the
    // resource name, for example the entry for iv_intimacy_status if that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
