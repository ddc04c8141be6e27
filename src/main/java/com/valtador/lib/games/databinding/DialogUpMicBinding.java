/*
 * Gives typed access to the root RelativeLayout of the dialog_up_mic layout and to its three
 * required child views. A caller can inflate the layout through inflate, which passes the new root
 * to bind, or can pass an already inflated root straight to bind. bind looks up each child id in
 * turn. It either returns a binding holding all of them or throws an exception naming the first id
 * it could not find.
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

public final class DialogUpMicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flUpWheatAccept;

  @NonNull
  public final FrameLayout flUpWheatRefuse;

  @NonNull
  public final RelativeLayout rlUpWheat;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private DialogUpMicBinding(@NonNull RelativeLayout rootView,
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
  public static DialogUpMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters; when
    // attachToParent is true the view is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_up_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpMicBinding bind(@NonNull View rootView) {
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

      return new DialogUpMicBinding((RelativeLayout) rootView, flUpWheatAccept, flUpWheatRefuse,
          rlUpWheat);
    }
    // id still holds the lookup that failed, so getResourceName turns the first missing id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
