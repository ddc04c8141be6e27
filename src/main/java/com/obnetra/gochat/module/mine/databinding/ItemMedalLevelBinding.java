/*
 * Holds item_medal_level's two bound children, a rounded image and a font text view. inflate turns
 * the layout into a tree and hands it to bind. bind looks both up by id and builds the instance
 * only when each is found. The same id names and field types appear in the small and small-line
 * medal level bindings, so each of the three exposes qivMedalCover and ftvMedalLevel with the same
 * types.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Holds the views of item_medal_level. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemMedalLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivMedalCover;

  @NonNull
  public final FontTextView ftvMedalLevel;

  private ItemMedalLevelBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRadiusImageView2 qivMedalCover, @NonNull FontTextView ftvMedalLevel) {
    this.rootView = rootView;
    this.qivMedalCover = qivMedalCover;
    this.ftvMedalLevel = ftvMedalLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medal_level, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // qiv_medal_cover is checked first, so if both views are absent only its name appears in the
      // message.
      id = R.id.qiv_medal_cover;
      QMUIRadiusImageView2 qivMedalCover = ViewBindings.findChildViewById(rootView, id);
      if (qivMedalCover == null) {
        break missingId;
      }

      id = R.id.ftv_medal_level;
      FontTextView ftvMedalLevel = ViewBindings.findChildViewById(rootView, id);
      if (ftvMedalLevel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemMedalLevelBinding((ConstraintLayout) rootView, qivMedalCover, ftvMedalLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
