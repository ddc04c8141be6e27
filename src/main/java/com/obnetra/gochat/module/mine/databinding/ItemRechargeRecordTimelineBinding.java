/*
 * Wraps the item_recharge_record_timeline layout, a single TextView that is both the root and
 * tvRecordTime. The inflate overloads build that view and bind checks it for null and casts it,
 * with no child lookups.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.mine.R;

public final class ItemRechargeRecordTimelineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRecordTime;

  private ItemRechargeRecordTimelineBinding(@NonNull TextView rootView,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching happens below and only on
    // request.
    View root = inflater.inflate(R.layout.item_recharge_record_timeline, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordTimelineBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is anything but a TextView.
    TextView tvRecordTime = (TextView) rootView;

    return new ItemRechargeRecordTimelineBinding((TextView) rootView, tvRecordTime);
  }
}
