/*
 * Binds the views of the view_relationship_cp_head layout, whose root is a ConstraintLayout, so
 * callers reach its fourteen descendant views through typed fields instead of findViewById. Both
 * inflate overloads end in bind, and a caller can also pass an already inflated root straight to
 * bind. bind looks each required id up among the root's descendants in a fixed order. It builds
 * the binding only when every lookup succeeds, and otherwise throws, naming the first id that was
 * not found.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Every field is final and is set once in the private constructor, so bind is the only way to get
 * an instance.
 */
public final class ViewRelationshipCpHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and rootView are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flDay;

  @NonNull
  public final FrameLayout flHeart;

  @NonNull
  public final FrameLayout flLeftAvatar;

  @NonNull
  public final FrameLayout flRightAvatar;

  @NonNull
  public final StrokeTextView ftvCpValue;

  @NonNull
  public final FontTextView ftvDay;

  @NonNull
  public final ImageView ivCpBg;

  @NonNull
  public final ImageView ivLeftAvatarBorder;

  @NonNull
  public final ImageView ivRightAvatarBorder;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar;

  @NonNull
  public final TextView tvDayUntilNow;

  @NonNull
  public final TextView tvHasNoCp;

  @NonNull
  public final TextView tvRemoveCp;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private ViewRelationshipCpHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flDay, @NonNull FrameLayout flHeart,
      @NonNull FrameLayout flLeftAvatar, @NonNull FrameLayout flRightAvatar,
      @NonNull StrokeTextView ftvCpValue, @NonNull FontTextView ftvDay, @NonNull ImageView ivCpBg,
      @NonNull ImageView ivLeftAvatarBorder, @NonNull ImageView ivRightAvatarBorder,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar, @NonNull QMUIRadiusImageView2 qivRightAvatar,
      @NonNull TextView tvDayUntilNow, @NonNull TextView tvHasNoCp, @NonNull TextView tvRemoveCp) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flDay = flDay;
    this.flHeart = flHeart;
    this.flLeftAvatar = flLeftAvatar;
    this.flRightAvatar = flRightAvatar;
    this.ftvCpValue = ftvCpValue;
    this.ftvDay = ftvDay;
    this.ivCpBg = ivCpBg;
    this.ivLeftAvatarBorder = ivLeftAvatarBorder;
    this.ivRightAvatarBorder = ivRightAvatarBorder;
    this.qivLeftAvatar = qivLeftAvatar;
    this.qivRightAvatar = qivRightAvatar;
    this.tvDayUntilNow = tvDayUntilNow;
    this.tvHasNoCp = tvHasNoCp;
    this.tvRemoveCp = tvRemoveCp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ViewRelationshipCpHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRelationshipCpHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's own root rather than the
    // parent; a non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.view_relationship_cp_head, parent, false);
    // Attaching by hand after inflation keeps the layout root as the view handed to bind; when
    // attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast below throws ClassCastException before any id
   * is checked.
   */
  @NonNull
  public static ViewRelationshipCpHeadBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so the exception can name the missing view.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out to the throw below with id still holding the failing id, and
    // reaching the end of the block means all fourteen views were found. Because the lookups run
    // in this fixed order, if both fl_heart and tv_remove_cp are absent the error names fl_heart.
    missingId: {
      id = R.id.fl_day;
      FrameLayout flDay = ViewBindings.findChildViewById(rootView, id);
      if (flDay == null) {
        break missingId;
      }

      id = R.id.fl_heart;
      FrameLayout flHeart = ViewBindings.findChildViewById(rootView, id);
      if (flHeart == null) {
        break missingId;
      }

      id = R.id.fl_left_avatar;
      FrameLayout flLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flLeftAvatar == null) {
        break missingId;
      }

      id = R.id.fl_right_avatar;
      FrameLayout flRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flRightAvatar == null) {
        break missingId;
      }

      id = R.id.ftv_cp_value;
      StrokeTextView ftvCpValue = ViewBindings.findChildViewById(rootView, id);
      if (ftvCpValue == null) {
        break missingId;
      }

      id = R.id.ftv_day;
      FontTextView ftvDay = ViewBindings.findChildViewById(rootView, id);
      if (ftvDay == null) {
        break missingId;
      }

      id = R.id.iv_cp_bg;
      ImageView ivCpBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCpBg == null) {
        break missingId;
      }

      id = R.id.iv_left_avatar_border;
      ImageView ivLeftAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_right_avatar_border;
      ImageView ivRightAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatarBorder == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar;
      QMUIRadiusImageView2 qivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar;
      QMUIRadiusImageView2 qivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar == null) {
        break missingId;
      }

      id = R.id.tv_day_until_now;
      TextView tvDayUntilNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUntilNow == null) {
        break missingId;
      }

      id = R.id.tv_has_no_cp;
      TextView tvHasNoCp = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNoCp == null) {
        break missingId;
      }

      id = R.id.tv_remove_cp;
      TextView tvRemoveCp = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveCp == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so it ends up as the same object as
      // clRoot.
      return new ViewRelationshipCpHeadBinding((ConstraintLayout) rootView, clRoot, flDay, flHeart,
          flLeftAvatar, flRightAvatar, ftvCpValue, ftvDay, ivCpBg, ivLeftAvatarBorder,
          ivRightAvatarBorder, qivLeftAvatar, qivRightAvatar, tvDayUntilNow, tvHasNoCp, tvRemoveCp);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and a layout
    // missing any required view fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
