/*
 * Gives typed access to the twelve child views of the fragment_personal_data layout, whose root
 * must be a LinearLayout. Both inflate methods inflate the layout detached, optionally add it to a
 * parent, and end in bind. bind can also be called directly on a view that was inflated elsewhere.
 * bind looks each child up by resource id in a fixed order and builds the binding only when every
 * lookup succeeds; otherwise it throws, naming the first id it could not find.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.valtador.union.R;

/**
 * Once an instance exists, every public field is non-null, because bind calls the private
 * constructor only after all twelve lookups have returned a view.
 */
public final class FragmentPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextItemView tivDailyIncomeGold;

  @NonNull
  public final TextItemView tivDailyIncomePoint;

  @NonNull
  public final TextItemView tivDecrGold;

  @NonNull
  public final TextItemView tivExpectedIncome;

  @NonNull
  public final TextItemView tivLevel;

  @NonNull
  public final TextItemView tivMicDay;

  @NonNull
  public final TextItemView tivMicTime;

  @NonNull
  public final TextItemView tivMonthlyIncomeGold;

  @NonNull
  public final TextItemView tivMonthlyIncomePoint;

  @NonNull
  public final TextItemView tivNextLevel;

  @NonNull
  public final TextItemView tivTodayMicTime;

  @NonNull
  public final TextView tvOut;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself just stores the references.
   */
  private FragmentPersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextItemView tivDailyIncomeGold, @NonNull TextItemView tivDailyIncomePoint,
      @NonNull TextItemView tivDecrGold, @NonNull TextItemView tivExpectedIncome,
      @NonNull TextItemView tivLevel, @NonNull TextItemView tivMicDay,
      @NonNull TextItemView tivMicTime, @NonNull TextItemView tivMonthlyIncomeGold,
      @NonNull TextItemView tivMonthlyIncomePoint, @NonNull TextItemView tivNextLevel,
      @NonNull TextItemView tivTodayMicTime, @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.tivDailyIncomeGold = tivDailyIncomeGold;
    this.tivDailyIncomePoint = tivDailyIncomePoint;
    this.tivDecrGold = tivDecrGold;
    this.tivExpectedIncome = tivExpectedIncome;
    this.tivLevel = tivLevel;
    this.tivMicDay = tivMicDay;
    this.tivMicTime = tivMicTime;
    this.tivMonthlyIncomeGold = tivMonthlyIncomeGold;
    this.tivMonthlyIncomePoint = tivMonthlyIncomePoint;
    this.tivNextLevel = tivNextLevel;
    this.tivTodayMicTime = tivTodayMicTime;
    this.tvOut = tvOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false and attaches by hand afterwards, so bind receives the layout's
    // own root either way. parent is still passed so the inflater can build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Any failed lookup uses break to jump past the return straight to the throw below. For
    // example, if only tivMicDay is absent, the first five lookups succeed, id is left at
    // R.id.tivMicDay, and the error names that view.
    missingId: {
      id = R.id.tivDailyIncomeGold;
      // findChildViewById searches all descendants of rootView, so nested children are found too.
      // A view that has this id but an incompatible type fails at this assignment with a
      // ClassCastException, not with null.
      TextItemView tivDailyIncomeGold = ViewBindings.findChildViewById(rootView, id);
      if (tivDailyIncomeGold == null) {
        break missingId;
      }

      id = R.id.tivDailyIncomePoint;
      TextItemView tivDailyIncomePoint = ViewBindings.findChildViewById(rootView, id);
      if (tivDailyIncomePoint == null) {
        break missingId;
      }

      id = R.id.tivDecrGold;
      TextItemView tivDecrGold = ViewBindings.findChildViewById(rootView, id);
      if (tivDecrGold == null) {
        break missingId;
      }

      id = R.id.tivExpectedIncome;
      TextItemView tivExpectedIncome = ViewBindings.findChildViewById(rootView, id);
      if (tivExpectedIncome == null) {
        break missingId;
      }

      id = R.id.tivLevel;
      TextItemView tivLevel = ViewBindings.findChildViewById(rootView, id);
      if (tivLevel == null) {
        break missingId;
      }

      id = R.id.tivMicDay;
      TextItemView tivMicDay = ViewBindings.findChildViewById(rootView, id);
      if (tivMicDay == null) {
        break missingId;
      }

      id = R.id.tivMicTime;
      TextItemView tivMicTime = ViewBindings.findChildViewById(rootView, id);
      if (tivMicTime == null) {
        break missingId;
      }

      id = R.id.tivMonthlyIncomeGold;
      TextItemView tivMonthlyIncomeGold = ViewBindings.findChildViewById(rootView, id);
      if (tivMonthlyIncomeGold == null) {
        break missingId;
      }

      id = R.id.tivMonthlyIncomePoint;
      TextItemView tivMonthlyIncomePoint = ViewBindings.findChildViewById(rootView, id);
      if (tivMonthlyIncomePoint == null) {
        break missingId;
      }

      id = R.id.tivNextLevel;
      TextItemView tivNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tivNextLevel == null) {
        break missingId;
      }

      id = R.id.tivTodayMicTime;
      TextItemView tivTodayMicTime = ViewBindings.findChildViewById(rootView, id);
      if (tivTodayMicTime == null) {
        break missingId;
      }

      // tvOut is the only child here typed as a plain TextView rather than a TextItemView.
      id = R.id.tvOut;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all lookups have passed.
      return new FragmentPersonalDataBinding((LinearLayout) rootView, tivDailyIncomeGold,
          tivDailyIncomePoint, tivDecrGold, tivExpectedIncome, tivLevel, tivMicDay, tivMicTime,
          tivMonthlyIncomeGold, tivMonthlyIncomePoint, tivNextLevel, tivTodayMicTime, tvOut);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind's return
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
