/*
 * Binds the picture selector fragment layout: a RelativeLayout root holding a RecyclerView and a
 * text view. inflate creates the root detached and attaches it to parent only if asked. bind looks
 * up the two children in order and throws with the resource name of the first one missing.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

public final class FragmentPictureSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvPictureList;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPictureSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPictureList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvPictureList = rvPictureList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false applies LayoutParams that suit parent without adding
    // the view.
    View root = inflater.inflate(R.layout.fragment_picture_selector, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break reports the right view; if the list is missing,
    // the text view is never searched.
    missingId: {
      id = R.id.rv_picture_list;
      RecyclerView rvPictureList = ViewBindings.findChildViewById(rootView, id);
      if (rvPictureList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentPictureSelectorBinding((RelativeLayout) rootView, rvPictureList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
