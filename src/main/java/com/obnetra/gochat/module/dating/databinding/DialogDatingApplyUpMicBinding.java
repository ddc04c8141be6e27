/*
 * Binds the dialog_dating_apply_up_mic layout: a RelativeLayout root containing a background
 * RelativeLayout, a RecyclerView, a title text and a plain View, each exposed as a public field.
 * inflate creates the tree and passes it to bind, which resolves the four children in order. The
 * binding is constructed only if all four are found. The first missing one ends bind with a
 * NullPointerException carrying its resource name.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class DialogDatingApplyUpMicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RecyclerView rvApplyUpMic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDismiss;

  /**
   * Private; reached only from bind after all four lookups succeeded.
   */
  private DialogDatingApplyUpMicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBg, @NonNull RecyclerView rvApplyUpMic, @NonNull TextView tvTitle,
      @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.rvApplyUpMic = rvApplyUpMic;
    this.tvTitle = tvTitle;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingApplyUpMicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatingApplyUpMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind, with parent used only for layout
    // params. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_dating_apply_up_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatingApplyUpMicBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rl_bg;
      // rlBg is searched for below the root, so it is a separate view from rootView even though
      // both are RelativeLayouts.
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rv_apply_up_mic;
      RecyclerView rvApplyUpMic = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyUpMic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogDatingApplyUpMicBinding((RelativeLayout) rootView, rlBg, rvApplyUpMic,
          tvTitle, viewDismiss);
    }
    // Example: with rl_bg, rv_apply_up_mic and tv_title present but view_dismiss absent, id holds
    // R.id.view_dismiss and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
