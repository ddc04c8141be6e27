/*
 * Binds the four views of the view_single_medal layout. inflate places the layout's views inside
 * the given parent and binds the parent itself, so getRoot is that parent. bind can also be called
 * on any view that already holds these ids among its descendants. Each id is looked up in a fixed
 * order, and the first one that is absent aborts with an exception naming it.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewSingleMedalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This view and cmvMedalLong below are both required, although they are different types; bind
   * fails if either one is missing.
   */
  @NonNull
  public final QMUIRadiusImageView2 cmvMedal;

  @NonNull
  public final AppCompatImageView cmvMedalLong;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOperate;

  private ViewSingleMedalBinding(@NonNull View rootView, @NonNull QMUIRadiusImageView2 cmvMedal,
      @NonNull AppCompatImageView cmvMedalLong, @NonNull ImageView ivClose,
      @NonNull ImageView ivOperate) {
    this.rootView = rootView;
    this.cmvMedal = cmvMedal;
    this.cmvMedalLong = cmvMedalLong;
    this.ivClose = ivClose;
    this.ivOperate = ivOperate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleMedalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the argument name as the message, since parent is both where the
    // views go and what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent because parent is non-null and no attachToRoot flag is passed, so the
    // views bind finds are parent's descendants.
    inflater.inflate(R.layout.view_single_medal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSingleMedalBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so the exception can name the missing view.
    int id;
    // Checks run in the order cmv_medal, cmv_medal_long, iv_close, iv_operate; if both iv_close
    // and iv_operate are missing, only iv_close is reported.
    missingId: {
      id = R.id.cmv_medal;
      QMUIRadiusImageView2 cmvMedal = ViewBindings.findChildViewById(rootView, id);
      if (cmvMedal == null) {
        break missingId;
      }

      id = R.id.cmv_medal_long;
      AppCompatImageView cmvMedalLong = ViewBindings.findChildViewById(rootView, id);
      if (cmvMedalLong == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_operate;
      ImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      return new ViewSingleMedalBinding(rootView, cmvMedal, cmvMedalLong, ivClose, ivOperate);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
