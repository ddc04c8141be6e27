/*
 * Binds the dialog_voice_chat_quit_change_owner layout, whose root is a LinearLayout, to a
 * RecyclerView rvWheat and two TextViews, tvCancel and tvConfirm. Callers use inflate, which
 * inflates the layout and passes it to bind, or call bind on a tree they already hold. bind finds
 * each child in the order rv_wheat, tv_cancel, tv_confirm and builds the binding only when all
 * three exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class DialogVoiceChatQuitChangeOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWheat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogVoiceChatQuitChangeOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWheat, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvWheat = rvWheat;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceChatQuitChangeOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceChatQuitChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. When attachToParent is true, the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_voice_chat_quit_change_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failing bind leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogVoiceChatQuitChangeOwnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // If rv_wheat and tv_confirm are both absent, the break here leaves id as R.id.rv_wheat, and
      // the message names rv_wheat.
      id = R.id.rv_wheat;
      RecyclerView rvWheat = ViewBindings.findChildViewById(rootView, id);
      if (rvWheat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if the root is another type, even when
      // all children were found.
      return new DialogVoiceChatQuitChangeOwnerBinding((LinearLayout) rootView, rvWheat, tvCancel,
          tvConfirm);
    }
    // Runs only after a break, turning the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
