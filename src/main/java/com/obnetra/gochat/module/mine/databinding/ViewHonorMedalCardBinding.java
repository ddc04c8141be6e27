/*
 * Binds the honor medal card's list and its empty-state text. inflate adds the card layout into a
 * required parent and uses that parent as the binding root, so the root is a view the caller
 * already owns. bind requires both the RecyclerView and the empty-state TextView to exist and
 * never returns a partial binding.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ViewHonorMedalCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvHonorMedal;

  @NonNull
  public final TextView tvHonorMedalEmpty;

  private ViewHonorMedalCardBinding(@NonNull View rootView,
      @NonNull RecyclerView rvHonorMedal, @NonNull TextView tvHonorMedalEmpty) {
    this.rootView = rootView;
    this.rvHonorMedal = rvHonorMedal;
    this.tvHonorMedalEmpty = tvHonorMedalEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHonorMedalCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime; this check rejects null before the inflater is
    // touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new children can be found by searching
    // parent in bind.
    inflater.inflate(R.layout.view_honor_medal_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHonorMedalCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is resolved first, so if both views are missing, only rv_honor_medal is named in
      // the exception.
      id = R.id.rv_honor_medal;
      RecyclerView rvHonorMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvHonorMedal == null) {
        break missingId;
      }

      id = R.id.tv_honor_medal_empty;
      TextView tvHonorMedalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorMedalEmpty == null) {
        break missingId;
      }

      return new ViewHonorMedalCardBinding(rootView, rvHonorMedal, tvHonorMedalEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
