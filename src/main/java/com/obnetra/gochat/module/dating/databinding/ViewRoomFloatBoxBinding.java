/*
 * Gives typed access to the five children of the view_room_float_box layout under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind finds ivBox, tvBox, tvBoxDown,
 * tvName and viewBg in that order and throws a NullPointerException naming the first one absent.
 * The constructor runs only when all five are found.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;

public final class ViewRoomFloatBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final FontTextView tvBoxDown;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any view class at viewBg passes the lookup, while the other fields
   * need an ImageView, TextView or FontTextView, or a subclass of one.
   */
  @NonNull
  public final View viewBg;

  private ViewRoomFloatBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBox,
      @NonNull TextView tvBox, @NonNull FontTextView tvBoxDown, @NonNull TextView tvName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBox = ivBox;
    this.tvBox = tvBox;
    this.tvBoxDown = tvBoxDown;
    this.tvName = tvName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomFloatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomFloatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to the parent by hand when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_float_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomFloatBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivBox;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.tvBox;
      TextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      // tvBoxDown must be a FontTextView or a subclass; a plain TextView at this id makes the
      // assignment throw ClassCastException, not the missing-view error.
      id = R.id.tvBoxDown;
      FontTextView tvBoxDown = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxDown == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup, so a wrong root type shows up only
      // when all five children exist.
      return new ViewRoomFloatBoxBinding((ConstraintLayout) rootView, ivBox, tvBox, tvBoxDown,
          tvName, viewBg);
    }
    // For example, if tvName is absent the break follows id = R.id.tvName, so the message carries
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
