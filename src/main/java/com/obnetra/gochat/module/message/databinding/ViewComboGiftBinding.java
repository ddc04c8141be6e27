/*
 * Wraps the combo gift layout, a ConstraintLayout root holding an avatar, a content frame, a
 * sender row and two text views, so callers reach those children through final fields. Either
 * inflate overload builds the tree and passes it to bind, which looks up each child in a fixed
 * order and fails on the first one absent.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.obnetra.gochat.module.message.R;

public final class ViewComboGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAvatarView cusAvatarView;

  @NonNull
  public final FrameLayout ftContent;

  @NonNull
  public final LinearLayout ltSender;

  @NonNull
  public final StrokeTextView tvComBo;

  @NonNull
  public final MTextView tvName;

  /**
   * Only bind calls this constructor, and only after finding every child, so no field is ever
   * null.
   */
  private ViewComboGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cusAvatarView, @NonNull FrameLayout ftContent,
      @NonNull LinearLayout ltSender, @NonNull StrokeTextView tvComBo,
      @NonNull MTextView tvName) {
    this.rootView = rootView;
    this.cusAvatarView = cusAvatarView;
    this.ftContent = ftContent;
    this.ltSender = ltSender;
    this.tvComBo = tvComBo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComboGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. A non-null parent then only supplies layout params,
   * and the root is added separately, so bind always works on the same tree.
   */
  @NonNull
  public static ViewComboGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_combo_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComboGiftBinding bind(@NonNull View rootView) {
    // id holds the last id looked up. If ftContent and tvName are both absent, the block breaks at
    // ftContent, so only that name is reported.
    int id;
    missingId: {
      id = R.id.cusAvatarView;
      CusAvatarView cusAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatarView == null) {
        break missingId;
      }

      id = R.id.ftContent;
      FrameLayout ftContent = ViewBindings.findChildViewById(rootView, id);
      if (ftContent == null) {
        break missingId;
      }

      id = R.id.ltSender;
      LinearLayout ltSender = ViewBindings.findChildViewById(rootView, id);
      if (ltSender == null) {
        break missingId;
      }

      id = R.id.tvComBo;
      StrokeTextView tvComBo = ViewBindings.findChildViewById(rootView, id);
      if (tvComBo == null) {
        break missingId;
      }

      id = R.id.tvName;
      MTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewComboGiftBinding((ConstraintLayout) rootView, cusAvatarView, ftContent,
          ltSender, tvComBo, tvName);
    }
    // getResourceName turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
