/*
 * Binds the views of the fragment_moment_emoji layout into one immutable holder: the iv_emoji_del
 * ImageView and the rv_sticker RecyclerView under a ConstraintLayout root. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each child by id and either returns
 * the filled holder or throws a NullPointerException that names the first absent id. Callers keep
 * the returned object and read its public fields instead of repeating view lookups.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class FragmentMomentEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmojiDel;

  @NonNull
  public final RecyclerView rvSticker;

  private FragmentMomentEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmojiDel, @NonNull RecyclerView rvSticker) {
    this.rootView = rootView;
    this.ivEmojiDel = ivEmojiDel;
    this.rvSticker = rvSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. Attaching is done
    // by hand below, so a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_moment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentEmojiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was absent.
    // For example, a missing rv_sticker leaves id = R.id.rv_sticker, and the message ends with its
    // resource name in the form package:id/rv_sticker.
    missingId: {
      id = R.id.iv_emoji_del;
      ImageView ivEmojiDel = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiDel == null) {
        break missingId;
      }

      id = R.id.rv_sticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentMomentEmojiBinding((ConstraintLayout) rootView, ivEmojiDel, rvSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
