/*
 * Binds the fragment_base_edit layout, exposing its RelativeLayout root, a CusActionBar, an
 * EditText inside a FrameLayout, and two texts. Callers use either inflate overload or call bind
 * on an existing tree. bind finds the five children by id in the order written and returns a
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;

public final class FragmentBaseEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup assigns whatever view has id cusActionBar to this CusActionBar type, so a different
   * view class there fails with a ClassCastException.
   */
  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSeeOther;

  private FragmentBaseEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull EditText etInput, @NonNull FrameLayout flEdit,
      @NonNull TextView tvCount, @NonNull TextView tvSeeOther) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etInput = etInput;
    this.flEdit = flEdit;
    this.tvCount = tvCount;
    this.tvSeeOther = tvSeeOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // On any null lookup control breaks here to the throw with id at the failed lookup; for
    // example, a missing fl_edit stops before tv_count and tv_see_other are checked.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_edit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_see_other;
      TextView tvSeeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeOther == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root class would be.
      return new FragmentBaseEditBinding((RelativeLayout) rootView, cusActionBar, etInput, flEdit,
          tvCount, tvSeeOther);
    }
    // getResourceName yields the entry's package:type/entry name, making the message point at the
    // layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
