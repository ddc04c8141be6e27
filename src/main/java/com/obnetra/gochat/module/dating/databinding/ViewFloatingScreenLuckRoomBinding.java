/*
 * Gives typed access to the root FrameLayout and five children of the
 * view_floating_screen_luck_room layout. The children are a PAG animation view, a
 * ConstraintLayout, a tag image and two stroked text views. The inflate overloads build the tree
 * and pass it to bind. bind finds each child by ID and then constructs the binding, whose final
 * fields keep those references.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.obnetra.gochat.module.dating.R;

import org.libpag.PAGImageView;

public final class ViewFloatingScreenLuckRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGImageView avFire;

  /**
   * A ConstraintLayout here, unlike the LinearLayoutCompat with the same ID in the luck layout. A
   * mismatch with the layout's class would throw ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout clFire;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final StrokeTextView tvContent;

  @NonNull
  public final StrokeTextView tvTag;

  /**
   * Private; bind supplies every argument after checking each one is non-null.
   */
  private ViewFloatingScreenLuckRoomBinding(@NonNull FrameLayout rootView,
      @NonNull PAGImageView avFire, @NonNull ConstraintLayout clFire, @NonNull ImageView ivTag,
      @NonNull StrokeTextView tvContent, @NonNull StrokeTextView tvTag) {
    this.rootView = rootView;
    this.avFire = avFire;
    this.clFire = clFire;
    this.ivTag = ivTag;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingScreenLuckRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingScreenLuckRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off so bind always receives the layout root.
    View root = inflater.inflate(R.layout.view_floating_screen_luck_room, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingScreenLuckRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves id set to the absent child's ID. For example, if av_fire is missing, nothing
    // else is looked up and av_fire is reported.
    missingId: {
      id = R.id.av_fire;
      PAGImageView avFire = ViewBindings.findChildViewById(rootView, id);
      if (avFire == null) {
        break missingId;
      }

      id = R.id.clFire;
      ConstraintLayout clFire = ViewBindings.findChildViewById(rootView, id);
      if (clFire == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvContent;
      StrokeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTag;
      StrokeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five children were found.
      return new ViewFloatingScreenLuckRoomBinding((FrameLayout) rootView, avFire, clFire, ivTag,
          tvContent, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
