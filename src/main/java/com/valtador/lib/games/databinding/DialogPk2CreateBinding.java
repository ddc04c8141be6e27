/*
 * Binds the views of the dialog_pk2_create layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds each required child by id and passes them all to the private constructor. bind can
 * also be called directly on a tree inflated elsewhere. A binding exists only once every required
 * view was found, and the root is exposed both through getRoot and as flRoot.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.valtador.lib.games.R;

import org.libpag.PAGView;

public final class DialogPk2CreateBinding implements ViewBinding {
  /**
   * Top view of the bound tree; bind casts the given view to FrameLayout, so the layout's root has
   * to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flInvite;

  /**
   * Same object as rootView: bind takes it from the cast root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flStartMorePeoplePk;

  @NonNull
  public final FontTextView ftvTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWaiting;

  @NonNull
  public final PAGView pagWaiting;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvBtnText;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned a
   * view, which keeps each field non-null as annotated.
   */
  private DialogPk2CreateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCancel,
      @NonNull FrameLayout flInvite, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flStartMorePeoplePk, @NonNull FontTextView ftvTime,
      @NonNull ImageView ivClose, @NonNull ImageView ivLeftIcon, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivRank, @NonNull ImageView ivRightArrow, @NonNull ImageView ivRightIcon,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llWaiting, @NonNull PAGView pagWaiting,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlTime, @NonNull TextView tvBtnText) {
    this.rootView = rootView;
    this.flCancel = flCancel;
    this.flInvite = flInvite;
    this.flRoot = flRoot;
    this.flStartMorePeoplePk = flStartMorePeoplePk;
    this.ftvTime = ftvTime;
    this.ivClose = ivClose;
    this.ivLeftIcon = ivLeftIcon;
    this.ivQuestion = ivQuestion;
    this.ivRank = ivRank;
    this.ivRightArrow = ivRightArrow;
    this.ivRightIcon = ivRightIcon;
    this.llTime = llTime;
    this.llWaiting = llWaiting;
    this.pagWaiting = pagWaiting;
    this.rlBg = rlBg;
    this.rlTime = rlTime;
    this.tvBtnText = tvBtnText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container, and the
   * view comes back unattached.
   */
  @NonNull
  public static DialogPk2CreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPk2CreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params for the root;
    // attaching is done afterwards with addView. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pk2_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order inside the labeled block; the first null breaks out
   * with id still holding the id that failed. Example: if iv_close is absent, fl_cancel through
   * ftv_time are found, id is R.id.iv_close at the break, and the exception names that id.
   */
  @NonNull
  public static DialogPk2CreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_cancel;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails here with ClassCastException rather than being reported as missing.
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.fl_invite;
      FrameLayout flInvite = ViewBindings.findChildViewById(rootView, id);
      if (flInvite == null) {
        break missingId;
      }

      // Cast after the first two lookups, so a root that is not a FrameLayout still reports a
      // missing fl_cancel or fl_invite first; otherwise this cast throws ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.fl_start_more_people_pk;
      FrameLayout flStartMorePeoplePk = ViewBindings.findChildViewById(rootView, id);
      if (flStartMorePeoplePk == null) {
        break missingId;
      }

      id = R.id.ftv_time;
      FontTextView ftvTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_waiting;
      LinearLayout llWaiting = ViewBindings.findChildViewById(rootView, id);
      if (llWaiting == null) {
        break missingId;
      }

      id = R.id.pag_waiting;
      PAGView pagWaiting = ViewBindings.findChildViewById(rootView, id);
      if (pagWaiting == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_btn_text;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      return new DialogPk2CreateBinding((FrameLayout) rootView, flCancel, flInvite, flRoot,
          flStartMorePeoplePk, ftvTime, ivClose, ivLeftIcon, ivQuestion, ivRank, ivRightArrow,
          ivRightIcon, llTime, llWaiting, pagWaiting, rlBg, rlTime, tvBtnText);
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: any missing required view ends the call with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
