/*
 * Binds the view_music_list_empty layout, exposing its RelativeLayout root and the single
 * FrameLayout fl_add_music. The inflate overloads build the tree and pass it to bind. bind
 * requires that one child and otherwise throws with its resource name.
 */
package com.valtador.lib.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.music.R;

public final class ViewMusicListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAddMusic;

  private ViewMusicListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAddMusic) {
    this.rootView = rootView;
    this.flAddMusic = flAddMusic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMusicListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMusicListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is attached by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_music_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMusicListEmptyBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.fl_add_music;
      FrameLayout flAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (flAddMusic == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException after
      // the child lookup has already succeeded.
      return new ViewMusicListEmptyBinding((RelativeLayout) rootView, flAddMusic);
    }
    // Only one lookup exists, so reaching here always means fl_add_music was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
