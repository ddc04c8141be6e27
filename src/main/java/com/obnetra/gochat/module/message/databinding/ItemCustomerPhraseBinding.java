/*
 * Binds the customer phrase row, a ConstraintLayout root with a single text view, to a holder
 * exposing that text view. Both inflate overloads funnel into bind, whose only lookup is tvPhrase.
 * A layout without it produces a NullPointerException naming the missing id.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class ItemCustomerPhraseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPhrase;

  private ItemCustomerPhraseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPhrase) {
    this.rootView = rootView;
    this.tvPhrase = tvPhrase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params. When attachToParent is
    // true the view is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.item_customer_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerPhraseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // With one lookup, the labeled block has a single exit to the error. id is assigned before the
    // search so the message can name it.
    missingId: {
      id = R.id.tvPhrase;
      TextView tvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhrase == null) {
        break missingId;
      }

      return new ItemCustomerPhraseBinding((ConstraintLayout) rootView, tvPhrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
