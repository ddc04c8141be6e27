/*
 * Binds the four views of the fragment_press_voice_record layout: an avatar image, two TextViews
 * and a plain View. inflate produces the tree and calls bind. bind resolves the ids in a fixed
 * order and either returns a binding holding all four views or throws on the first absent one. The
 * fields are final and set only in the private constructor.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Typed handles to the views in the fragment_press_voice_record layout.
 */
public final class FragmentPressVoiceRecordBinding implements ViewBinding {
  /**
   * Root of the tree, available through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRecordTips;

  /**
   * Typed as plain View; only View methods are available on it without a cast.
   */
  @NonNull
  public final View vPressLayer;

  private FragmentPressVoiceRecordBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull TextView tvDuration, @NonNull TextView tvRecordTips, @NonNull View vPressLayer) {
    this.rootView = rootView;
    this.qivAvatar = qivAvatar;
    this.tvDuration = tvDuration;
    this.tvRecordTips = tvRecordTips;
    this.vPressLayer = vPressLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPressVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. A true attachToParent
    // adds it to parent below, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_press_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressVoiceRecordBinding bind(@NonNull View rootView) {
    int id;
    // Order is qiv_avatar, tv_duration, tv_record_tips, v_press_layer. Example: if tv_duration is
    // missing, only the first two ids are searched, id ends as R.id.tv_duration, and the last two
    // are never looked up.
    missingId: {
      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.v_press_layer;
      View vPressLayer = ViewBindings.findChildViewById(rootView, id);
      if (vPressLayer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new FragmentPressVoiceRecordBinding((ConstraintLayout) rootView, qivAvatar, tvDuration, tvRecordTips, vPressLayer);
    }
    // Reports the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
