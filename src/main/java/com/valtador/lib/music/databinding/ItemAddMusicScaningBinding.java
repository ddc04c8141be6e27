/*
 * Wraps the item_add_music_scaning layout, whose binding holds only its ConstraintLayout root and
 * no child views. Because of that, bind performs no id lookups, and both inflate overloads end in
 * bind.
 */
package com.valtador.lib.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtador.lib.music.R;

public final class ItemAddMusicScaningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAddMusicScaningBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMusicScaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMusicScaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.item_add_music_scaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMusicScaningBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and build a binding around a null root, so this explicit
    // check is what rejects it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAddMusicScaningBinding((ConstraintLayout) rootView);
  }
}
