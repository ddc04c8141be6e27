/*
 * Binds the dialog_voice_room_black layout: its ConstraintLayout root plus four child views found
 * by id. Both inflate overloads create the tree and pass it to bind. bind checks the children in
 * order and throws on the first missing one, naming it. Otherwise the private constructor stores
 * all references in final fields.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogVoiceRoomBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind stores the root under this public name as well, so it needs no
   * lookup.
   */
  @NonNull
  public final ConstraintLayout cltPlayerBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Reached only from bind, which passes rootView twice: once as the root and once as cltPlayerBg.
   */
  private DialogVoiceRoomBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltPlayerBg, @NonNull ImageView ivClose,
      @NonNull LinearLayoutCompat llContent, @NonNull MagicIndicator magicIndicator,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.cltPlayerBg = cltPlayerBg;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRoomBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params for the root unless attachToParent is true. In that case
   * parent must be non-null because addView is called on it, and the add happens before bind.
   */
  @NonNull
  public static DialogVoiceRoomBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice_room_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRoomBlackBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only the four children below are looked up. This cast cannot break out of the block; it
      // throws ClassCastException at once if rootView is not a ConstraintLayout.
      ConstraintLayout cltPlayerBg = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogVoiceRoomBlackBinding((ConstraintLayout) rootView, cltPlayerBg, ivClose,
          llContent, magicIndicator, viewPager);
    }
    // For example, a tree with no view_pager under the root leaves id at R.id.view_pager, and the
    // message ends with ":id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
