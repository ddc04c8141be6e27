/*
 * Binds the view_voice_room_list_empty layout, whose only required child is rlCreate, to a typed
 * field. Either inflate overload inflates the layout without attaching it, adds it to the parent
 * when asked, and passes the root to bind. bind throws with the resource name if rl_create is
 * missing.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class ViewVoiceRoomListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCreate;

  private ViewVoiceRoomListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCreate) {
    this.rootView = rootView;
    this.rlCreate = rlCreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceRoomListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ViewVoiceRoomListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_voice_room_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceRoomListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_create;
      RelativeLayout rlCreate = ViewBindings.findChildViewById(rootView, id);
      if (rlCreate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree with a different root type fails
      // with ClassCastException.
      return new ViewVoiceRoomListEmptyBinding((RelativeLayout) rootView, rlCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
