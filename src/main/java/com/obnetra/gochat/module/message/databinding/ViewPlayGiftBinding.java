/*
 * Binds the gift playback layout, a FrameLayout root holding an AnimView and a PAGView, two
 * animation views. inflate builds the tree detached, optionally attaches it, and bind looks up
 * animView then pagView, throwing on the first one absent.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.tencent.qgame.animplayer.AnimView;

import org.libpag.PAGView;

public final class ViewPlayGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimView animView;

  @NonNull
  public final PAGView pagView;

  private ViewPlayGiftBinding(@NonNull FrameLayout rootView, @NonNull AnimView animView,
      @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.animView = animView;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_play_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayGiftBinding bind(@NonNull View rootView) {
    // id holds the id under lookup. If both views are missing, animView is the name reported,
    // since the pagView lookup never runs.
    int id;
    missingId: {
      id = R.id.animView;
      AnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // Casting requires a FrameLayout root; any other root type throws ClassCastException.
      return new ViewPlayGiftBinding((FrameLayout) rootView, animView, pagView);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
