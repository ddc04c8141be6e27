/*
 * Binds the dialog_user_profile_preview layout, holding a MagicCardContainerView, a
 * UserProfileView and two TextViews under a ConstraintLayout root. Both inflate overloads inflate
 * without attaching and then call bind. bind performs the four lookups and builds the object only
 * if all of them succeed.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.prop.MagicCardContainerView;
import com.obnetra.gochat.module.mine.R;
import com.valtador.uikit.ui.user.UserProfileView;

public final class DialogUserProfilePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicCardContainerView ivUserCardBg;

  @NonNull
  public final TextView tvClosePreview;

  @NonNull
  public final UserProfileView upvPreview;

  /**
   * Declared as a TextView, so the view found under view_bg must be a TextView; any other class
   * fails at the typed assignment in bind.
   */
  @NonNull
  public final TextView viewBg;

  private DialogUserProfilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicCardContainerView ivUserCardBg, @NonNull TextView tvClosePreview,
      @NonNull UserProfileView upvPreview, @NonNull TextView viewBg) {
    this.rootView = rootView;
    this.ivUserCardBg = ivUserCardBg;
    this.tvClosePreview = tvClosePreview;
    this.upvPreview = upvPreview;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProfilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is returned unattached, and its layout params are
    // not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProfilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_profile_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProfilePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run iv_user_card_bg, tv_close_preview, upv_preview, then view_bg; the first one that
    // comes back null decides which id the exception reports.
    missingId: {
      id = R.id.iv_user_card_bg;
      MagicCardContainerView ivUserCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCardBg == null) {
        break missingId;
      }

      id = R.id.tv_close_preview;
      TextView tvClosePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePreview == null) {
        break missingId;
      }

      id = R.id.upv_preview;
      UserProfileView upvPreview = ViewBindings.findChildViewById(rootView, id);
      if (upvPreview == null) {
        break missingId;
      }

      id = R.id.view_bg;
      TextView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Every field is assigned from a non-null lookup here, which is what lets the fields be
      // declared @NonNull.
      return new DialogUserProfilePreviewBinding((ConstraintLayout) rootView, ivUserCardBg,
          tvClosePreview, upvPreview, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
