/*
 * Binds a footer whose ConstraintLayout root holds one FontTextView. The inflate overloads create
 * the footer either detached or for a parent, attaching it only when asked. bind wraps a footer
 * view that already exists.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

public final class ViewMoreFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftvMoreNum;

  private ViewMoreFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView ftvMoreNum) {
    this.rootView = rootView;
    this.ftvMoreNum = ftvMoreNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters. Attachment happens only through addView
    // below, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.view_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ftv_more_num;
      FontTextView ftvMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (ftvMoreNum == null) {
        break missingId;
      }

      // The lookup is checked first and the cast second, so a missing ftv_more_num is reported
      // even if the root type is also wrong.
      return new ViewMoreFooterBinding((ConstraintLayout) rootView, ftvMoreNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
