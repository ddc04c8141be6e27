/*
 * View binding for dialog_bottom_choose: holds the root ConstraintLayout and its children
 * qmui_head and llt as typed fields. Both inflate forms inflate detached, attach to the parent
 * only when asked, and pass the root to bind, which finds each child by id and throws if any is
 * absent.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.obnetra.gochat.lib.common.R;

public final class DialogBottomChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIFrameLayout qmuiHead;

  @NonNull
  public final LinearLayout llt;

  private DialogBottomChooseBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIFrameLayout qmuiHead, @NonNull LinearLayout llt) {
    this.rootView = rootView;
    this.qmuiHead = qmuiHead;
    this.llt = llt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_choose, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomChooseBinding bind(@NonNull View rootView) {
    // id keeps the first missing view for the message.
    int id;
    // A failed lookup breaks to the throw below; the return is reached only when both views are
    // found.
    missingId: {
      id = R.id.qmui_head;
      QMUIFrameLayout qmuiHead = ViewBindings.findChildViewById(rootView, id);
      if (qmuiHead == null) {
        break missingId;
      }

      id = R.id.llt;
      LinearLayout llt = ViewBindings.findChildViewById(rootView, id);
      if (llt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new DialogBottomChooseBinding((ConstraintLayout) rootView, qmuiHead, llt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
