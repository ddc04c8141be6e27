/*
 * Binds the item_mine_personal_basic_info_expand layout, a ConstraintLayout root with one TextView
 * child, and exposes that child as tvPersonalBasicExpand. The inflate overloads inflate the layout
 * and call bind. bind looks the child up by the id tv_personal_basic_expand and throws a
 * NullPointerException with its resource name if the child is not found.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ItemMinePersonalBasicInfoExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPersonalBasicExpand;

  private ItemMinePersonalBasicInfoExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPersonalBasicExpand) {
    this.rootView = rootView;
    this.tvPersonalBasicExpand = tvPersonalBasicExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePersonalBasicInfoExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and gets no layout params built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePersonalBasicInfoExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies the root's layout params; the attachment that follows
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_personal_basic_info_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePersonalBasicInfoExpandBinding bind(@NonNull View rootView) {
    // The lookup breaks out to the error below if the view is missing.
    int id;
    missingId: {
      // Only views beneath rootView are searched; the root itself is not matched against this id.
      id = R.id.tv_personal_basic_expand;
      TextView tvPersonalBasicExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalBasicExpand == null) {
        break missingId;
      }

      // Reached only after a successful lookup; the root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ItemMinePersonalBasicInfoExpandBinding((ConstraintLayout) rootView,
          tvPersonalBasicExpand);
    }
    // The only id tried is tv_personal_basic_expand, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
