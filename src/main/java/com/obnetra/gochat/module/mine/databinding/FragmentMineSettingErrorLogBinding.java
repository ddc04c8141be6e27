/*
 * Binds the twelve views of the fragment_mine_setting_error_log layout to typed public fields: the
 * action bar, an icon, two LinearLayout containers, a RelativeLayout, a ProgressBar and several
 * TextViews. The path is inflate, then bind, then the private constructor. bind checks every id
 * before constructing, so an object either has every field set or is not created at all. The root
 * is a LinearLayout, which is the type getRoot returns.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMineSettingErrorLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llErrorLogContainer;

  @NonNull
  public final LinearLayout llErrorLogProcessContainer;

  @NonNull
  public final TextView mineTvErrTips;

  @NonNull
  public final ProgressBar pbUploadProgress;

  @NonNull
  public final RelativeLayout rlSelectErrLogDate;

  @NonNull
  public final TextView tvErrLogDate;

  @NonNull
  public final TextView tvErrLogDesc;

  @NonNull
  public final TextView tvErrLogProgress;

  @NonNull
  public final TextView tvUploadErrorLog;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private FragmentMineSettingErrorLogBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llErrorLogContainer, @NonNull LinearLayout llErrorLogProcessContainer,
      @NonNull TextView mineTvErrTips, @NonNull ProgressBar pbUploadProgress,
      @NonNull RelativeLayout rlSelectErrLogDate, @NonNull TextView tvErrLogDate,
      @NonNull TextView tvErrLogDesc, @NonNull TextView tvErrLogProgress,
      @NonNull TextView tvUploadErrorLog) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ivAppIcon = ivAppIcon;
    this.llErrorLogContainer = llErrorLogContainer;
    this.llErrorLogProcessContainer = llErrorLogProcessContainer;
    this.mineTvErrTips = mineTvErrTips;
    this.pbUploadProgress = pbUploadProgress;
    this.rlSelectErrLogDate = rlSelectErrLogDate;
    this.tvErrLogDate = tvErrLogDate;
    this.tvErrLogDesc = tvErrLogDesc;
    this.tvErrLogProgress = tvErrLogProgress;
    this.tvUploadErrorLog = tvUploadErrorLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; use the three-argument form when layout params from a container are
   * needed.
   */
  @NonNull
  public static FragmentMineSettingErrorLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingErrorLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the explicit addView below does it
    // only when asked, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_setting_error_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingErrorLogBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, the id is stored in the shared variable so that the code after the block
    // can report the id that failed. For example, with everything present except
    // pb_upload_progress, the first five lookups succeed, the sixth returns null, and the message
    // names pb_upload_progress.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_error_log_container;
      LinearLayout llErrorLogContainer = ViewBindings.findChildViewById(rootView, id);
      if (llErrorLogContainer == null) {
        break missingId;
      }

      id = R.id.ll_error_log_process_container;
      LinearLayout llErrorLogProcessContainer = ViewBindings.findChildViewById(rootView, id);
      if (llErrorLogProcessContainer == null) {
        break missingId;
      }

      id = R.id.mine_tv_err_tips;
      TextView mineTvErrTips = ViewBindings.findChildViewById(rootView, id);
      if (mineTvErrTips == null) {
        break missingId;
      }

      id = R.id.pb_upload_progress;
      ProgressBar pbUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadProgress == null) {
        break missingId;
      }

      id = R.id.rl_select_err_log_date;
      // findChildViewById is generic and casts to the declared type, so a view with this id but
      // another class fails here with ClassCastException rather than as a missing id.
      RelativeLayout rlSelectErrLogDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectErrLogDate == null) {
        break missingId;
      }

      id = R.id.tv_err_log_date;
      TextView tvErrLogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvErrLogDate == null) {
        break missingId;
      }

      id = R.id.tv_err_log_desc;
      TextView tvErrLogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrLogDesc == null) {
        break missingId;
      }

      id = R.id.tv_err_log_progress;
      TextView tvErrLogProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvErrLogProgress == null) {
        break missingId;
      }

      id = R.id.tv_upload_error_log;
      TextView tvUploadErrorLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadErrorLog == null) {
        break missingId;
      }

      // The cast assumes the root view passed to bind is a LinearLayout.
      return new FragmentMineSettingErrorLogBinding((LinearLayout) rootView, cusActionBar, ivAppIcon,
          llErrorLogContainer, llErrorLogProcessContainer, mineTvErrTips, pbUploadProgress,
          rlSelectErrLogDate, tvErrLogDate, tvErrLogDesc, tvErrLogProgress, tvUploadErrorLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, with the resource name included in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
