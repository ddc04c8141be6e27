/*
 * Binds the dialog_rule layout, exposing its ConstraintLayout root, a close image, a ScrollView
 * and an image view as fields. inflate creates the tree and bind resolves three children by id.
 * bind fails with a NullPointerException naming the first id it cannot find.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class DialogRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScrollView rlBg;

  /**
   * Typed as ImageView, so the view with id tv_content must be an ImageView.
   */
  @NonNull
  public final ImageView tvContent;

  private DialogRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flRoot,
      @NonNull ImageView ivClose, @NonNull ScrollView rlBg, @NonNull ImageView tvContent) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.rlBg = rlBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand; with attachToParent true a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null lookup breaks here to the throw below, with id left at the id that was missing.
    missingId: {
      // Cast rather than looked up, because findChildViewById searches only below the given view
      // and would never match the root's own id; flRoot and rootView are therefore the same
      // object.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      ScrollView rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic lookup casts on assignment, so a non-ImageView at tv_content fails here with a
      // ClassCastException.
      ImageView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogRuleBinding((ConstraintLayout) rootView, flRoot, ivClose, rlBg, tvContent);
    }
    // The message names the resource, for example its package:id/entry form, instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
