/*
 * Binds the dialog_forward_room_act layout, a ConstraintLayout root holding a LivePreviewCardView
 * and three TextViews, to typed fields. Both inflate overloads load the layout detached and hand
 * its root to bind. The required ids are therefore checked in one place, whether the caller
 * inflates the layout or binds a view it already has. bind resolves each child in turn and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.view.LivePreviewCardView;
import com.obnetra.gochat.module.message.R;

public final class DialogForwardRoomActBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type. A layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LivePreviewCardView lpcvLiveAct;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private DialogForwardRoomActBinding(@NonNull ConstraintLayout rootView,
      @NonNull LivePreviewCardView lpcvLiveAct, @NonNull TextView tvCancel,
      @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lpcvLiveAct = lpcvLiveAct;
    this.tvCancel = tvCancel;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardRoomActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardRoomActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent without adding the view. The addView below does the attaching, so a true flag with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_forward_room_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardRoomActBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.lpcv_live_act;
      LivePreviewCardView lpcvLiveAct = ViewBindings.findChildViewById(rootView, id);
      if (lpcvLiveAct == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogForwardRoomActBinding((ConstraintLayout) rootView, lpcvLiveAct, tvCancel,
          tvShare, tvTitle);
    }
    // id still holds the lookup that failed, so with tv_share absent the message ends in the
    // resource name for id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
