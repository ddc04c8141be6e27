/*
 * Binds the fragment_chat_cp_gift_list layout, whose FrameLayout root must contain a RecyclerView
 * with id rv_gift. Both inflate overloads finish in bind, which looks that view up and either
 * returns a binding holding it or throws a NullPointerException naming the missing id.
 */
package com.valtador.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.gift.R;

public final class FragmentChatCpGiftListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGift;

  private FragmentChatCpGiftListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvGift) {
    this.rootView = rootView;
    this.rvGift = rvGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatCpGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatCpGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the FrameLayout root that bind casts;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_cp_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatCpGiftListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; rvGift is a descendant of it, not the root
      // itself.
      return new FragmentChatCpGiftListBinding((FrameLayout) rootView, rvGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
