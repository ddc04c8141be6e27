/*
 * Wraps the item_phrase layout, whose root is itself a TextView; inflate builds it and bind casts
 * the root, with no child lookups.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.message.R;

public final class ItemPhraseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so text set through either reference shows in the same view.
   */
  @NonNull
  public final TextView tvPhrase;

  private ItemPhraseBinding(@NonNull TextView rootView, @NonNull TextView tvPhrase) {
    this.rootView = rootView;
    this.tvPhrase = tvPhrase;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhraseBinding bind(@NonNull View rootView) {
    // The only failure paths in bind are this null check and the cast below. No id search happens,
    // so no missing-view error is possible.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvPhrase = (TextView) rootView;

    return new ItemPhraseBinding((TextView) rootView, tvPhrase);
  }
}
