/*
 * Binds the dialog_fruit_record layout to typed references for an ImageView, a SmartRefreshLayout,
 * a RecyclerView and a TextView under a ConstraintLayout root. inflate creates the view tree and
 * passes it to bind, which must find all four child ids before the private constructor runs. If
 * any one is absent, bind throws, naming the first absent id.
 */
package com.valtador.lib.games.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtador.lib.games.R;

public final class DialogFruitRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvFruitRecord;

  @NonNull
  public final TextView tvTitle;

  private DialogFruitRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvFruitRecord,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.refresh = refresh;
    this.rvFruitRecord = rvFruitRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFruitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFruitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a given parent is used only for LayoutParams, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_fruit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFruitRecordBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    // Lookups run as iv_close, refresh, rv_fruit_record, tv_title; the id of the first one that
    // returns null is what the error reports.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_fruit_record;
      RecyclerView rvFruitRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvFruitRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is not searched for by id; it is cast to ConstraintLayout and stored for
      // getRoot().
      return new DialogFruitRecordBinding((ConstraintLayout) rootView, ivClose, refresh,
          rvFruitRecord, tvTitle);
    }
    // Builds the message from the resource name of the id left in place by the break, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
