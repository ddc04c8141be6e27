/*
 * Binds item_dating_top_three_room, a LinearLayout root holding a voice-room avatar, three card
 * views (cv_empty, cv_rank_one, cv_rank_other), rank and lock images, a country flag and a room
 * name. inflate creates the view tree and passes its root to bind. bind resolves nine children by
 * ID in declaration order. The root is cast in as llRoot, and bind throws on the first child it
 * cannot find. The private constructor only stores what bind found, so bind is the sole way a
 * valid instance comes into being.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemDatingTopThreeRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusVoiceRoomAvatarView cravRoomAvatar;

  /**
   * Found by ID like the rank cards, so the layout must contain all three card views even though a
   * caller may show only some of them.
   */
  @NonNull
  public final CardView cvEmpty;

  @NonNull
  public final CardView cvRankOne;

  @NonNull
  public final CardView cvRankOther;

  @NonNull
  public final ImageView ivRankOne;

  @NonNull
  public final ImageView ivRankOther;

  @NonNull
  public final ImageView ivRoomLock;

  /**
   * Same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed as QMUIRadiusImageView, not the QMUIRadiusImageView2 used for the flag in the search
   * item bindings, so it offers that class's API.
   */
  @NonNull
  public final QMUIRadiusImageView qivCountryFlag;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Stores each argument as given without checks; non-null values come from bind's lookups.
   */
  private ItemDatingTopThreeRoomBinding(@NonNull LinearLayout rootView,
      @NonNull CusVoiceRoomAvatarView cravRoomAvatar, @NonNull CardView cvEmpty,
      @NonNull CardView cvRankOne, @NonNull CardView cvRankOther, @NonNull ImageView ivRankOne,
      @NonNull ImageView ivRankOther, @NonNull ImageView ivRoomLock, @NonNull LinearLayout llRoot,
      @NonNull QMUIRadiusImageView qivCountryFlag, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.cravRoomAvatar = cravRoomAvatar;
    this.cvEmpty = cvEmpty;
    this.cvRankOne = cvRankOne;
    this.cvRankOther = cvRankOther;
    this.ivRankOne = ivRankOne;
    this.ivRankOther = ivRankOther;
    this.ivRoomLock = ivRoomLock;
    this.llRoot = llRoot;
    this.qivCountryFlag = qivCountryFlag;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingTopThreeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingTopThreeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. attachToParent decides attachment below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dating_top_three_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingTopThreeRoomBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // After a break, id holds the failed ID. For example, if the three card views are found but
    // iv_rank_one is missing, the message names iv_rank_one, and the later lookups never run.
    missingId: {
      id = R.id.crav_room_avatar;
      CusVoiceRoomAvatarView cravRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cravRoomAvatar == null) {
        break missingId;
      }

      id = R.id.cv_empty;
      CardView cvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cvEmpty == null) {
        break missingId;
      }

      id = R.id.cv_rank_one;
      CardView cvRankOne = ViewBindings.findChildViewById(rootView, id);
      if (cvRankOne == null) {
        break missingId;
      }

      id = R.id.cv_rank_other;
      CardView cvRankOther = ViewBindings.findChildViewById(rootView, id);
      if (cvRankOther == null) {
        break missingId;
      }

      id = R.id.iv_rank_one;
      ImageView ivRankOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRankOne == null) {
        break missingId;
      }

      id = R.id.iv_rank_other;
      ImageView ivRankOther = ViewBindings.findChildViewById(rootView, id);
      if (ivRankOther == null) {
        break missingId;
      }

      id = R.id.iv_room_lock;
      ImageView ivRoomLock = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLock == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException, not the
      // missing-view exception.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.qiv_country_flag;
      QMUIRadiusImageView qivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (qivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new ItemDatingTopThreeRoomBinding((LinearLayout) rootView, cravRoomAvatar, cvEmpty,
          cvRankOne, cvRankOther, ivRankOne, ivRankOther, ivRoomLock, llRoot, qivCountryFlag,
          tvRoomName);
    }
    // The failed ID is turned into its resource name so the message identifies which required view
    // the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
