/*
 * Caches the views of the dialog_fragment_send_gift layout, including an editable count field,
 * custom views from the app's common gift and text packages and a QMUI radius image. Either
 * inflate overload inflates that layout and hands the root to bind, and bind may also be called on
 * a root inflated elsewhere. bind walks eighteen required child ids in a fixed order. It stops at
 * the first one it cannot find and throws a NullPointerException naming it; otherwise it builds
 * the binding through the private constructor. As a result, an existing instance never holds a
 * null view reference.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.gift.SelectGiftCountRecyclerView;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Fields are public and final, so callers read the views directly. The views stay owned by the
 * inflated hierarchy, and the binding only keeps references to them.
 */
public final class DialogFragmentSendGiftBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the supplied view to ConstraintLayout after all lookups
   * succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SelectGiftCountRecyclerView, so the element with this id must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final SelectGiftCountRecyclerView cardViewContainer;

  @NonNull
  public final ConstraintLayout clSendButton;

  /**
   * Kept as AppCompatEditText rather than EditText, so AppCompat-specific methods are available
   * without a cast.
   */
  @NonNull
  public final AppCompatEditText edtCount;

  @NonNull
  public final RelativeLayout flCountEditor;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiftPicture;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCountSelector;

  @NonNull
  public final QMUIRadiusImageView qmuiBg;

  @NonNull
  public final TextView tvBlindCoins;

  @NonNull
  public final TextView tvCountConfirm;

  @NonNull
  public final TextView tvFromBlind;

  @NonNull
  public final TextView tvGiftCoins;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvSendButton;

  /**
   * Typed as FontTextView, so the layout must declare this id on that class for the implicit cast
   * in bind to succeed.
   */
  @NonNull
  public final FontTextView tvSendCount;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTouch;

  private DialogFragmentSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectGiftCountRecyclerView cardViewContainer,
      @NonNull ConstraintLayout clSendButton, @NonNull AppCompatEditText edtCount,
      @NonNull RelativeLayout flCountEditor, @NonNull ImageView ivClose,
      @NonNull ImageView ivGiftPicture, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llCountSelector, @NonNull QMUIRadiusImageView qmuiBg,
      @NonNull TextView tvBlindCoins, @NonNull TextView tvCountConfirm,
      @NonNull TextView tvFromBlind, @NonNull TextView tvGiftCoins, @NonNull TextView tvGiftName,
      @NonNull TextView tvSendButton, @NonNull FontTextView tvSendCount, @NonNull View viewBottom,
      @NonNull View viewTouch) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.clSendButton = clSendButton;
    this.edtCount = edtCount;
    this.flCountEditor = flCountEditor;
    this.ivClose = ivClose;
    this.ivGiftPicture = ivGiftPicture;
    this.llContainer = llContainer;
    this.llCountSelector = llCountSelector;
    this.qmuiBg = qmuiBg;
    this.tvBlindCoins = tvBlindCoins;
    this.tvCountConfirm = tvCountConfirm;
    this.tvFromBlind = tvFromBlind;
    this.tvGiftCoins = tvGiftCoins;
    this.tvGiftName = tvGiftName;
    this.tvSendButton = tvSendButton;
    this.tvSendCount = tvSendCount;
    this.viewBottom = viewBottom;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching is used here. The caller must place getRoot() into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards, so bind always gets the layout
    // root. Passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.dialog_fragment_send_gift, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSendGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are used exactly as the layout declares them, mixing camelCase such as
      // cardViewContainer and snake_case such as cl_send_button. Renaming one in the XML needs the
      // matching R.id change here. Assigning id first keeps the failing id available after a
      // break.
      id = R.id.cardViewContainer;
      // findChildViewById looks only among the descendants of rootView, so an id placed on the
      // root itself would be reported as missing.
      SelectGiftCountRecyclerView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.cl_send_button;
      ConstraintLayout clSendButton = ViewBindings.findChildViewById(rootView, id);
      if (clSendButton == null) {
        break missingId;
      }

      id = R.id.edtCount;
      AppCompatEditText edtCount = ViewBindings.findChildViewById(rootView, id);
      if (edtCount == null) {
        break missingId;
      }

      id = R.id.flCountEditor;
      RelativeLayout flCountEditor = ViewBindings.findChildViewById(rootView, id);
      if (flCountEditor == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGiftPicture;
      ImageView ivGiftPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPicture == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llCountSelector;
      LinearLayout llCountSelector = ViewBindings.findChildViewById(rootView, id);
      if (llCountSelector == null) {
        break missingId;
      }

      id = R.id.qmuiBg;
      QMUIRadiusImageView qmuiBg = ViewBindings.findChildViewById(rootView, id);
      if (qmuiBg == null) {
        break missingId;
      }

      id = R.id.tv_blind_coins;
      TextView tvBlindCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvBlindCoins == null) {
        break missingId;
      }

      id = R.id.tvCountConfirm;
      TextView tvCountConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCountConfirm == null) {
        break missingId;
      }

      id = R.id.tv_from_blind;
      TextView tvFromBlind = ViewBindings.findChildViewById(rootView, id);
      if (tvFromBlind == null) {
        break missingId;
      }

      id = R.id.tvGiftCoins;
      TextView tvGiftCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoins == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_send_button;
      TextView tvSendButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSendButton == null) {
        break missingId;
      }

      id = R.id.tvSendCount;
      FontTextView tvSendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCount == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTouch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // Only reached after all eighteen lookups returned non-null views, which is what lets every
      // field be annotated NonNull.
      return new DialogFragmentSendGiftBinding((ConstraintLayout) rootView, cardViewContainer,
          clSendButton, edtCount, flCountEditor, ivClose, ivGiftPicture, llContainer,
          llCountSelector, qmuiBg, tvBlindCoins, tvCountConfirm, tvFromBlind, tvGiftCoins,
          tvGiftName, tvSendButton, tvSendCount, viewBottom, viewTouch);
    }
    // If viewTouch is the only missing view, every earlier check passes and id ends as
    // R.id.viewTouch. The message then ends with that view's full package:id/viewTouch resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
