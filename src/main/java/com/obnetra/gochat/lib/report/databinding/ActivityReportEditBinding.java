/*
 * Binds the activity_report_edit layout. The inflate overloads create the tree and pass the root
 * to bind, which looks up four required children in order and throws a NullPointerException naming
 * the first absent one. Otherwise it casts the root to LinearLayout and keeps all five views in
 * final public fields.
 */
package com.obnetra.gochat.lib.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.report.R;

public final class ActivityReportEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar actionBar;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final RecyclerView rvReasonImg;

  @NonNull
  public final TextView tvCount;

  /**
   * Only bind calls this, after all four lookups returned non-null.
   */
  private ActivityReportEditBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar actionBar, @NonNull EditText etReason,
      @NonNull RecyclerView rvReasonImg, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etReason = etReason;
    this.rvReasonImg = rvReasonImg;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by addView below only after inflation, and
    // that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves the failing id in place for
      // the error message.
      id = R.id.action_bar;
      CusActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.rv_reason_img;
      RecyclerView rvReasonImg = ViewBindings.findChildViewById(rootView, id);
      if (rvReasonImg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityReportEditBinding((LinearLayout) rootView, actionBar, etReason,
          rvReasonImg, tvCount);
    }
    // getResourceName turns the numeric id into a readable name; e.g. a missing tv_count after
    // three successful lookups yields a message ending in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
