/*
 * Binds the activity_voice_room_ban layout, a ConstraintLayout root holding an action bar, an icon
 * and three text views, to public non-null fields. Callers either inflate, which creates the view
 * tree and then delegates to bind, or call bind on a tree they already hold. bind resolves the
 * five children in a fixed order inside a labeled block. If all are found it constructs the
 * binding; the first absent child exits the block to a NullPointerException that names the missing
 * id.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.dating.R;

public final class ActivityVoiceRoomBanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvRoomInfo;

  @NonNull
  public final TextView tvRoomStatus;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private ActivityVoiceRoomBanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ImageView ivIcon, @NonNull TextView tvAppeal,
      @NonNull TextView tvRoomInfo, @NonNull TextView tvRoomStatus) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ivIcon = ivIcon;
    this.tvAppeal = tvAppeal;
    this.tvRoomInfo = tvRoomInfo;
    this.tvRoomStatus = tvRoomStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceRoomBanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceRoomBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than parent. When a parent is given
    // it only shapes layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.activity_voice_room_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceRoomBanBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      // The search starts below rootView, so findChildViewById never matches the root's own id.
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_room_info;
      TextView tvRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomInfo == null) {
        break missingId;
      }

      id = R.id.tv_room_status;
      TextView tvRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomStatus == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another root type throws ClassCastException rather
      // than the missing-view error.
      return new ActivityVoiceRoomBanBinding((ConstraintLayout) rootView, cusActionBar, ivIcon,
          tvAppeal, tvRoomInfo, tvRoomStatus);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_appeal is reported
    // with entry tv_appeal under type id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
