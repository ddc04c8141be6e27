/*
 * Binds the activity_room_mic_preview layout, rooted at a RelativeLayout, to eight typed fields: a
 * dialog ConstraintLayout, an action bar, a lock-status frame, a room background view, a large
 * image, a RecyclerView and a save text. Inflation always ends in bind, which runs seven child
 * lookups in field order and throws on the first one missing, naming its id. The rlRoot field is
 * not looked up but is the root view itself, so rlRoot and getRoot() return the same object. An
 * instance exists only once every lookup has succeeded.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.prop.RoomBackgroundView;
import com.obnetra.gochat.module.dating.R;

public final class ActivityRoomMicPreviewBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. rlRoot refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final FrameLayout flLockStatus;

  @NonNull
  public final RoomBackgroundView ivBg;

  @NonNull
  public final ImageView ivMicLarge;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvMicType;

  @NonNull
  public final TextView tvSave;

  /**
   * rootView and rlRoot come from the same cast of the root in bind, so the two parameters are one
   * view.
   */
  private ActivityRoomMicPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull CusActionBar cusActionBar,
      @NonNull FrameLayout flLockStatus, @NonNull RoomBackgroundView ivBg,
      @NonNull ImageView ivMicLarge, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvMicType, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.cusActionBar = cusActionBar;
    this.flLockStatus = flLockStatus;
    this.ivBg = ivBg;
    this.ivMicLarge = ivMicLarge;
    this.rlRoot = rlRoot;
    this.rvMicType = rvMicType;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomMicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomMicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root, not parent, so bind receives the
    // right view. Attaching happens afterwards through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_mic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomMicPreviewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, and the first null skips the rest. If several children are
      // absent, only the first one is reported.
      id = R.id.cl_dialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.fl_lock_status;
      FrameLayout flLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (flLockStatus == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoomBackgroundView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_mic_large;
      ImageView ivMicLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivMicLarge == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, which searches descendants only,
      // so rlRoot is taken by casting rootView. id is left unchanged because this step cannot fail
      // with null, only with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_mic_type;
      RecyclerView rvMicType = ViewBindings.findChildViewById(rootView, id);
      if (rvMicType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Both rootView and rlRoot are passed from the same cast, so a non-RelativeLayout root has
      // already failed at the cast above.
      return new ActivityRoomMicPreviewBinding((RelativeLayout) rootView, clDialog, cusActionBar,
          flLockStatus, ivBg, ivMicLarge, rlRoot, rvMicType, tvSave);
    }
    // id holds the last value assigned before the break. For example, if every earlier lookup
    // succeeds and tv_save is absent, the message names tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
