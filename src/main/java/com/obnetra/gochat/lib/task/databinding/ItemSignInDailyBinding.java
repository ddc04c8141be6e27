/*
 * Binds layout item_sign_in_daily, whose single required child is the CusSignInView csv_sign under
 * a ConstraintLayout root. The inflate overloads inflate the layout and then call bind. bind
 * either returns an instance with csvSign set or throws a NullPointerException that names the
 * missing id.
 */
package com.obnetra.gochat.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.task.R;
import com.obnetra.lib.task.ui.widget.CusSignInView;

public final class ItemSignInDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusSignInView csvSign;

  private ItemSignInDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusSignInView csvSign) {
    this.rootView = rootView;
    this.csvSign = csvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It is added to only when attachToParent is true,
    // and then it must not be null.
    View root = inflater.inflate(R.layout.item_sign_in_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInDailyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.csv_sign;
      // The assignment types the generic lookup result as CusSignInView. A view with this id but
      // of another type fails with ClassCastException rather than with the missing-view error.
      CusSignInView csvSign = ViewBindings.findChildViewById(rootView, id);
      if (csvSign == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSignInDailyBinding((ConstraintLayout) rootView, csvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
