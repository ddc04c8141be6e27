/*
 * Wraps dialog_personal_vip, whose root is a RelativeLayout, giving typed access to a
 * RelativeLayout, a plain mask View and a CusVIPView. bind finds those three children by id in
 * order. If one is missing, it throws with that id's name before any binding exists.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.valtador.props.widget.vip.CusVIPView;

/**
 * Holds the views of dialog_personal_vip. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class DialogPersonalVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Separate from the private rootView field: this is the view carrying rl_root, found by lookup,
   * while rootView is the view handed to bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Declared as a plain View, so the lookup for rl_mask_root accepts a view of any class and
   * cannot fail with a ClassCastException.
   */
  @NonNull
  public final View rlMaskRoot;

  @NonNull
  public final CusVIPView cvvVip;

  private DialogPersonalVipBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot, @NonNull View rlMaskRoot, @NonNull CusVIPView cvvVip) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.rlMaskRoot = rlMaskRoot;
    this.cvvVip = cvvVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_personal_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rl_mask_root;
      View rlMaskRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlMaskRoot == null) {
        break missingId;
      }

      id = R.id.cvv_vip;
      CusVIPView cvvVip = ViewBindings.findChildViewById(rootView, id);
      if (cvvVip == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings in this package, the cast here needs the root handed
      // to bind to be a RelativeLayout.
      return new DialogPersonalVipBinding((RelativeLayout) rootView, rlRoot, rlMaskRoot, cvvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
