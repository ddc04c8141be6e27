/*
 * Binds the views of the item_msg_announce_image_text layout to final fields, so callers reach the
 * image and the two text views without looking them up again. Both inflate overloads end in bind.
 * bind finds each child by id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. The root LinearLayout is stored twice, as rootView for getRoot and
 * as rlRoot, and both refer to one object.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.view.RoundImageView;
import com.obnetra.gochat.module.message.R;

public final class ItemMsgAnnounceImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView qmiAnnounce;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvAnnounceDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgAnnounceImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView qmiAnnounce, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvAnnounceDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.qmiAnnounce = qmiAnnounce;
    this.rlRoot = rlRoot;
    this.tvAnnounceDesc = tvAnnounceDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgAnnounceImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgAnnounceImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it; the addView below does the adding, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_announce_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgAnnounceImageTextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.qmi_announce;
      RoundImageView qmiAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (qmiAnnounce == null) {
        break missingId;
      }

      // rlRoot is the root itself, so this cast throws ClassCastException when bind gets a root
      // that is not a LinearLayout, and the remaining lookups never run.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_announce_desc;
      TextView tvAnnounceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMsgAnnounceImageTextBinding((LinearLayout) rootView, qmiAnnounce, rlRoot,
          tvAnnounceDesc, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failing id into a name of the form
    // package:id/entry, so a missing tv_title view gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
