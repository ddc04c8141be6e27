/*
 * Wraps dialog_noble_price, giving typed access to two MagicIndicator strips and an RtlViewPager.
 * The inflate overloads create the tree, and bind resolves the three children by id in a fixed
 * order. It fails fast with the name of the first one not found.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of dialog_noble_price. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class DialogNoblePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator miNoblePrice;

  @NonNull
  public final MagicIndicator miNobleSinglePrice;

  @NonNull
  public final RtlViewPager viewpager;

  private DialogNoblePriceBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator miNoblePrice, @NonNull MagicIndicator miNobleSinglePrice, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.miNoblePrice = miNoblePrice;
    this.miNobleSinglePrice = miNobleSinglePrice;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoblePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoblePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_noble_price, parent, false);
    // attachToParent needs a non-null parent; the one-argument overload never sets it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoblePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mi_noble_price;
      MagicIndicator miNoblePrice = ViewBindings.findChildViewById(rootView, id);
      if (miNoblePrice == null) {
        break missingId;
      }

      // Both indicators have the same type, so they differ only by id. Swapping
      // R.id.mi_noble_price and R.id.mi_noble_single_price would raise no error, but each field
      // would be routed to the other strip.
      id = R.id.mi_noble_single_price;
      MagicIndicator miNobleSinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (miNobleSinglePrice == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Only an RtlViewPager or a subclass satisfies this lookup; a view of another class with
      // this id throws ClassCastException.
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogNoblePriceBinding((ConstraintLayout) rootView, miNoblePrice, miNobleSinglePrice, viewpager);
    }
    // Reached only by a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
