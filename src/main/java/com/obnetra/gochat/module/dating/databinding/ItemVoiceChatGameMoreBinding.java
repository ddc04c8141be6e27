/*
 * Gives typed access to the views of item_voice_chat_game_more. inflate builds the view tree and
 * passes its root to bind, which finds the game photo, rlRoot and game name by id and wraps them
 * with the ConstraintLayout root. Any missing view makes bind throw, so each field of a returned
 * instance is set.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Typed handles to the views of item_voice_chat_game_more.
 */
public final class ItemVoiceChatGameMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivGamePhoto;

  /**
   * A RelativeLayout child found by id, distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvGameName;

  private ItemVoiceChatGameMoreBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRadiusImageView2 qivGamePhoto, @NonNull RelativeLayout rlRoot, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.qivGamePhoto = qivGamePhoto;
    this.rlRoot = rlRoot;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceChatGameMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChatGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_voice_chat_game_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChatGameMoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.qiv_game_photo;
      // Lookups go photo, rlRoot, name. If qiv_game_photo is absent, the other two are never
      // searched and it is the one reported.
      QMUIRadiusImageView2 qivGamePhoto = ViewBindings.findChildViewById(rootView, id);
      if (qivGamePhoto == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemVoiceChatGameMoreBinding((ConstraintLayout) rootView, qivGamePhoto, rlRoot, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
