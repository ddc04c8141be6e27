/*
 * Binds the ucrop_activity_photobox layout, whose children include a toolbar with its title, a
 * logo, a complete button and the UCropView with its frames, to typed fields. inflate creates the
 * tree and bind resolves eight child ids in order, throwing on the first one that is absent. The
 * RelativeLayout root is held privately for getRoot and is also exposed as ucropPhotobox, so those
 * two refer to one object.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.imagecrop.ucrop.view.UCropView;
import com.obnetra.gochat.lib.tool.R;

public final class UcropActivityPhotoboxBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView btnCropComplete;

  public final FrameLayout controlsWrapper;

  public final ImageView imageViewLogo;

  public final RelativeLayout rlBack;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  public final UCropView ucrop;

  public final FrameLayout ucropFrame;

  public final RelativeLayout ucropPhotobox;

  private UcropActivityPhotoboxBinding(RelativeLayout rootView, TextView btnCropComplete,
      FrameLayout controlsWrapper, ImageView imageViewLogo, RelativeLayout rlBack,
      Toolbar toolbar, TextView toolbarTitle, UCropView ucrop, FrameLayout ucropFrame,
      RelativeLayout ucropPhotobox) {
    this.rootView = rootView;
    this.btnCropComplete = btnCropComplete;
    this.controlsWrapper = controlsWrapper;
    this.imageViewLogo = imageViewLogo;
    this.rlBack = rlBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent layout params, so the caller must add getRoot to a window
   * or container.
   */
  public static UcropActivityPhotoboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent is passed to inflate only for layout params and may be null.
   * With true, parent must be non-null because addView is called on it.
   */
  public static UcropActivityPhotoboxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ucrop_activity_photobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup happens before any cast, so a missing child is reported even if the root is not a
   * RelativeLayout. Only after all eight children are found does the cast run, and it can throw
   * ClassCastException.
   */
  public static UcropActivityPhotoboxBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_crop_complete;
      TextView btnCropComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnCropComplete == null) {
        break missingId;
      }

      id = R.id.controls_wrapper;
      FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // ucropPhotobox is the root itself rather than a looked-up child, so it is never null and
      // needs no check.
      RelativeLayout ucropPhotobox = (RelativeLayout) rootView;

      return new UcropActivityPhotoboxBinding((RelativeLayout) rootView, btnCropComplete,
          controlsWrapper, imageViewLogo, rlBack, toolbar, toolbarTitle, ucrop, ucropFrame,
          ucropPhotobox);
    }
    // For instance, a tree with everything except ucrop_frame produces a NullPointerException that
    // names ucrop_frame's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
