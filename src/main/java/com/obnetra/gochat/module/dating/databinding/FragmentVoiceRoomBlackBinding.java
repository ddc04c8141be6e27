/*
 * Binds the fragment_voice_room_black layout. inflate builds the view tree, and bind casts its
 * root and finds the two required children by id. The private constructor stores the root and
 * those children in final fields, and a missing child ends bind with a NullPointerException naming
 * its resource id.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVoiceRoomBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one cast root; this field exposes
   * it under a public name.
   */
  @NonNull
  public final ConstraintLayout cltPlayerBg;

  @NonNull
  public final RecyclerView rvBlack;

  @NonNull
  public final SmartRefreshLayout srlBlack;

  private FragmentVoiceRoomBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltPlayerBg, @NonNull RecyclerView rvBlack,
      @NonNull SmartRefreshLayout srlBlack) {
    this.rootView = rootView;
    this.cltPlayerBg = cltPlayerBg;
    this.rvBlack = rvBlack;
    this.srlBlack = srlBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRoomBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRoomBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's LayoutParams; attaching is done
    // by hand so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_voice_room_black, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRoomBlackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself serves as cltPlayerBg, so it needs no lookup. This cast runs first, so a
      // root that is not a ConstraintLayout throws ClassCastException before either child is
      // checked.
      ConstraintLayout cltPlayerBg = (ConstraintLayout) rootView;

      id = R.id.rvBlack;
      RecyclerView rvBlack = ViewBindings.findChildViewById(rootView, id);
      if (rvBlack == null) {
        break missingId;
      }

      id = R.id.srlBlack;
      SmartRefreshLayout srlBlack = ViewBindings.findChildViewById(rootView, id);
      if (srlBlack == null) {
        break missingId;
      }

      // Both casts of rootView target ConstraintLayout, so the first two arguments are the same
      // reference.
      return new FragmentVoiceRoomBlackBinding((ConstraintLayout) rootView, cltPlayerBg, rvBlack,
          srlBlack);
    }
    // id holds the last value assigned: R.id.srlBlack if rvBlack was found but srlBlack was not,
    // otherwise R.id.rvBlack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
