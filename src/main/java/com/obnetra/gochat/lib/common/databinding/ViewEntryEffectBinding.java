/*
 * Binds the entry effect layout, whose ConstraintLayout root doubles as clEntryJson and holds a
 * Lottie animation view, a rounded avatar image and three text views. inflate creates the tree and
 * passes its root to bind. bind casts the root first, then looks up the five children in a fixed
 * order, and either returns a full binding or throws naming the first id not found.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewEntryEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView; bind takes it by casting the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout clEntryJson;

  @NonNull
  public final LottieAnimationView lavEntry;

  /**
   * The rounded avatar image, found by id like the other children.
   */
  @NonNull
  public final QMUIRadiusImageView2 qmuiEntryAvatar;

  @NonNull
  public final TextView tvEntryNickname;

  @NonNull
  public final TextView tvEntryNotice;

  @NonNull
  public final TextView tvNewNickname;

  /**
   * Private; bind supplies every argument only after its null checks.
   */
  private ViewEntryEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEntryJson, @NonNull LottieAnimationView lavEntry,
      @NonNull QMUIRadiusImageView2 qmuiEntryAvatar, @NonNull TextView tvEntryNickname,
      @NonNull TextView tvEntryNotice, @NonNull TextView tvNewNickname) {
    this.rootView = rootView;
    this.clEntryJson = clEntryJson;
    this.lavEntry = lavEntry;
    this.qmuiEntryAvatar = qmuiEntryAvatar;
    this.tvEntryNickname = tvEntryNickname;
    this.tvEntryNotice = tvEntryNotice;
    this.tvNewNickname = tvNewNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEntryEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEntryEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the effect's own root. A given parent only shapes
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_entry_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEntryEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast here because findChildViewById only looks at descendants. A
      // non-ConstraintLayout root fails at this cast, before any lookup.
      ConstraintLayout clEntryJson = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so a break leaves the failing id behind for the
      // message.
      id = R.id.lav_entry;
      LottieAnimationView lavEntry = ViewBindings.findChildViewById(rootView, id);
      if (lavEntry == null) {
        break missingId;
      }

      id = R.id.qmui_entry_avatar;
      QMUIRadiusImageView2 qmuiEntryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qmuiEntryAvatar == null) {
        break missingId;
      }

      id = R.id.tv_entry_nickname;
      TextView tvEntryNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryNickname == null) {
        break missingId;
      }

      id = R.id.tv_entry_notice;
      TextView tvEntryNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryNotice == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the four views before it were all found.
      id = R.id.tvNewNickname;
      TextView tvNewNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNickname == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, and both rootView and clEntryJson
      // end up as the root.
      return new ViewEntryEffectBinding((ConstraintLayout) rootView, clEntryJson, lavEntry,
          qmuiEntryAvatar, tvEntryNickname, tvEntryNotice, tvNewNickname);
    }
    // Example: if lav_entry and tv_entry_notice are both absent, lav_entry is reported because its
    // lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
