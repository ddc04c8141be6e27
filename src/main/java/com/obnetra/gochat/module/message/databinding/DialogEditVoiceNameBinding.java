/*
 * Gives typed access to the two child views of the voice name editing dialog, an EditText and a
 * TextView, below a FrameLayout root. inflate inflates the layout and calls bind. bind returns an
 * instance only if both children are found and otherwise throws, naming the missing id.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class DialogEditVoiceNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final TextView tvConfirm;

  private DialogEditVoiceNameBinding(@NonNull FrameLayout rootView, @NonNull EditText etRoomName,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etRoomName = etRoomName;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditVoiceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditVoiceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns this layout's root; attaching, if requested, is
    // done by hand just below.
    View root = inflater.inflate(R.layout.dialog_edit_voice_name, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditVoiceNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If et_room_name is absent, the block exits with id still set to it, and tv_confirm is never
    // looked up.
    missingId: {
      id = R.id.et_room_name;
      EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded. The root must be a FrameLayout, or this cast
      // throws.
      return new DialogEditVoiceNameBinding((FrameLayout) rootView, etRoomName, tvConfirm);
    }
    // Turns the int id into a readable resource name for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
