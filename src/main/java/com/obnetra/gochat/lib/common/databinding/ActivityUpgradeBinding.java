/*
 * Binds the activity_upgrade layout, whose RelativeLayout root holds a card, a close image, a
 * content RelativeLayout, four TextViews and one plain View. bind resolves eight children by id in
 * a fixed order and takes the ninth reference, rlRoot, from the root itself. The first id not
 * found ends the lookups and is reported in a NullPointerException; a binding is built only when
 * every lookup succeeds.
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

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvProcess;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * rlRoot and rootView are the same object, since bind casts the root instead of searching its
   * children.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurProcess;

  @NonNull
  public final TextView tvFindNewVersion;

  @NonNull
  public final TextView tvUpdateNow;

  /**
   * Typed as View, so bind accepts whatever view class carries v_cur_process.
   */
  @NonNull
  public final View vCurProcess;

  private ActivityUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvProcess,
      @NonNull ImageView ivUpdateClose, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvContent, @NonNull TextView tvCurProcess,
      @NonNull TextView tvFindNewVersion, @NonNull TextView tvUpdateNow,
      @NonNull View vCurProcess) {
    this.rootView = rootView;
    this.cvProcess = cvProcess;
    this.ivUpdateClose = ivUpdateClose;
    this.rlContent = rlContent;
    this.rlRoot = rlRoot;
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
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToParent as false. When the caller asks to attach, the root is
    // added with addView, so bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the view that
    // was absent. For example, a missing tv_update_now is reported after six successful lookups.
    missingId: {
      id = R.id.cv_process;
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

      // rlRoot needs no lookup, because it is the root cast to RelativeLayout; id is not changed
      // by this step.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      return new ActivityUpgradeBinding((RelativeLayout) rootView, cvProcess, ivUpdateClose,
          rlContent, rlRoot, tvContent, tvCurProcess, tvFindNewVersion, tvUpdateNow, vCurProcess);
    }
    // Resources.getResourceName gives the id's full name, which becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
