/*
 * Wraps a layout whose root is itself a RecyclerView, exposing that list as rvSticker. Callers get
 * an instance from inflate, which hands the new view tree to bind, then read the list from the
 * returned object.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.dating.R;

public final class FragmentVoiceRoomFaceListChildBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, because bind passes the one cast view for both fields.
   */
  @NonNull
  public final RecyclerView rvSticker;

  private FragmentVoiceRoomFaceListChildBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSticker) {
    this.rootView = rootView;
    this.rvSticker = rvSticker;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRoomFaceListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRoomFaceListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_voice_room_face_list_child, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRoomFaceListChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView rvSticker = (RecyclerView) rootView;

    return new FragmentVoiceRoomFaceListChildBinding((RecyclerView) rootView, rvSticker);
  }
}
