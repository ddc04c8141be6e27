/*
 * Binds the dialog_upgrade_version layout, exposing its RelativeLayout root, a CardView, a close
 * image, an inner RelativeLayout, four texts and a plain View. inflate builds the tree and bind
 * finds the eight children by id in the order the fields are declared. bind returns a binding only
 * when all of them exist and otherwise throws a NullPointerException that names the first missing
 * id. Nothing else is stored, so the fields stay valid as long as the inflated views do.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class DialogUpgradeVersionBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the given view to RelativeLayout, so another root class
   * throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvProcess;

  @NonNull
  public final ImageView ivUpdateClose;

  /**
   * A RelativeLayout found by id below the root, distinct from the root RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurProcess;

  @NonNull
  public final TextView tvFindNewVersion;

  @NonNull
  public final TextView tvUpdateNow;

  /**
   * Typed as plain View, so any view class at v_cur_process is accepted by the lookup.
   */
  @NonNull
  public final View vCurProcess;

  private DialogUpgradeVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvProcess, @NonNull ImageView ivUpdateClose,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvContent,
      @NonNull TextView tvCurProcess, @NonNull TextView tvFindNewVersion,
      @NonNull TextView tvUpdateNow, @NonNull View vCurProcess) {
    this.rootView = rootView;
    this.cvProcess = cvProcess;
    this.ivUpdateClose = ivUpdateClose;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvCurProcess = tvCurProcess;
    this.tvFindNewVersion = tvFindNewVersion;
    this.tvUpdateNow = tvUpdateNow;
    this.vCurProcess = vCurProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only layout params come from the parent; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upgrade_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeVersionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out with id left at that lookup, and the remaining lookups are
    // skipped. For example, if tv_cur_process is absent, the message names tv_cur_process and the
    // three later ids are never checked.
    missingId: {
      id = R.id.cv_process;
      // The generic lookup casts on assignment, so a view of another class at cv_process fails
      // here with a ClassCastException rather than reaching the missing-id path.
      CardView cvProcess = ViewBindings.findChildViewById(rootView, id);
      if (cvProcess == null) {
        break missingId;
      }

      id = R.id.iv_update_close;
      ImageView ivUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cur_process;
      TextView tvCurProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvCurProcess == null) {
        break missingId;
      }

      id = R.id.tv_find_new_version;
      TextView tvFindNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFindNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_update_now;
      TextView tvUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      id = R.id.v_cur_process;
      View vCurProcess = ViewBindings.findChildViewById(rootView, id);
      if (vCurProcess == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a missing child is reported
      // before a wrong root class would be.
      return new DialogUpgradeVersionBinding((RelativeLayout) rootView, cvProcess, ivUpdateClose,
          rlContent, tvContent, tvCurProcess, tvFindNewVersion, tvUpdateNow, vCurProcess);
    }
    // Converts the numeric id into its resource name only on this failure path, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
