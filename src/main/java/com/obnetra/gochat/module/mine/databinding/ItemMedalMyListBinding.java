/*
 * Holds typed references to the four child views of the item_medal_my_list layout and to its
 * ConstraintLayout root, so callers can reach them without their own findViewById calls. Callers
 * get an instance from an inflate overload, which inflates the layout and passes its root to bind,
 * or they call bind directly on a root they already hold. bind looks each child up by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. All fields are
 * final and are set once in the private constructor.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemMedalMyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView cmvMedal;

  @NonNull
  public final AppCompatImageView cmvMedalLong;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvStatus;

  private ItemMedalMyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView cmvMedal, @NonNull AppCompatImageView cmvMedalLong,
      @NonNull TextView tvMedalName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cmvMedal = cmvMedal;
    this.cmvMedalLong = cmvMedalLong;
    this.tvMedalName = tvMedalName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_*
    // attributes are not applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding the view. Adding happens on the next lines, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_medal_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalMyListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cmv_medal;
      QMUIRadiusImageView cmvMedal = ViewBindings.findChildViewById(rootView, id);
      if (cmvMedal == null) {
        break missingId;
      }

      id = R.id.cmv_medal_long;
      AppCompatImageView cmvMedalLong = ViewBindings.findChildViewById(rootView, id);
      if (cmvMedalLong == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; a root of any other type throws
      // ClassCastException at this cast.
      return new ItemMedalMyListBinding((ConstraintLayout) rootView, cmvMedal, cmvMedalLong,
          tvMedalName, tvStatus);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view the layout lacks, such as tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
