/*
 * Binds the picture_activity_external_preview layout's RelativeLayout root and five child views to
 * typed final fields, so callers can use them without their own lookups. Both inflate overloads
 * end in bind. bind searches for every required child in a fixed order and creates the instance
 * only after all five are found. The constructor is private, so bind is the only way to build a
 * binding, and callers get either a complete binding or an exception.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.lib.widget.PreviewViewPager;
import com.obnetra.gochat.lib.tool.R;

public final class PictureActivityExternalPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton leftBack;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final PreviewViewPager previewPager;

  @NonNull
  public final View titleViewBg;

  private PictureActivityExternalPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibDelete, @NonNull ImageButton leftBack, @NonNull TextView pictureTitle,
      @NonNull PreviewViewPager previewPager, @NonNull View titleViewBg) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.leftBack = leftBack;
    this.pictureTitle = pictureTitle;
    this.previewPager = previewPager;
    this.titleViewBg = titleViewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureActivityExternalPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached; the caller adds it to the hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureActivityExternalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only supplies layout params and the view is
    // attached by hand below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.picture_activity_external_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureActivityExternalPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageButton leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.titleViewBg;
      View titleViewBg = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new PictureActivityExternalPreviewBinding((RelativeLayout) rootView, ibDelete,
          leftBack, pictureTitle, previewPager, titleViewBg);
    }
    // Example: if ib_delete, left_back and picture_title are found but preview_pager is not, id
    // still holds R.id.preview_pager, titleViewBg is never searched, and the message names
    // preview_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
