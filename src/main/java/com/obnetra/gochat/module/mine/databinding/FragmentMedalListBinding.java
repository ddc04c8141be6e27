/*
 * Binds the fragment_medal_list layout, whose root view is itself the RecyclerView, so bind needs
 * no child lookup and only checks for null and casts.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.mine.R;

public final class FragmentMedalListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMedal;

  /**
   * Both arguments are the same object, which makes getRoot() and rvMedal interchangeable.
   */
  private FragmentMedalListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvMedal) {
    this.rootView = rootView;
    this.rvMedal = rvMedal;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalListBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView rather than failing on the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvMedal = (RecyclerView) rootView;

    return new FragmentMedalListBinding((RecyclerView) rootView, rvMedal);
  }
}
