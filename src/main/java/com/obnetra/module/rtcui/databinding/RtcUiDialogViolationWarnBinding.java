/*
 * Binds the rtc_ui_dialog_violation_warn layout, which has a FrameLayout root, TextViews for
 * confirm, content and title, and the LinearLayout view2. inflate makes the tree detached and
 * hands it to bind, and bind fills all four fields or throws. It looks up the same child ids as
 * RtcUiDialogViolationCloseBinding but inflates its own layout, so each binding must be paired
 * with its own layout's tree.
 */
package com.obnetra.module.rtcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.module.rtcui.R;

public final class RtcUiDialogViolationWarnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout view2;

  /**
   * All four views arrive already found by bind, so the public fields are never null.
   */
  private RtcUiDialogViolationWarnBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcUiDialogViolationWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcUiDialogViolationWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so the value passed to bind is always
    // this layout's root, not parent.
    View root = inflater.inflate(R.layout.rtc_ui_dialog_violation_warn, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcUiDialogViolationWarnBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Children are resolved as tv_confirm, tv_content, tv_title, then view2. The first null ends
    // the block with id still set to that child's id.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type throws ClassCastException only
      // once every child has been found.
      return new RtcUiDialogViolationWarnBinding((FrameLayout) rootView, tvConfirm, tvContent,
          tvTitle, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
