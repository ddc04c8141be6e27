/*
 * Wraps the include_mine_id_auth_result layout, whose root must be a RelativeLayout, in a holder
 * that references only that root; no child views are looked up.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.mine.R;

public final class IncludeMineIdAuthResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private IncludeMineIdAuthResultBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineIdAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineIdAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_mine_id_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineIdAuthResultBinding bind(@NonNull View rootView) {
    // With no children to find, bind's only checks are this null test and the RelativeLayout cast
    // below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeMineIdAuthResultBinding((RelativeLayout) rootView);
  }
}
