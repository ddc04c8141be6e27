/*
 * Binds the activity_appeal layout. inflate builds the tree and hands its root to bind, which
 * looks up the required views in a fixed order and returns a holder only when every one is found.
 * Two of the lookups are included sub-layouts. Their roots are passed on to
 * ViewAppealTopRejectBinding.bind and ViewAppealTopUnderReviewBinding.bind, and the resulting
 * nested bindings are stored in place of the raw views. A missing view ends binding with a
 * NullPointerException naming its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.report.R;

public final class ActivityAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final EditText etAppealReason;

  /**
   * Holds a nested binding rather than a view. Its fields are found under the included root, so
   * tv_content, which occurs in both includes, resolves to two separate views.
   */
  @NonNull
  public final ViewAppealTopRejectBinding incReject;

  @NonNull
  public final ViewAppealTopUnderReviewBinding incUnderReview;

  @NonNull
  public final RecyclerView rvReasonImg;

  @NonNull
  public final NestedScrollView scrollViewEditAppeal;

  @NonNull
  public final TextView tvBanReason;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private ActivityAppealBinding(@NonNull LinearLayout rootView, @NonNull CusActionBar cusActionBar,
      @NonNull EditText etAppealReason, @NonNull ViewAppealTopRejectBinding incReject,
      @NonNull ViewAppealTopUnderReviewBinding incUnderReview, @NonNull RecyclerView rvReasonImg,
      @NonNull NestedScrollView scrollViewEditAppeal, @NonNull TextView tvBanReason,
      @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etAppealReason = etAppealReason;
    this.incReject = incReject;
    this.incUnderReview = incUnderReview;
    this.rvReasonImg = rvReasonImg;
    this.scrollViewEditAppeal = scrollViewEditAppeal;
    this.tvBanReason = tvBanReason;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater; with attachToParent true
    // and a null parent the call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.et_appeal_reason;
      EditText etAppealReason = ViewBindings.findChildViewById(rootView, id);
      if (etAppealReason == null) {
        break missingId;
      }

      id = R.id.inc_reject;
      // Looked up as a plain View because only the nested binding needs its children.
      View incReject = ViewBindings.findChildViewById(rootView, id);
      if (incReject == null) {
        break missingId;
      }
      // Runs the included layout's own checks right away, as is also done for inc_under_review. A
      // child missing inside either include therefore throws, naming that child's id, before any
      // later view of this layout is looked up.
      ViewAppealTopRejectBinding binding_incReject = ViewAppealTopRejectBinding.bind(incReject);

      id = R.id.inc_under_review;
      View incUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (incUnderReview == null) {
        break missingId;
      }
      ViewAppealTopUnderReviewBinding binding_incUnderReview = ViewAppealTopUnderReviewBinding.bind(incUnderReview);

      id = R.id.rv_reason_img;
      RecyclerView rvReasonImg = ViewBindings.findChildViewById(rootView, id);
      if (rvReasonImg == null) {
        break missingId;
      }

      id = R.id.scroll_view_edit_appeal;
      NestedScrollView scrollViewEditAppeal = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEditAppeal == null) {
        break missingId;
      }

      id = R.id.tv_ban_reason;
      TextView tvBanReason = ViewBindings.findChildViewById(rootView, id);
      if (tvBanReason == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException after all lookups passed.
      return new ActivityAppealBinding((LinearLayout) rootView, cusActionBar, etAppealReason,
          binding_incReject, binding_incUnderReview, rvReasonImg, scrollViewEditAppeal, tvBanReason,
          tvCommit, tvTitle);
    }
    // Reached only through a break, with id left at the failed lookup. E.g. if rv_reason_img is
    // absent, the four earlier lookups and both nested binds succeed, and the message ends in the
    // resource name for rv_reason_img in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
