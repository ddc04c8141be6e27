/*
 * Binds the dialog_voice_special_effect_setting layout: its ConstraintLayout root and ten child
 * views, among them two CustomSwitch controls, two RelativeLayouts and three plain View elements.
 * Both inflate overloads end in bind, which finds the children by id in field order and throws on
 * the first missing one. The private constructor only copies the found views into final fields.
 * clRoot is the root itself, not a separate child.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.view.CustomSwitch;
import com.obnetra.gochat.module.dating.R;

public final class DialogVoiceSpecialEffectSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomSwitch csGift;

  @NonNull
  public final CustomSwitch csVehicle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout llBg;

  @NonNull
  public final RelativeLayout rlGiftEffect;

  @NonNull
  public final RelativeLayout rlVehicleEffect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so callers get only View methods such as visibility or background unless
   * they cast.
   */
  @NonNull
  public final View vGiftCheck;

  @NonNull
  public final View vMicDivider;

  @NonNull
  public final View vVehicleCheck;

  /**
   * Several adjacent parameters share a type (two CustomSwitch, two RelativeLayout, three View).
   * The order must therefore match bind's call, because a swap still compiles but wires the wrong
   * views.
   */
  private DialogVoiceSpecialEffectSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CustomSwitch csGift,
      @NonNull CustomSwitch csVehicle, @NonNull ImageView ivClose, @NonNull FrameLayout llBg,
      @NonNull RelativeLayout rlGiftEffect, @NonNull RelativeLayout rlVehicleEffect,
      @NonNull TextView tvTitle, @NonNull View vGiftCheck, @NonNull View vMicDivider,
      @NonNull View vVehicleCheck) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.csGift = csGift;
    this.csVehicle = csVehicle;
    this.ivClose = ivClose;
    this.llBg = llBg;
    this.rlGiftEffect = rlGiftEffect;
    this.rlVehicleEffect = rlVehicleEffect;
    this.tvTitle = tvTitle;
    this.vGiftCheck = vGiftCheck;
    this.vMicDivider = vMicDivider;
    this.vVehicleCheck = vVehicleCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into layout params, and
   * the caller attaches getRoot() itself.
   */
  @NonNull
  public static DialogVoiceSpecialEffectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies the root's layout params. With attachToParent true it must
   * be non-null because addView is called on it, and the add happens before bind.
   */
  @NonNull
  public static DialogVoiceSpecialEffectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice_special_effect_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceSpecialEffectSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing child could be reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in the order below. If both cs_gift and iv_close are missing, only cs_gift is
      // reported.
      id = R.id.cs_gift;
      CustomSwitch csGift = ViewBindings.findChildViewById(rootView, id);
      if (csGift == null) {
        break missingId;
      }

      id = R.id.cs_vehicle;
      CustomSwitch csVehicle = ViewBindings.findChildViewById(rootView, id);
      if (csVehicle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      FrameLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.rl_gift_effect;
      RelativeLayout rlGiftEffect = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftEffect == null) {
        break missingId;
      }

      id = R.id.rl_vehicle_effect;
      RelativeLayout rlVehicleEffect = ViewBindings.findChildViewById(rootView, id);
      if (rlVehicleEffect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gift_check;
      // The View type accepts any view class with this id, so unlike the typed lookups above, this
      // one cannot fail with ClassCastException.
      View vGiftCheck = ViewBindings.findChildViewById(rootView, id);
      if (vGiftCheck == null) {
        break missingId;
      }

      id = R.id.v_mic_divider;
      View vMicDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMicDivider == null) {
        break missingId;
      }

      id = R.id.v_vehicle_check;
      View vVehicleCheck = ViewBindings.findChildViewById(rootView, id);
      if (vVehicleCheck == null) {
        break missingId;
      }

      return new DialogVoiceSpecialEffectSettingBinding((ConstraintLayout) rootView, clRoot, csGift,
          csVehicle, ivClose, llBg, rlGiftEffect, rlVehicleEffect, tvTitle, vGiftCheck, vMicDivider,
          vVehicleCheck);
    }
    // The int id becomes its full resource name; for example, a missing v_vehicle_check gives a
    // message ending in ":id/v_vehicle_check".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
