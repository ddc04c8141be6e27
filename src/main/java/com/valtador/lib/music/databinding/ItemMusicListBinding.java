/*
 * Binds the item_music_list layout: a RelativeLayout root holding two FrameLayouts, two
 * ImageViews, two QDQQFaceView fields, a TextView and two plain Views. bind checks nine children
 * by id in a fixed order, stops at the first one absent and reports its resource name. The inflate
 * overloads only build the tree and delegate to bind. rlMusicRoot is not looked up: it is the root
 * itself, so it and getRoot() return the same object.
 */
package com.valtador.lib.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.face.QDQQFaceView;
import com.valtador.lib.music.R;

public final class ItemMusicListBinding implements ViewBinding {
  /**
   * Same object as rlMusicRoot; it is exposed through getRoot for the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDragTip;

  @NonNull
  public final FrameLayout flMusicPlay;

  @NonNull
  public final ImageView ivMusicDragTip;

  @NonNull
  public final ImageView ivMusicStatus;

  /**
   * Refers to the root view rather than a child, so changing its layout params or visibility
   * affects the whole item.
   */
  @NonNull
  public final RelativeLayout rlMusicRoot;

  @NonNull
  public final QDQQFaceView tvMusicArtist;

  @NonNull
  public final QDQQFaceView tvMusicName;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final View vShadowBottom;

  @NonNull
  public final View vShadowTop;

  /**
   * Private, and reached only from bind after each child reference has been checked non-null.
   */
  private ItemMusicListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flDragTip,
      @NonNull FrameLayout flMusicPlay, @NonNull ImageView ivMusicDragTip,
      @NonNull ImageView ivMusicStatus, @NonNull RelativeLayout rlMusicRoot,
      @NonNull QDQQFaceView tvMusicArtist, @NonNull QDQQFaceView tvMusicName,
      @NonNull TextView tvMusicTime, @NonNull View vShadowBottom, @NonNull View vShadowTop) {
    this.rootView = rootView;
    this.flDragTip = flDragTip;
    this.flMusicPlay = flMusicPlay;
    this.ivMusicDragTip = ivMusicDragTip;
    this.ivMusicStatus = ivMusicStatus;
    this.rlMusicRoot = rlMusicRoot;
    this.tvMusicArtist = tvMusicArtist;
    this.tvMusicName = tvMusicName;
    this.tvMusicTime = tvMusicTime;
    this.vShadowBottom = vShadowBottom;
    this.vShadowTop = vShadowTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so a true attachToParent adds the view once, through
    // addView below, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.fl_drag_tip;
      FrameLayout flDragTip = ViewBindings.findChildViewById(rootView, id);
      if (flDragTip == null) {
        break missingId;
      }

      id = R.id.fl_music_play;
      FrameLayout flMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (flMusicPlay == null) {
        break missingId;
      }

      id = R.id.iv_music_drag_tip;
      ImageView ivMusicDragTip = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicDragTip == null) {
        break missingId;
      }

      id = R.id.iv_music_status;
      ImageView ivMusicStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicStatus == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup or null check. The cast throws
      // ClassCastException when the root is not a RelativeLayout, before the remaining lookups
      // run.
      RelativeLayout rlMusicRoot = (RelativeLayout) rootView;

      id = R.id.tv_music_artist;
      QDQQFaceView tvMusicArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicArtist == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      QDQQFaceView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_music_time;
      TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTime == null) {
        break missingId;
      }

      id = R.id.v_shadow_bottom;
      View vShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (vShadowBottom == null) {
        break missingId;
      }

      id = R.id.v_shadow_top;
      View vShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (vShadowTop == null) {
        break missingId;
      }

      // Reached only once all nine lookups have returned non-null. Example: if v_shadow_top alone
      // is missing, the eight earlier lookups succeed and the break leaves id set to
      // R.id.v_shadow_top.
      return new ItemMusicListBinding((RelativeLayout) rootView, flDragTip, flMusicPlay,
          ivMusicDragTip, ivMusicStatus, rlMusicRoot, tvMusicArtist, tvMusicName, tvMusicTime,
          vShadowBottom, vShadowTop);
    }
    // getResourceName turns the int id into its package:type/entry name so the error identifies
    // the view within the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
