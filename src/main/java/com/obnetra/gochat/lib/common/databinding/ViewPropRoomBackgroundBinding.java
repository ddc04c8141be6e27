/*
 * Binds the view_prop_room_background layout, which holds two QMUIRadiusImageView2 views. inflate
 * places the layout's content into the caller's parent and binds that parent as the root. bind
 * finds iv_room_bg and then iv_room_bg_top, returning the binding only if both exist and otherwise
 * throwing with the first missing id.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewPropRoomBackgroundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivRoomBg;

  @NonNull
  public final QMUIRadiusImageView2 ivRoomBgTop;

  private ViewPropRoomBackgroundBinding(@NonNull View rootView,
      @NonNull QMUIRadiusImageView2 ivRoomBg, @NonNull QMUIRadiusImageView2 ivRoomBgTop) {
    this.rootView = rootView;
    this.ivRoomBg = ivRoomBg;
    this.ivRoomBgTop = ivRoomBgTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent with attachment lets bind(parent) reach both image views; a caller
    // that binds some other view must have already filled it with this content.
    inflater.inflate(R.layout.view_prop_room_background, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPropRoomBackgroundBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // iv_room_bg is looked up first, so if both views are missing, its name is the one reported.
      id = R.id.iv_room_bg;
      QMUIRadiusImageView2 ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_room_bg_top;
      QMUIRadiusImageView2 ivRoomBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBgTop == null) {
        break missingId;
      }

      return new ViewPropRoomBackgroundBinding(rootView, ivRoomBg, ivRoomBgTop);
    }
    // For example, if iv_room_bg resolves but iv_room_bg_top does not, id still equals
    // R.id.iv_room_bg_top and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
