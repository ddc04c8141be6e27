/*
 * Wraps fragment_dating_room_more_game, a ConstraintLayout root with a ConstraintLayout llContent,
 * a RecyclerView and a TextView as required descendants. inflate builds the tree and hands it to
 * bind, which checks each child before constructing the object.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class FragmentDatingRoomMoreGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltPlayerBg;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvTitle;

  /**
   * cltPlayerBg and rootView receive the same view from bind, so both equal getRoot().
   */
  private FragmentDatingRoomMoreGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltPlayerBg, @NonNull ConstraintLayout llContent,
      @NonNull RecyclerView rvGames, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cltPlayerBg = cltPlayerBg;
    this.llContent = llContent;
    this.rvGames = rvGames;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingRoomMoreGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingRoomMoreGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dating_room_more_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingRoomMoreGameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // The root is cast first, since findChildViewById does not match the root itself. A root
      // that is not a ConstraintLayout throws ClassCastException before llContent is searched.
      ConstraintLayout cltPlayerBg = (ConstraintLayout) rootView;

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvGames;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDatingRoomMoreGameBinding((ConstraintLayout) rootView, cltPlayerBg,
          llContent, rvGames, tvTitle);
    }
    // id still holds the last id tried, so a missing rvGames produces "Missing required view with
    // ID:" followed by its package:id/rvGames resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
