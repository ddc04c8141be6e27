/*
 * Binds a ConstraintLayout screen made of a CusActionBar, a RealtimeBlurView, a FrameLayout
 * container and an ImageView. The inflate overloads build the tree and pass it to bind, which
 * resolves those four children in that order and throws a NullPointerException naming the first ID
 * it cannot find. A returned binding therefore holds every child non-null, exposed as public final
 * fields beside getRoot.
 */
package com.obnetra.gochat.module.moments.databinding;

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

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.blur.RealtimeBlurView;
import com.obnetra.gochat.module.moments.R;

/** MomentExportedActivityBinding — ViewBinding for `moment_exported_activity.xml`. */
public final class MomentExportedActivityBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final CusActionBar actionBar;
  @NonNull public final RealtimeBlurView blur;
  @NonNull public final FrameLayout flContainer;
  @NonNull public final ImageView tvPost;

  private MomentExportedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar actionBar, @NonNull RealtimeBlurView blur,
      @NonNull FrameLayout flContainer, @NonNull ImageView tvPost) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.blur = blur;
    this.flContainer = flContainer;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExportedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentExportedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root rather than parent, while parent
    // still shapes its layout params; attaching happens below only if requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.moment_exported_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentExportedActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child: if fl_container is missing, action_bar and blur are
    // found, id is left at R.id.fl_container, and the tv_post lookup never runs.
    missingId: {
      id = R.id.action_bar;
      CusActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.blur;
      RealtimeBlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv_post;
      ImageView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one or a
      // ClassCastException follows.
      return new MomentExportedActivityBinding((ConstraintLayout) rootView, actionBar, blur,
          flContainer, tvPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
