/*
 * Binds the item_recharge_extra_info layout, a LinearLayout row with a prop preview, a prefix text
 * and a welfare text, to typed fields. inflate creates the row and passes its root to bind. bind
 * finds the three children by id and builds the binding through the private constructor, so
 * callers set the icon and texts without their own lookups.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.prop.PropPreviewView;
import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of item_recharge_extra_info. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemRechargeExtraInfoBinding implements ViewBinding {
  /**
   * Unlike the other item bindings this root is a LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PropPreviewView ivExtraIcon;

  @NonNull
  public final FontTextView ftvWelfarePrefix;

  @NonNull
  public final TextView tvWelfare;

  private ItemRechargeExtraInfoBinding(@NonNull LinearLayout rootView, @NonNull PropPreviewView ivExtraIcon, @NonNull FontTextView ftvWelfarePrefix, @NonNull TextView tvWelfare) {
    this.rootView = rootView;
    this.ivExtraIcon = ivExtraIcon;
    this.ftvWelfarePrefix = ftvWelfarePrefix;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given. The parent only supplies layout params,
    // and attaching is done below by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_recharge_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeExtraInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order icon, prefix, welfare. The first one that returns null leaves the
    // block with id naming that view.
    missingId: {
      id = R.id.iv_extra_icon;
      PropPreviewView ivExtraIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraIcon == null) {
        break missingId;
      }

      id = R.id.ftv_welfare_prefix;
      FontTextView ftvWelfarePrefix = ViewBindings.findChildViewById(rootView, id);
      if (ftvWelfarePrefix == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even though all
      // three children were found.
      return new ItemRechargeExtraInfoBinding((LinearLayout) rootView, ivExtraIcon, ftvWelfarePrefix, tvWelfare);
    }
    // Converts the id into its resource name so the thrown message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
