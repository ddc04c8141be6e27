/*
 * Inflates the dialog_dating_room_manager_list layout, or wraps an existing root, and holds its
 * RecyclerView, two TextViews and a background container in final fields. Both inflate overloads
 * end in bind, which checks the required children in a fixed order and throws a
 * NullPointerException naming the first missing id. The root must be a RelativeLayout, and it
 * fills both rootView and rlRoot.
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

/**
 * A view binding for the dialog_dating_room_manager_list.xml resource file.
 */
public final class DialogDatingRoomManagerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvRoomManager;

  @NonNull
  public final TextView tvAddManager;

  @NonNull
  public final TextView tvTitle;

  private DialogDatingRoomManagerListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvRoomManager, @NonNull TextView tvAddManager,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.rlRoot = rlRoot;
    this.rvRoomManager = rvRoomManager;
    this.tvAddManager = tvAddManager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingRoomManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatingRoomManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lends layout params, and attaching happens
    // below only when the flag asks for it.
    View root = inflater.inflate(R.layout.dialog_dating_room_manager_list, parent, false);
    if (attachToParent) {
      // With a true flag, parent must be non-null, because this call is made on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatingRoomManagerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the missing id in it. If rv_room_manager is
    // absent, rl_bg passes, id becomes R.id.rv_room_manager, and that name goes into the
    // exception.
    missingId: {
      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so no id check applies; it throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_room_manager;
      RecyclerView rvRoomManager = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomManager == null) {
        break missingId;
      }

      id = R.id.tv_add_manager;
      TextView tvAddManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAddManager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field passed in is non-null.
      return new DialogDatingRoomManagerListBinding((RelativeLayout) rootView, rlBg, rlRoot,
          rvRoomManager, tvAddManager, tvTitle);
    }
    // Reached only through a break; the id left in id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
