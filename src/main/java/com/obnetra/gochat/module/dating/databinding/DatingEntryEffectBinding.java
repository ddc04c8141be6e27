/*
 * Binds the dating_entry_effect layout, a ConstraintLayout root holding a Lottie animation view, a
 * rounded avatar image and three text views. clEntryJson is not looked up by id but is the root
 * view itself, so it and getRoot() return the same object. inflate delegates to bind, which
 * resolves the five children in order and throws a NullPointerException naming the first one not
 * found.
 */
package com.obnetra.gochat.module.dating.databinding;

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
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class DatingEntryEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEntryJson;

  @NonNull
  public final LottieAnimationView lavEntry;

  @NonNull
  public final QMUIRadiusImageView2 qmuiEntryAvatar;

  @NonNull
  public final TextView tvEntryNickname;

  @NonNull
  public final TextView tvEntryNotice;

  @NonNull
  public final TextView tvNewNickname;

  /**
   * rootView and clEntryJson arrive from bind as the same object.
   */
  private DatingEntryEffectBinding(@NonNull ConstraintLayout rootView,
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
  public static DatingEntryEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatingEntryEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, as bind requires. addView
    // then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dating_entry_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatingEntryEffectBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // findChildViewById skips rootView and searches only below it, so the root cannot be found
      // that way and clEntryJson is taken by casting. This cast runs before id is first assigned
      // but cannot break the block, so id is always set before any break reads it.
      ConstraintLayout clEntryJson = (ConstraintLayout) rootView;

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

      // Last lookup: its absence is reported only when the four lookups before it succeeded.
      id = R.id.tvNewNickname;
      TextView tvNewNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNickname == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts refer to the same view, so a root that is
      // not a ConstraintLayout has already failed at the first cast.
      return new DatingEntryEffectBinding((ConstraintLayout) rootView, clEntryJson, lavEntry,
          qmuiEntryAvatar, tvEntryNickname, tvEntryNotice, tvNewNickname);
    }
    // Example: if qmui_entry_avatar is absent, lav_entry passes, the next check breaks with id set
    // to R.id.qmui_entry_avatar, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
