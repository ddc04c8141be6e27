/*
 * Holds typed references to the seven views of the sign-in card layout, including a QMUI radius
 * image view and a second font text view. As with the daily progress binding, inflate puts the
 * layout directly into the parent and binds against it. The root is therefore the caller's group
 * and is typed only as View. bind either finds every view or throws on the first one missing.
 */
package com.obnetra.gochat.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.task.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewSignInBinding implements ViewBinding {
  /**
   * Typed as View with no cast in bind, so any group holding these children can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView clSignContainer;

  @NonNull
  public final FontTextView ftvDesc;

  @NonNull
  public final FontTextView ftvRewardDesc;

  @NonNull
  public final QMUIRadiusImageView2 ivSignAnimBg;

  @NonNull
  public final ImageView ivSignBg;

  @NonNull
  public final ImageView qivSignReward;

  @NonNull
  public final View viewSignStroke;

  private ViewSignInBinding(@NonNull View rootView, @NonNull CardView clSignContainer,
      @NonNull FontTextView ftvDesc, @NonNull FontTextView ftvRewardDesc,
      @NonNull QMUIRadiusImageView2 ivSignAnimBg, @NonNull ImageView ivSignBg,
      @NonNull ImageView qivSignReward, @NonNull View viewSignStroke) {
    this.rootView = rootView;
    this.clSignContainer = clSignContainer;
    this.ftvDesc = ftvDesc;
    this.ftvRewardDesc = ftvRewardDesc;
    this.ivSignAnimBg = ivSignAnimBg;
    this.ivSignBg = ivSignBg;
    this.qivSignReward = qivSignReward;
    this.viewSignStroke = viewSignStroke;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", since the @NonNull annotation does not stop a null at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the new views to parent; the returned view is not needed because bind works on
    // parent.
    inflater.inflate(R.layout.view_sign_in, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSignInBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first view not found, and lookups stop there.
    missingId: {
      id = R.id.cl_sign_container;
      CardView clSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSignContainer == null) {
        break missingId;
      }

      id = R.id.ftv_desc;
      FontTextView ftvDesc = ViewBindings.findChildViewById(rootView, id);
      if (ftvDesc == null) {
        break missingId;
      }

      id = R.id.ftv_reward_desc;
      FontTextView ftvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (ftvRewardDesc == null) {
        break missingId;
      }

      // The type comes from the assignment, so a view with this id but of another class throws
      // ClassCastException here rather than breaking out.
      id = R.id.iv_sign_anim_bg;
      QMUIRadiusImageView2 ivSignAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignAnimBg == null) {
        break missingId;
      }

      id = R.id.iv_sign_bg;
      ImageView ivSignBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignBg == null) {
        break missingId;
      }

      id = R.id.qiv_sign_reward;
      ImageView qivSignReward = ViewBindings.findChildViewById(rootView, id);
      if (qivSignReward == null) {
        break missingId;
      }

      id = R.id.view_sign_stroke;
      View viewSignStroke = ViewBindings.findChildViewById(rootView, id);
      if (viewSignStroke == null) {
        break missingId;
      }

      return new ViewSignInBinding(rootView, clSignContainer, ftvDesc, ftvRewardDesc,
          ivSignAnimBg, ivSignBg, qivSignReward, viewSignStroke);
    }
    // For example, with no reward description view the message ends in ":id/ftv_reward_desc", and
    // the four later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
