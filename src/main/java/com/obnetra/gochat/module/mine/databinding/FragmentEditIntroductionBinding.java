/*
 * Gives typed access to the action bar, the EditText and the FrameLayout of the
 * fragment_edit_introduction layout, whose root is a RelativeLayout. The inflate overloads build
 * the tree and delegate to bind. bind resolves each view by id among the root's descendants and
 * throws a NullPointerException naming the first id it does not find.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentEditIntroductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final FrameLayout flEdit;

  private FragmentEditIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull EditText etIntroduction,
      @NonNull FrameLayout flEdit) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etIntroduction = etIntroduction;
    this.flEdit = flEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent instead of the
    // root that bind needs. A parent passed with attachToParent true must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_edit_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditIntroductionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      // The order is cusActionBar, et_introduction, fl_edit. If only fl_edit is absent, the first
      // two lookups succeed and the exception names fl_edit.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.et_introduction;
      EditText etIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduction == null) {
        break missingId;
      }

      id = R.id.fl_edit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the given view is not a RelativeLayout.
      return new FragmentEditIntroductionBinding((RelativeLayout) rootView, cusActionBar,
          etIntroduction, flEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
