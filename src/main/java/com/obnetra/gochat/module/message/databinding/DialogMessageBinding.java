/*
 * Binds the dialog_message layout, an ImageView, a MagicIndicator and an RtlViewPager under a
 * ConstraintLayout root, to typed fields. Both inflate overloads load the layout detached and hand
 * its root to bind. bind resolves each child by id and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.message.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MagicIndicator miMessage;

  @NonNull
  public final RtlViewPager viewpager;

  private DialogMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull MagicIndicator miMessage, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.miMessage = miMessage;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root comes back without a parent and without
    // layout params from one. The caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mi_message;
      MagicIndicator miMessage = ViewBindings.findChildViewById(rootView, id);
      if (miMessage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. The cast needs the view passed to bind to
      // be a ConstraintLayout.
      return new DialogMessageBinding((ConstraintLayout) rootView, ivClose, miMessage, viewpager);
    }
    // id is the last id tried, for example R.id.mi_message if the indicator was absent.
    // getResourceName expands it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
