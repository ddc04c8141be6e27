/*
 * Wraps dialog_pay, exposing a close icon, a RecyclerView, a pay control and two protocol text
 * views. The inflate overloads build the tree and pass its root to bind. bind resolves the five
 * ids one by one and constructs the binding only once all are found; otherwise it throws, naming
 * the first absent id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of dialog_pay. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayClose;

  @NonNull
  public final RecyclerView rvPayWay;

  /**
   * Declared as TextView, so btn_pay may be a TextView or any subclass such as Button. Callers get
   * only the TextView API unless they cast.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView tvNobleProtocol;

  @NonNull
  public final TextView tvNoblePrivacyProtocol;

  private DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPayClose, @NonNull RecyclerView rvPayWay, @NonNull TextView btnPay, @NonNull TextView tvNobleProtocol, @NonNull TextView tvNoblePrivacyProtocol) {
    this.rootView = rootView;
    this.ivPayClose = ivPayClose;
    this.rvPayWay = rvPayWay;
    this.btnPay = btnPay;
    this.tvNobleProtocol = tvNobleProtocol;
    this.tvNoblePrivacyProtocol = tvNoblePrivacyProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built for that
    // parent. addView(View) below then uses those params the view already carries.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_pay_close;
      ImageView ivPayClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPayClose == null) {
        break missingId;
      }

      id = R.id.rv_pay_way;
      RecyclerView rvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tv_noble_protocol;
      TextView tvNobleProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleProtocol == null) {
        break missingId;
      }

      // Lookups run in field order and the two protocol views come last. A missing protocol view
      // is only detected after the close icon, list and pay control were all found.
      id = R.id.tv_noble_privacy_protocol;
      TextView tvNoblePrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvNoblePrivacyProtocol == null) {
        break missingId;
      }

      return new DialogPayBinding((ConstraintLayout) rootView, ivPayClose, rvPayWay, btnPay, tvNobleProtocol, tvNoblePrivacyProtocol);
    }
    // For a missing rv_pay_way, the message is the fixed prefix followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
