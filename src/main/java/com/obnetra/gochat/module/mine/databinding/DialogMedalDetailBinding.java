/*
 * Binds the thirteen views of the layout dialog_medal_detail to typed fields. They are an inner
 * ConstraintLayout, the medal view, its name and description, a progress group with its
 * ProgressBar, the FontTextViews ftv_lv_start, ftv_lv_end, ftv_current_exp and tv_exp_value with a
 * LinearLayout, a DiscreteScrollView and a TextView. inflate creates the layout unattached, adds
 * it to parent when asked and passes it to bind. bind looks up each view by id below rootView in
 * the listed order. It stops at the first one missing and throws naming it, and reaches the
 * private constructor only with all thirteen.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;
import com.valtador.props.widget.medal.CusMedalView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Holds the views of dialog_medal_detail. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class DialogMedalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view distinct from rootView: findChildViewById never matches the root itself, so cl_root
   * must sit below it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CusMedalView cmvMedal;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ProgressBar pbMedal;

  @NonNull
  public final FontTextView ftvLvStart;

  @NonNull
  public final FontTextView ftvLvEnd;

  @NonNull
  public final LinearLayout llCurrentExpContainer;

  @NonNull
  public final FontTextView ftvCurrentExp;

  @NonNull
  public final FontTextView tvExpValue;

  @NonNull
  public final DiscreteScrollView rvMedalLevel;

  @NonNull
  public final TextView tvMedalUse;

  /**
   * Private: the fields are filled only by bind after every lookup succeeded.
   */
  private DialogMedalDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull CusMedalView cmvMedal, @NonNull TextView tvMedalName, @NonNull TextView tvMedalDesc, @NonNull ConstraintLayout clProgress, @NonNull ProgressBar pbMedal, @NonNull FontTextView ftvLvStart, @NonNull FontTextView ftvLvEnd, @NonNull LinearLayout llCurrentExpContainer, @NonNull FontTextView ftvCurrentExp, @NonNull FontTextView tvExpValue, @NonNull DiscreteScrollView rvMedalLevel, @NonNull TextView tvMedalUse) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cmvMedal = cmvMedal;
    this.tvMedalName = tvMedalName;
    this.tvMedalDesc = tvMedalDesc;
    this.clProgress = clProgress;
    this.pbMedal = pbMedal;
    this.ftvLvStart = ftvLvStart;
    this.ftvLvEnd = ftvLvEnd;
    this.llCurrentExpContainer = llCurrentExpContainer;
    this.ftvCurrentExp = ftvCurrentExp;
    this.tvExpValue = tvExpValue;
    this.rvMedalLevel = rvMedalLevel;
    this.tvMedalUse = tvMedalUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_medal_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_root;
      // The declared type decides the cast done on assignment; a view with id cl_root that is not
      // a ConstraintLayout throws ClassCastException, not the missing-view error.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cmv_medal;
      CusMedalView cmvMedal = ViewBindings.findChildViewById(rootView, id);
      if (cmvMedal == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      TextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      // Reached only after the five lookups above succeeded; a failure here leaves id at pb_medal.
      id = R.id.pb_medal;
      ProgressBar pbMedal = ViewBindings.findChildViewById(rootView, id);
      if (pbMedal == null) {
        break missingId;
      }

      id = R.id.ftv_lv_start;
      FontTextView ftvLvStart = ViewBindings.findChildViewById(rootView, id);
      if (ftvLvStart == null) {
        break missingId;
      }

      id = R.id.ftv_lv_end;
      FontTextView ftvLvEnd = ViewBindings.findChildViewById(rootView, id);
      if (ftvLvEnd == null) {
        break missingId;
      }

      id = R.id.ll_current_exp_container;
      LinearLayout llCurrentExpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentExpContainer == null) {
        break missingId;
      }

      id = R.id.ftv_current_exp;
      FontTextView ftvCurrentExp = ViewBindings.findChildViewById(rootView, id);
      if (ftvCurrentExp == null) {
        break missingId;
      }

      id = R.id.tv_exp_value;
      // tv_exp_value is typed FontTextView, so the layout must use that class for it or the
      // assignment throws.
      FontTextView tvExpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpValue == null) {
        break missingId;
      }

      id = R.id.rv_medal_level;
      // DiscreteScrollView extends RecyclerView, so a plain RecyclerView at rv_medal_level would
      // fail this cast.
      DiscreteScrollView rvMedalLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvMedalLevel == null) {
        break missingId;
      }

      id = R.id.tv_medal_use;
      // Last lookup: reaching it means the twelve views above were all found.
      TextView tvMedalUse = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalUse == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogMedalDetailBinding((ConstraintLayout) rootView, clRoot, cmvMedal, tvMedalName, tvMedalDesc, clProgress, pbMedal, ftvLvStart, ftvLvEnd, llCurrentExpContainer, ftvCurrentExp, tvExpValue, rvMedalLevel, tvMedalUse);
    }
    // id still names the lookup that failed, so a missing pb_medal gives a message ending in
    // id/pb_medal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
