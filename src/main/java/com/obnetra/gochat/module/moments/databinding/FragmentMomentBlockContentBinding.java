/*
 * Binds the fragment_moment_block_content layout to typed references for a SmartRefreshLayout and
 * a RecyclerView. The inflate overloads inflate the resource and pass its root to bind. bind finds
 * both children by id, casts the root to RelativeLayout and throws a NullPointerException naming
 * the first missing child. The resulting object holds only these three view references.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.moments.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMomentBlockContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout mineBlockContent;

  @NonNull
  public final RecyclerView mineRvBlockContent;

  /**
   * Private, so every instance has passed bind's null checks on both children.
   */
  private FragmentMomentBlockContentBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout mineBlockContent, @NonNull RecyclerView mineRvBlockContent) {
    this.rootView = rootView;
    this.mineBlockContent = mineBlockContent;
    this.mineRvBlockContent = mineRvBlockContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentBlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentBlockContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false in this call; attachment, when requested, is done separately by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_block_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentBlockContentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The refresh layout is checked first, so if both ids are absent the error names
      // mine_block_content.
      id = R.id.mine_block_content;
      SmartRefreshLayout mineBlockContent = ViewBindings.findChildViewById(rootView, id);
      if (mineBlockContent == null) {
        break missingId;
      }

      id = R.id.mine_rv_block_content;
      RecyclerView mineRvBlockContent = ViewBindings.findChildViewById(rootView, id);
      if (mineRvBlockContent == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed and throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentMomentBlockContentBinding((RelativeLayout) rootView, mineBlockContent, mineRvBlockContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
