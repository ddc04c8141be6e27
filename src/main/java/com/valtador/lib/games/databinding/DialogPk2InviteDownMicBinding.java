/*
 * Binds the dialog_pk2_invite_down_mic layout, exposing two FrameLayout children and a
 * RelativeLayout child of a RelativeLayout root. Both inflate overloads end in bind, which
 * resolves the three children by id in a fixed order and either returns a complete binding or
 * throws NullPointerException naming the first id it could not find.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.games.R;

public final class DialogPk2InviteDownMicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flUpWheatAccept;

  @NonNull
  public final FrameLayout flUpWheatRefuse;

  @NonNull
  public final RelativeLayout rlUpWheat;

  /**
   * Only bind calls this, once each child has been found, so no field is ever null.
   */
  private DialogPk2InviteDownMicBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flUpWheatAccept, @NonNull FrameLayout flUpWheatRefuse,
      @NonNull RelativeLayout rlUpWheat) {
    this.rootView = rootView;
    this.flUpWheatAccept = flUpWheatAccept;
    this.flUpWheatRefuse = flUpWheatRefuse;
    this.rlUpWheat = rlUpWheat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPk2InviteDownMicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPk2InviteDownMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, and the root is added explicitly afterwards, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_pk2_invite_down_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPk2InviteDownMicBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break; after a failed lookup it is
    // the id reported.
    int id;
    missingId: {
      id = R.id.fl_up_wheat_accept;
      FrameLayout flUpWheatAccept = ViewBindings.findChildViewById(rootView, id);
      if (flUpWheatAccept == null) {
        break missingId;
      }

      id = R.id.fl_up_wheat_refuse;
      FrameLayout flUpWheatRefuse = ViewBindings.findChildViewById(rootView, id);
      if (flUpWheatRefuse == null) {
        break missingId;
      }

      id = R.id.rl_up_wheat;
      RelativeLayout rlUpWheat = ViewBindings.findChildViewById(rootView, id);
      if (rlUpWheat == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new DialogPk2InviteDownMicBinding((RelativeLayout) rootView, flUpWheatAccept,
          flUpWheatRefuse, rlUpWheat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
