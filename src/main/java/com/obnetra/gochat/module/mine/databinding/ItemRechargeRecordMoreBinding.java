/*
 * Wraps the item_record_more layout, whose root is itself its only text view, so getRoot and
 * tvRecordMore return the same TextView. bind does no child lookups; it only casts the root.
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

public final class ItemRechargeRecordMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRecordMore;

  private ItemRechargeRecordMoreBinding(@NonNull TextView rootView,
      @NonNull TextView tvRecordMore) {
    this.rootView = rootView;
    this.tvRecordMore = tvRecordMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_recharge_record_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordMoreBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with the message "rootView" and not at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TextView.
    TextView tvRecordMore = (TextView) rootView;

    return new ItemRechargeRecordMoreBinding((TextView) rootView, tvRecordMore);
  }
}
