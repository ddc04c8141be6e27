/*
 * Binds the fragment_moment_post layout to typed references for its action bar, text editor, live
 * preview card, media RecyclerView and submit TextView. The inflate overloads inflate the resource
 * and pass the root to bind. bind resolves all five by id in a fixed order and stops at the first
 * one missing with a NullPointerException naming it. Only after all succeed is the root cast to
 * ConstraintLayout and the instance built.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.view.LivePreviewCardView;
import com.obnetra.gochat.module.moments.R;

public final class FragmentMomentPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar actionBar;

  @NonNull
  public final EditText etPostContentEditor;

  @NonNull
  public final LivePreviewCardView lpcvLiveContent;

  @NonNull
  public final RecyclerView rvPostImagesVideo;

  @NonNull
  public final TextView tvPostSubmit;

  /**
   * Private, so an instance exists only after all five lookups in bind have succeeded.
   */
  private FragmentMomentPostBinding(@NonNull ConstraintLayout rootView, @NonNull CusActionBar actionBar,
      @NonNull EditText etPostContentEditor, @NonNull LivePreviewCardView lpcvLiveContent,
      @NonNull RecyclerView rvPostImagesVideo, @NonNull TextView tvPostSubmit) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etPostContentEditor = etPostContentEditor;
    this.lpcvLiveContent = lpcvLiveContent;
    this.rvPostImagesVideo = rvPostImagesVideo;
    this.tvPostSubmit = tvPostSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false in the inflater call; when attachToParent is true, addView attaches
    // the root and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_moment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentPostBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      CusActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the view under this id is not an EditText, the
      // assignment throws ClassCastException rather than reaching the null check.
      id = R.id.et_post_content_editor;
      EditText etPostContentEditor = ViewBindings.findChildViewById(rootView, id);
      if (etPostContentEditor == null) {
        break missingId;
      }

      id = R.id.lpcv_live_content;
      LivePreviewCardView lpcvLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (lpcvLiveContent == null) {
        break missingId;
      }

      id = R.id.rv_post_images_video;
      RecyclerView rvPostImagesVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvPostImagesVideo == null) {
        break missingId;
      }

      // Last of the five checks. For example, with both et_post_content_editor and tv_post_submit
      // absent, the break at et_post_content_editor fires first, so the message names only that
      // id.
      id = R.id.tv_post_submit;
      TextView tvPostSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvPostSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this happens only after
      // every child lookup has succeeded.
      return new FragmentMomentPostBinding((ConstraintLayout) rootView, actionBar, etPostContentEditor, lpcvLiveContent,
          rvPostImagesVideo, tvPostSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
