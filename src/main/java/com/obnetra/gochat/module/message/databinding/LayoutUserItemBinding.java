/*
 * Exposes the user-row layout's nickname container, avatar, label and name views as non-null
 * fields. inflate puts the layout's views into the given parent and binds against that parent, so
 * getRoot returns the caller's own view group. bind checks the four ids in order and throws on the
 * first one it cannot find.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class LayoutUserItemBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, not a view created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final MTextView tvName;

  private LayoutUserItemBinding(@NonNull View rootView, @NonNull LinearLayoutCompat llNickname,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull TextView tvLabel,
      @NonNull MTextView tvName) {
    this.rootView = rootView;
    this.llNickname = llNickname;
    this.qivAvatar = qivAvatar;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null at runtime, so this explicit check gives a clear
    // failure before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to a non-null parent, so the children land directly in parent and are
    // found by searching it.
    inflater.inflate(R.layout.layout_user_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserItemBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can read which id failed last.
    int id;
    missingId: {
      id = R.id.ll_nickname;
      // Lookups run in a fixed order; if tv_label and tv_name are both absent, the exception names
      // tv_label only.
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutUserItemBinding(rootView, llNickname, qivAvatar, tvLabel, tvName);
    }
    // Looks up the failed id's resource name to build a readable message for the
    // NullPointerException that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
