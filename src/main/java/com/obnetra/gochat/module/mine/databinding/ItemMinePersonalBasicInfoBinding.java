/*
 * Gives typed access to the content TextView and the name TextView of the
 * item_mine_personal_basic_info layout, whose root is a ConstraintLayout. The inflate overloads
 * inflate the layout and call bind. bind resolves tv_personal_basic_content before
 * tv_personal_basic_name, so when both are missing, the error names the content view.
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

public final class ItemMinePersonalBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPersonalBasicContent;

  @NonNull
  public final TextView tvPersonalBasicName;

  private ItemMinePersonalBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPersonalBasicContent, @NonNull TextView tvPersonalBasicName) {
    this.rootView = rootView;
    this.tvPersonalBasicContent = tvPersonalBasicContent;
    this.tvPersonalBasicName = tvPersonalBasicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePersonalBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the view is returned detached, and the root's layout_* attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePersonalBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes the layout params; attachment is done by
    // hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_mine_personal_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePersonalBasicInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Resolved first; if this view is absent, the name view is never searched for.
      id = R.id.tv_personal_basic_content;
      TextView tvPersonalBasicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalBasicContent == null) {
        break missingId;
      }

      id = R.id.tv_personal_basic_name;
      // Reached only when the content view was found, so a failure here reports
      // tv_personal_basic_name.
      TextView tvPersonalBasicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalBasicName == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemMinePersonalBasicInfoBinding((ConstraintLayout) rootView,
          tvPersonalBasicContent, tvPersonalBasicName);
    }
    // id holds whichever of the two ids failed, and getResourceName turns it into readable text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
