/*
 * Binds the live preview layout, which holds a SmartRefreshLayout and a card RecyclerView under a
 * FrameLayout root, into typed fields that are non-null once construction succeeds. Callers can
 * inflate, which creates the tree and then defers to bind. They can also call bind directly on a
 * tree that was already inflated.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLivePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvLivePreviewCard;

  private FragmentLivePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvLivePreviewCard) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvLivePreviewCard = rvLivePreviewCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only lends its layout params. The addView
    // call below does the attaching, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePreviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both refresh and
      // rv_live_preview_card are absent, the exception names only refresh.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_live_preview_card;
      RecyclerView rvLivePreviewCard = ViewBindings.findChildViewById(rootView, id);
      if (rvLivePreviewCard == null) {
        break missingId;
      }

      return new FragmentLivePreviewBinding((FrameLayout) rootView, refresh, rvLivePreviewCard);
    }
    // getResourceName turns the integer id into its qualified resource name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
