/*
 * Wraps the inflated item_dating_room_pk2_history layout, whose RelativeLayout root holds one
 * included result view, and exposes a nested binding for that include. Both inflate overloads hand
 * the new root to bind, and bind can also be called on an existing root. bind binds the include
 * and throws an exception naming the ID when the include is absent.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class ItemDatingRoomPk2HistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by passing the inc_result view to the nested binding's own bind, so its fields are
   * resolved inside that included view.
   */
  @NonNull
  public final ViewRoomPk2ResultBinding incResult;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ItemDatingRoomPk2HistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewRoomPk2ResultBinding incResult, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.incResult = incResult;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingRoomPk2HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingRoomPk2HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params. Attaching happens below only on request, so a null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.item_dating_room_pk2_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingRoomPk2HistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.inc_result;
      View incResult = ViewBindings.findChildViewById(rootView, id);
      if (incResult == null) {
        break missingId;
      }
      ViewRoomPk2ResultBinding binding_incResult = ViewRoomPk2ResultBinding.bind(incResult);

      // The root doubles as rlRoot with no lookup, so a root of another type fails here with
      // ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ItemDatingRoomPk2HistoryBinding((RelativeLayout) rootView, binding_incResult,
          rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
