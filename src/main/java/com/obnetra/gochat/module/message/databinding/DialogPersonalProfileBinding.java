/*
 * Binds the personal-profile dialog layout, whose root is a CoordinatorLayout, and exposes its 23
 * child views as final, non-null fields. Callers either use inflate, which inflates the layout and
 * passes the result to bind, or call bind directly on a view tree they already hold. bind looks up
 * every child in a fixed order and calls the private constructor only after all lookups succeed,
 * so a built binding never holds a null view. If any child is absent, bind throws, and the message
 * names the first absent id rather than returning a partial binding.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.prop.MagicCardContainerView;
import com.obnetra.gochat.module.message.R;
import com.valtador.uikit.ui.user.UserProfileView;

/**
 * Each field is final, so a binding stays tied to the one view tree it was built from; a new tree
 * needs a new bind call.
 */
public final class DialogPersonalProfileBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clSheet;

  @NonNull
  public final ImageView ivUserGift;

  @NonNull
  public final LinearLayout llUserManagerExtraAction;

  @NonNull
  public final LinearLayout llUserMasterExtraAction;

  @NonNull
  public final LinearLayout llUserOtherContainer;

  @NonNull
  public final MagicCardContainerView mcvCard;

  @NonNull
  public final RelativeLayout rlUserSendGift;

  @NonNull
  public final TextView tvGuestDownMic;

  @NonNull
  public final TextView tvGuestUpMic;

  @NonNull
  public final TextView tvMuteMic;

  @NonNull
  public final TextView tvUpMic;

  @NonNull
  public final TextView tvUserAit;

  @NonNull
  public final TextView tvUserBlock;

  @NonNull
  public final TextView tvUserChat;

  @NonNull
  public final TextView tvUserCloseMic;

  @NonNull
  public final TextView tvUserDownMic;

  @NonNull
  public final TextView tvUserFollow;

  @NonNull
  public final TextView tvUserTickOut;

  @NonNull
  public final TextView tvUserTickOutGroup;

  @NonNull
  public final TextView tvUserUpMic;

  @NonNull
  public final UserProfileView upvProfile;

  /**
   * Declared as a TextView, so the view found under view_bg must be a TextView or bind fails with
   * a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final TextView viewBg;

  /**
   * Typed as plain View, so any view class placed under view_dismiss satisfies bind.
   */
  @NonNull
  public final View viewDismiss;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private DialogPersonalProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clSheet, @NonNull ImageView ivUserGift,
      @NonNull LinearLayout llUserManagerExtraAction, @NonNull LinearLayout llUserMasterExtraAction,
      @NonNull LinearLayout llUserOtherContainer, @NonNull MagicCardContainerView mcvCard,
      @NonNull RelativeLayout rlUserSendGift, @NonNull TextView tvGuestDownMic,
      @NonNull TextView tvGuestUpMic, @NonNull TextView tvMuteMic, @NonNull TextView tvUpMic,
      @NonNull TextView tvUserAit, @NonNull TextView tvUserBlock, @NonNull TextView tvUserChat,
      @NonNull TextView tvUserCloseMic, @NonNull TextView tvUserDownMic,
      @NonNull TextView tvUserFollow, @NonNull TextView tvUserTickOut,
      @NonNull TextView tvUserTickOutGroup, @NonNull TextView tvUserUpMic,
      @NonNull UserProfileView upvProfile, @NonNull TextView viewBg, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.clSheet = clSheet;
    this.ivUserGift = ivUserGift;
    this.llUserManagerExtraAction = llUserManagerExtraAction;
    this.llUserMasterExtraAction = llUserMasterExtraAction;
    this.llUserOtherContainer = llUserOtherContainer;
    this.mcvCard = mcvCard;
    this.rlUserSendGift = rlUserSendGift;
    this.tvGuestDownMic = tvGuestDownMic;
    this.tvGuestUpMic = tvGuestUpMic;
    this.tvMuteMic = tvMuteMic;
    this.tvUpMic = tvUpMic;
    this.tvUserAit = tvUserAit;
    this.tvUserBlock = tvUserBlock;
    this.tvUserChat = tvUserChat;
    this.tvUserCloseMic = tvUserCloseMic;
    this.tvUserDownMic = tvUserDownMic;
    this.tvUserFollow = tvUserFollow;
    this.tvUserTickOut = tvUserTickOut;
    this.tvUserTickOutGroup = tvUserTickOutGroup;
    this.tvUserUpMic = tvUserUpMic;
    this.upvProfile = upvProfile;
    this.viewBg = viewBg;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that bind cast from its argument, which is the view to hand to a
    // dialog or container.
    return rootView;
  }

  @NonNull
  public static DialogPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build the root's LayoutParams
    // from parent without adding it. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_personal_profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogPersonalProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Labeled block: full success returns from inside it, and every failed lookup breaks out of
    // it, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so it still names the failed view once the block is left.
      id = R.id.cl_sheet;
      // findChildViewById searches below rootView, and its result is cast to the declared type of
      // the local.
      ConstraintLayout clSheet = ViewBindings.findChildViewById(rootView, id);
      if (clSheet == null) {
        break missingId;
      }

      id = R.id.iv_user_gift;
      ImageView ivUserGift = ViewBindings.findChildViewById(rootView, id);
      if (ivUserGift == null) {
        break missingId;
      }

      id = R.id.ll_user_manager_extra_action;
      LinearLayout llUserManagerExtraAction = ViewBindings.findChildViewById(rootView, id);
      if (llUserManagerExtraAction == null) {
        break missingId;
      }

      id = R.id.ll_user_master_extra_action;
      LinearLayout llUserMasterExtraAction = ViewBindings.findChildViewById(rootView, id);
      if (llUserMasterExtraAction == null) {
        break missingId;
      }

      id = R.id.ll_user_other_container;
      LinearLayout llUserOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserOtherContainer == null) {
        break missingId;
      }

      id = R.id.mcv_card;
      MagicCardContainerView mcvCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvCard == null) {
        break missingId;
      }

      id = R.id.rl_user_send_gift;
      RelativeLayout rlUserSendGift = ViewBindings.findChildViewById(rootView, id);
      if (rlUserSendGift == null) {
        break missingId;
      }

      id = R.id.tv_guest_down_mic;
      TextView tvGuestDownMic = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestDownMic == null) {
        break missingId;
      }

      id = R.id.tv_guest_up_mic;
      TextView tvGuestUpMic = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestUpMic == null) {
        break missingId;
      }

      id = R.id.tv_mute_mic;
      TextView tvMuteMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteMic == null) {
        break missingId;
      }

      id = R.id.tv_up_mic;
      TextView tvUpMic = ViewBindings.findChildViewById(rootView, id);
      if (tvUpMic == null) {
        break missingId;
      }

      id = R.id.tv_user_ait;
      TextView tvUserAit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAit == null) {
        break missingId;
      }

      id = R.id.tv_user_block;
      TextView tvUserBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBlock == null) {
        break missingId;
      }

      // If tv_user_chat and tv_user_follow are both absent, the break here leaves id as
      // R.id.tv_user_chat, and the tv_user_follow check never runs.
      id = R.id.tv_user_chat;
      TextView tvUserChat = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChat == null) {
        break missingId;
      }

      id = R.id.tv_user_close_mic;
      TextView tvUserCloseMic = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCloseMic == null) {
        break missingId;
      }

      id = R.id.tv_user_down_mic;
      TextView tvUserDownMic = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDownMic == null) {
        break missingId;
      }

      id = R.id.tv_user_follow;
      TextView tvUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_tick_out;
      TextView tvUserTickOut = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTickOut == null) {
        break missingId;
      }

      id = R.id.tv_user_tick_out_group;
      TextView tvUserTickOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTickOutGroup == null) {
        break missingId;
      }

      id = R.id.tv_user_up_mic;
      TextView tvUserUpMic = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUpMic == null) {
        break missingId;
      }

      id = R.id.upv_profile;
      UserProfileView upvProfile = ViewBindings.findChildViewById(rootView, id);
      if (upvProfile == null) {
        break missingId;
      }

      id = R.id.view_bg;
      TextView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a CoordinatorLayout, even when
      // every child was found.
      return new DialogPersonalProfileBinding((CoordinatorLayout) rootView, clSheet, ivUserGift,
          llUserManagerExtraAction, llUserMasterExtraAction, llUserOtherContainer, mcvCard,
          rlUserSendGift, tvGuestDownMic, tvGuestUpMic, tvMuteMic, tvUpMic, tvUserAit, tvUserBlock,
          tvUserChat, tvUserCloseMic, tvUserDownMic, tvUserFollow, tvUserTickOut, tvUserTickOutGroup,
          tvUserUpMic, upvProfile, viewBg, viewDismiss);
    }
    // getResourceName turns the int id into its full package:type/entry name, for example ending
    // in id/cl_sheet when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the fixed prefix joined to that name. Callers therefore get
    // either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
