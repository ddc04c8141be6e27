/*
 * Binds fragment_dating_family_room, whose root is a RelativeLayout with a SmartRefreshLayout and
 * a RecyclerView beneath it. inflate builds the tree, and bind finds both children by id, throwing
 * with the name of the first one missing. getRoot returns the RelativeLayout.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDatingFamilyRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRoomList;

  private FragmentDatingFamilyRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvRoomList) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvRoomList = rvRoomList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingFamilyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true. In that case parent must be
   * non-null, and the root is added before bind.
   */
  @NonNull
  public static FragmentDatingFamilyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dating_family_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingFamilyRoomBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // refresh is checked before rv_room_list, so when both are missing only refresh is named.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_room_list;
      RecyclerView rvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomList == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if this tree has a different root
      // type.
      return new FragmentDatingFamilyRoomBinding((RelativeLayout) rootView, refresh, rvRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
