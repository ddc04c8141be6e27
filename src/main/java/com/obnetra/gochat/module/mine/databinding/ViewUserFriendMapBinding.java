/*
 * Binds the nine views of the view_user_friend_map layout, among them a ColorfulRingView, a
 * LottieAnimationView and two rounded avatar images. inflate puts the layout's views into a
 * caller-given parent and binds that parent, so getRoot returns the parent rather than a view of
 * this layout. bind checks each id in a fixed order. It builds the binding only when all nine are
 * present, and otherwise throws, naming the first absent id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;
import com.obnetra.gochat.module.mine.ui.widget.relation.ColorfulRingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewUserFriendMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ColorfulRingView crvRing;

  @NonNull
  public final FontTextView ftvCpName;

  @NonNull
  public final FontTextView ftvRelationTime;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final QMUIRadiusImageView2 qivCpAvatar;

  /**
   * A ConstraintLayout found by id among the root's descendants, so it is a container inside the
   * layout, not the binding root.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final LottieAnimationView sivCp;

  /**
   * Typed as plain View, so the lookup accepts any view type that carries this id.
   */
  @NonNull
  public final View viewCenter;

  private ViewUserFriendMapBinding(@NonNull View rootView, @NonNull ColorfulRingView crvRing,
      @NonNull FontTextView ftvCpName, @NonNull FontTextView ftvRelationTime,
      @NonNull FrameLayout llContainer, @NonNull QMUIRadiusImageView2 qivAvatar,
      @NonNull QMUIRadiusImageView2 qivCpAvatar, @NonNull ConstraintLayout rlContainer,
      @NonNull LottieAnimationView sivCp, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.crvRing = crvRing;
    this.ftvCpName = ftvCpName;
    this.ftvRelationTime = ftvRelationTime;
    this.llContainer = llContainer;
    this.qivAvatar = qivAvatar;
    this.qivCpAvatar = qivCpAvatar;
    this.rlContainer = rlContainer;
    this.sivCp = sivCp;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or the view passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewUserFriendMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the argument name as the message, since parent is both
    // where the views are added and what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent right away; the return value is not kept because bind
    // works directly on parent.
    inflater.inflate(R.layout.view_user_friend_map, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserFriendMapBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so the exception can name the missing view.
    int id;
    // Nine lookups run in declaration order; any null jumps past the return to the exception, with
    // id left at the failing resource.
    missingId: {
      id = R.id.crv_ring;
      ColorfulRingView crvRing = ViewBindings.findChildViewById(rootView, id);
      if (crvRing == null) {
        break missingId;
      }

      id = R.id.ftv_cp_name;
      FontTextView ftvCpName = ViewBindings.findChildViewById(rootView, id);
      if (ftvCpName == null) {
        break missingId;
      }

      id = R.id.ftv_relation_time;
      FontTextView ftvRelationTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvRelationTime == null) {
        break missingId;
      }

      id = R.id.ll_container;
      FrameLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.qiv_cp_avatar;
      QMUIRadiusImageView2 qivCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivCpAvatar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.siv_cp;
      LottieAnimationView sivCp = ViewBindings.findChildViewById(rootView, id);
      if (sivCp == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views, which is what lets every
      // field be @NonNull.
      return new ViewUserFriendMapBinding(rootView, crvRing, ftvCpName, ftvRelationTime,
          llContainer, qivAvatar, qivCpAvatar, rlContainer, sivCp, viewCenter);
    }
    // Converts the failing numeric id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
