/*
 * Binds the dialog_pk2_exit_confirm layout: a RelativeLayout root holding two FrameLayout children
 * and one RelativeLayout child, each exposed as a final field. inflate builds the tree from the
 * layout and passes it to bind, which finds the three children by id and throws if any is absent,
 * so a returned binding always holds all of them.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.games.R;

public final class DialogPk2ExitConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flUpWheatAccept;

  @NonNull
  public final FrameLayout flUpWheatRefuse;

  @NonNull
  public final RelativeLayout rlUpWheat;

  /**
   * Private; reached only from bind after all three lookups succeed.
   */
  private DialogPk2ExitConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flUpWheatAccept, @NonNull FrameLayout flUpWheatRefuse,
      @NonNull RelativeLayout rlUpWheat) {
    this.rootView = rootView;
    this.flUpWheatAccept = flUpWheatAccept;
    this.flUpWheatRefuse = flUpWheatRefuse;
    this.rlUpWheat = rlUpWheat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is unattached and the root's layout attributes are
   * not applied against a container.
   */
  @NonNull
  public static DialogPk2ExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPk2ExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so the parent only supplies layout params during inflation; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pk2_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPk2ExitConfirmBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the first view, in the order accept,
    // refuse, rl_up_wheat, that was not found.
    int id;
    missingId: {
      id = R.id.fl_up_wheat_accept;
      FrameLayout flUpWheatAccept = ViewBindings.findChildViewById(rootView, id);
      if (flUpWheatAccept == null) {
        break missingId;
      }

      id = R.id.fl_up_wheat_refuse;
      FrameLayout flUpWheatRefuse = ViewBindings.findChildViewById(rootView, id);
      if (flUpWheatRefuse == null) {
        break missingId;
      }

      id = R.id.rl_up_wheat;
      RelativeLayout rlUpWheat = ViewBindings.findChildViewById(rootView, id);
      if (rlUpWheat == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new DialogPk2ExitConfirmBinding((RelativeLayout) rootView, flUpWheatAccept,
          flUpWheatRefuse, rlUpWheat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
