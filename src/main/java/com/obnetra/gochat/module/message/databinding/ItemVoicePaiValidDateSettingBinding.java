/*
 * Binds the valid-date setting item layout: a FrameLayout root with a content TextView and a
 * border view. Either inflate overload ends in bind, which casts the root, checks the two children
 * in order and wraps all three.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class ItemVoicePaiValidDateSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root and does not look it up.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vCheckedBorder;

  private ItemVoicePaiValidDateSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull TextView tvContent, @NonNull View vCheckedBorder) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvContent = tvContent;
    this.vCheckedBorder = vCheckedBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoicePaiValidDateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoicePaiValidDateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself below, so bind always receives the item root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_pai_valid_date_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoicePaiValidDateSettingBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when both children exist.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after tv_content was found, so a layout missing just the border reports
      // v_checked_border.
      id = R.id.v_checked_border;
      View vCheckedBorder = ViewBindings.findChildViewById(rootView, id);
      if (vCheckedBorder == null) {
        break missingId;
      }

      return new ItemVoicePaiValidDateSettingBinding((FrameLayout) rootView, flRoot, tvContent,
          vCheckedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
