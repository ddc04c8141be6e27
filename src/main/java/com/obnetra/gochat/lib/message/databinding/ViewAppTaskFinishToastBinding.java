/*
 * Binds the views of the view_app_task_finish_toast layout to typed fields. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up five required children by id and
 * throws a NullPointerException naming the first one that is absent. Otherwise it keeps the
 * FrameLayout root and the five views in final fields that callers read directly.
 */
package com.obnetra.gochat.lib.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.message.R;

public final class ViewAppTaskFinishToastBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind casts the layout root to FrameLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lltName;

  @NonNull
  public final ImageView qivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView tvReply;

  @NonNull
  public final TextView tvTitle;

  private ViewAppTaskFinishToastBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lltName, @NonNull ImageView qivAvatar, @NonNull TextView tvContent,
      @NonNull ImageView tvReply, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lltName = lltName;
    this.qivAvatar = qivAvatar;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppTaskFinishToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppTaskFinishToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added by
    // hand below, which needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_app_task_finish_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppTaskFinishToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llt_name;
      LinearLayout lltName = ViewBindings.findChildViewById(rootView, id);
      if (lltName == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      ImageView qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      ImageView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewAppTaskFinishToastBinding((FrameLayout) rootView, lltName, qivAvatar,
          tvContent, tvReply, tvTitle);
    }
    // Reached only through a break, with id left at the failed lookup; e.g. with tv_content
    // absent, the first two lookups pass and the message ends in that id's resource name in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
