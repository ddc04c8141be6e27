/*
 * Binds the view_appeal_top_reject layout. It is either inflated on its own through inflate or, as
 * in ActivityAppealBinding, bound to an already included root passed straight to bind. bind looks
 * up three required TextViews under that root in order and throws a NullPointerException naming
 * the first absent one. On success the LinearLayout root and the three views are kept in final
 * fields.
 */
package com.obnetra.gochat.lib.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.report.R;

public final class ViewAppealTopRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvRecommit;

  private ViewAppealTopRejectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvRecommit) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvRecommit = tvRecommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppealTopRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppealTopRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_appeal_top_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppealTopRejectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Searches only below this root, so tv_content here cannot be confused with a view of the
      // same id in a sibling include of the enclosing layout.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_recommit;
      TextView tvRecommit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommit == null) {
        break missingId;
      }

      return new ViewAppealTopRejectBinding((LinearLayout) rootView, tvContent, tvContent2,
          tvRecommit);
    }
    // E.g. with tv_content2 absent, tv_content is found, the block breaks at the second lookup,
    // and the message ends in tv_content2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
