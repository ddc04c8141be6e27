/*
 * Wraps an inflated activity_notifi layout, keeping its ConstraintLayout root and the one required
 * CusProDiaView child. Both inflate overloads inflate the layout detached, add it to the parent
 * only when asked, and end in bind. bind looks the child up by id and throws NullPointerException
 * naming that id if the child is absent.
 */
package com.valtador.hlah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.view.CusProDiaView;
import com.valtador.hlah.R;

/**
 * A view binding class for the activity_notifi layout file.
 */
public final class ActivityNotifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusProDiaView cusProDiaView;

  private ActivityNotifiBinding(@NonNull ConstraintLayout rootView, @NonNull CusProDiaView cusProDiaView) {
    this.rootView = rootView;
    this.cusProDiaView = cusProDiaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the returned
    // view stays the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_notifi, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cusProDiaView;
      CusProDiaView cusProDiaView = ViewBindings.findChildViewById(rootView, id);
      if (cusProDiaView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityNotifiBinding((ConstraintLayout) rootView, cusProDiaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
