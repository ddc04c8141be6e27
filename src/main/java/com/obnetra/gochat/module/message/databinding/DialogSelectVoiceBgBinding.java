/*
 * Binds a layout whose root is a FrameLayout to a RecyclerView under bg_list and two TextViews
 * under tv_confirm and tv_title. inflate inflates the layout and passes it to bind, and bind can
 * also be called on an existing tree. bind checks the three children in that order and throws a
 * NullPointerException naming the first absent one, so a returned binding has no null view.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class DialogSelectVoiceBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bgList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectVoiceBgBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView bgList,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgList = bgList;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVoiceBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVoiceBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_voice_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVoiceBgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // bg_list is checked first, so if it and tv_title are both absent the error names bg_list
      // and the later lookups never run.
      id = R.id.bg_list;
      RecyclerView bgList = ViewBindings.findChildViewById(rootView, id);
      if (bgList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout throws a ClassCastException for a root of another type, even after
      // all three children were found.
      return new DialogSelectVoiceBgBinding((FrameLayout) rootView, bgList, tvConfirm, tvTitle);
    }
    // id still holds the lookup that failed; getResourceName gives its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
