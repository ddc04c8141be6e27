/*
 * Gives typed access to the views of the item_box_game_dialog_award layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind searches for eight required
 * children in a fixed order, throws at the first one absent, and otherwise builds the binding.
 * llRoot is the root view itself, cast rather than searched for, so it and getRoot() share one
 * object.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.lib.games.R;

public final class ItemBoxGameDialogAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final ImageView qivPhoto;

  @NonNull
  public final TextView tvAwardTip1;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vChecked;

  /**
   * Private, so bind is the only way to get an instance, and every argument reaching it has
   * already been checked against null.
   */
  private ItemBoxGameDialogAwardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBg,
      @NonNull RelativeLayout ll1, @NonNull LinearLayout llRoot,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull ImageView qivPhoto,
      @NonNull TextView tvAwardTip1, @NonNull TextView tvNum, @NonNull View vBottom,
      @NonNull View vChecked) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.ll1 = ll1;
    this.llRoot = llRoot;
    this.qivAvatar = qivAvatar;
    this.qivPhoto = qivPhoto;
    this.tvAwardTip1 = tvAwardTip1;
    this.tvNum = tvNum;
    this.vBottom = vBottom;
    this.vChecked = vChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxGameDialogAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxGameDialogAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Attaching happens in the
    // next step, so attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_box_game_dialog_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxGameDialogAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it naming the absent view. If the first
    // seven views are present but v_checked is not, the message names v_checked.
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.ll_1;
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // No lookup and no id assignment: the root cannot be missing. A root that is not a
      // LinearLayout throws ClassCastException here, before qiv_avatar and the later views are
      // searched.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.qiv_photo;
      ImageView qivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (qivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_award_tip1;
      TextView tvAwardTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTip1 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_checked;
      View vChecked = ViewBindings.findChildViewById(rootView, id);
      if (vChecked == null) {
        break missingId;
      }

      return new ItemBoxGameDialogAwardBinding((LinearLayout) rootView, flBg, ll1, llRoot, qivAvatar,
          qivPhoto, tvAwardTip1, tvNum, vBottom, vChecked);
    }
    // Reached only after a break; converts the recorded id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
