/*
 * Wraps the dialog_share layout, a RelativeLayout root with four TextViews, in a binding object
 * with one field per view. inflate creates the tree and delegates to bind. bind resolves the four
 * views by id in a fixed order and throws on the first one missing, so a returned binding always
 * has all four fields set.
 */
package com.obnetra.gochat.lib_open_third.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib_open_third.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvShareFacebook;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvShareWhatsapp;

  private DialogShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvShareFacebook, @NonNull TextView tvShareLink,
      @NonNull TextView tvShareTitle, @NonNull TextView tvShareWhatsapp) {
    this.rootView = rootView;
    this.tvShareFacebook = tvShareFacebook;
    this.tvShareLink = tvShareLink;
    this.tvShareTitle = tvShareTitle;
    this.tvShareWhatsapp = tvShareWhatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps default layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because the inflater itself is
    // never asked to attach.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the order tv_share_facebook, tv_share_link, tv_share_title,
      // tv_share_whatsapp. If both link and title are missing, the exception names tv_share_link.
      id = R.id.tv_share_facebook;
      TextView tvShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFacebook == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp;
      TextView tvShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsapp == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned views. The root must still be a
      // RelativeLayout, or the cast throws.
      return new DialogShareBinding((RelativeLayout) rootView, tvShareFacebook, tvShareLink,
          tvShareTitle, tvShareWhatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
