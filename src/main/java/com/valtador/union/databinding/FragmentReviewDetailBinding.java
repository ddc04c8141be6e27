/*
 * Binds the twelve child views of the fragment_review_detail layout to typed public fields: an
 * action bar, a nested LinearLayoutCompat, five TextItemViews and five TextViews. The layout's
 * root must be a LinearLayoutCompat. The inflate methods produce a detached root, attach it only
 * on request, and hand it to bind. bind fetches each child by id and builds the object only when
 * all of them are present; otherwise it throws an exception naming the first id that was missing.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.valtador.union.R;

/**
 * All twelve public fields are final and non-null, since the only constructor is private and bind
 * reaches it only after every check has passed.
 */
public final class FragmentReviewDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  /**
   * ltAuditIng has the same type as the root, but it is a separate descendant; getRoot returns the
   * outer view, never this one.
   */
  @NonNull
  public final LinearLayoutCompat ltAuditIng;

  @NonNull
  public final TextItemView tivBanStatus;

  @NonNull
  public final TextItemView tivIDCard;

  @NonNull
  public final TextItemView tivName;

  @NonNull
  public final TextItemView tivPhone;

  @NonNull
  public final TextItemView tivStatus;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContentTag;

  @NonNull
  public final TextView tvIntroduction;

  /**
   * Stores the views without validating them; validation happens entirely in bind before this is
   * called.
   */
  private FragmentReviewDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CusActionBar cusActionBar, @NonNull LinearLayoutCompat ltAuditIng,
      @NonNull TextItemView tivBanStatus, @NonNull TextItemView tivIDCard,
      @NonNull TextItemView tivName, @NonNull TextItemView tivPhone, @NonNull TextItemView tivStatus,
      @NonNull TextView tvAuditStatus, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContentTag, @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ltAuditIng = ltAuditIng;
    this.tivBanStatus = tivBanStatus;
    this.tivIDCard = tivIDCard;
    this.tivName = tivName;
    this.tivPhone = tivPhone;
    this.tivStatus = tivStatus;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContentTag = tvContentTag;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand afterwards, so bind always sees the layout's
    // own root. Passing parent lets the inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_review_detail, parent, false);
    // Calling this with attachToParent true and a null parent fails, because addView is invoked on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out to the throw, with id left on the view that was missing. For
    // example, if tvCancel is absent, the eight lookups before it succeed, id stays at
    // R.id.tv_cancel, and the last three lookups are never tried.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.ltAuditIng;
      LinearLayoutCompat ltAuditIng = ViewBindings.findChildViewById(rootView, id);
      if (ltAuditIng == null) {
        break missingId;
      }

      id = R.id.tivBanStatus;
      TextItemView tivBanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tivBanStatus == null) {
        break missingId;
      }

      id = R.id.tivIDCard;
      TextItemView tivIDCard = ViewBindings.findChildViewById(rootView, id);
      if (tivIDCard == null) {
        break missingId;
      }

      id = R.id.tivName;
      TextItemView tivName = ViewBindings.findChildViewById(rootView, id);
      if (tivName == null) {
        break missingId;
      }

      id = R.id.tivPhone;
      TextItemView tivPhone = ViewBindings.findChildViewById(rootView, id);
      if (tivPhone == null) {
        break missingId;
      }

      id = R.id.tivStatus;
      TextItemView tivStatus = ViewBindings.findChildViewById(rootView, id);
      if (tivStatus == null) {
        break missingId;
      }

      id = R.id.tvAuditStatus;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      // These two ids are snake_case while their fields are camelCase. Renaming the id in the
      // layout breaks this R.id reference at compile time, not the field name.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContentTag;
      TextView tvContentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTag == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new FragmentReviewDetailBinding((LinearLayoutCompat) rootView, cusActionBar, ltAuditIng,
          tivBanStatus, tivIDCard, tivName, tivPhone, tivStatus, tvAuditStatus, tvCancel, tvConfirm,
          tvContentTag, tvIntroduction);
    }
    // Converts the id into its resource name, so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
