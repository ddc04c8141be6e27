/*
 * Gives typed access to the ten views of the fragment_family_condition_edit layout under a
 * LinearLayout root, among them a CusActionBar, a TextItemView, an ImageView, two RelativeLayouts,
 * an inner LinearLayout and three text views. inflate turns the layout into a view tree and passes
 * its root to bind. bind resolves the nine children one by one in a fixed order and builds the
 * instance only after all of them were found. If any is absent it throws, so a partially bound
 * instance is never returned.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.valtador.hlah.module.family.R;

/**
 * Fields are final and public, set once in the private constructor, so the binding mirrors what
 * bind found and cannot pick up new references if the tree changes later.
 */
public final class FragmentFamilyConditionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivArrow;

  /**
   * llCondition is a LinearLayout like the root but a separate view looked up by its own id; the
   * root is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final RelativeLayout rlChooseCondition;

  @NonNull
  public final RelativeLayout rlChooseLevel;

  @NonNull
  public final TextItemView tivFamilyAudit;

  @NonNull
  public final TextView tvChooseTitle;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvConditionTitle;

  private FragmentFamilyConditionEditBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llCondition, @NonNull RelativeLayout rlChooseCondition,
      @NonNull RelativeLayout rlChooseLevel, @NonNull TextItemView tivFamilyAudit,
      @NonNull TextView tvChooseTitle, @NonNull TextView tvCondition,
      @NonNull TextView tvConditionTitle) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ivArrow = ivArrow;
    this.llCondition = llCondition;
    this.rlChooseCondition = rlChooseCondition;
    this.rlChooseLevel = rlChooseLevel;
    this.tivFamilyAudit = tivFamilyAudit;
    this.tvChooseTitle = tvChooseTitle;
    this.tvCondition = tvCondition;
    this.tvConditionTitle = tvConditionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyConditionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyConditionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so bind receives the layout root rather than the
    // parent, which is what the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_family_condition_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyConditionEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_condition;
      LinearLayout llCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.rl_choose_condition;
      RelativeLayout rlChooseCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseCondition == null) {
        break missingId;
      }

      id = R.id.rl_choose_level;
      RelativeLayout rlChooseLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseLevel == null) {
        break missingId;
      }

      // The TextItemView type is enforced at this assignment; a view with this id of another class
      // throws ClassCastException instead of reaching the null check.
      id = R.id.tiv_family_audit;
      TextItemView tivFamilyAudit = ViewBindings.findChildViewById(rootView, id);
      if (tivFamilyAudit == null) {
        break missingId;
      }

      id = R.id.tv_choose_title;
      TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTitle == null) {
        break missingId;
      }

      // Example: with tv_condition absent and every earlier id present, seven lookups pass, this
      // one breaks out, tv_condition_title is never searched, and the exception names
      // tv_condition.
      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_condition_title;
      TextView tvConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionTitle == null) {
        break missingId;
      }

      return new FragmentFamilyConditionEditBinding((LinearLayout) rootView, cusActionBar, ivArrow,
          llCondition, rlChooseCondition, rlChooseLevel, tivFamilyAudit, tvChooseTitle, tvCondition,
          tvConditionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
