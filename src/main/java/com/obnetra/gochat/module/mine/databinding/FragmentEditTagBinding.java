/*
 * Binds the fragment_edit_tag layout, whose root is a LinearLayout, to an action bar, a
 * RelativeLayout and a RecyclerView. inflate builds the view tree and passes it to bind, which
 * resolves each child by id in a fixed order and constructs the holder only once all three are
 * non-null. Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentEditTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final RelativeLayout rlAddTag;

  @NonNull
  public final RecyclerView rvPersonalTag;

  /**
   * Fields are assigned once here and never change afterwards.
   */
  private FragmentEditTagBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull RelativeLayout rlAddTag,
      @NonNull RecyclerView rvPersonalTag) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.rlAddTag = rlAddTag;
    this.rvPersonalTag = rvPersonalTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached with no parent, which leaves the caller to add getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and added by hand afterwards, so bind sees the same
   * root whether or not it was attached; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTagBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception that names its id.
    int id;
    // If rl_add_tag is absent, id is R.id.rl_add_tag at the break and rv_personal_tag is never
    // looked up.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.rl_add_tag;
      RelativeLayout rlAddTag = ViewBindings.findChildViewById(rootView, id);
      if (rlAddTag == null) {
        break missingId;
      }

      id = R.id.rv_personal_tag;
      RecyclerView rvPersonalTag = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalTag == null) {
        break missingId;
      }

      return new FragmentEditTagBinding((LinearLayout) rootView, cusActionBar, rlAddTag,
          rvPersonalTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
