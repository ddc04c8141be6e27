/*
 * Binds five views of the view_user_relation layout: a relation time text, an icon, a
 * LinearLayoutCompat container, a rounded avatar and a relationship name. The single inflate
 * overload adds the layout's views to a required parent and binds that parent, so the binding's
 * root is the caller's container. bind looks the ids up in a fixed order and fails on the first
 * one that is absent.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewUserRelationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontTextView ftvRelationTime;

  @NonNull
  public final ImageView ivRelationIcon;

  @NonNull
  public final LinearLayoutCompat llRelationContainer;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextView tvRelationshipName;

  private ViewUserRelationBinding(@NonNull View rootView,
      @NonNull FontTextView ftvRelationTime, @NonNull ImageView ivRelationIcon,
      @NonNull LinearLayoutCompat llRelationContainer, @NonNull QMUIRadiusImageView2 qivAvatar,
      @NonNull TextView tvRelationshipName) {
    this.rootView = rootView;
    this.ftvRelationTime = ftvRelationTime;
    this.ivRelationIcon = ivRelationIcon;
    this.llRelationContainer = llRelationContainer;
    this.qivAvatar = qivAvatar;
    this.tvRelationshipName = tvRelationshipName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container the views were inflated into, or whichever view was given to bind.
    return rootView;
  }

  @NonNull
  public static ViewUserRelationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, before any inflation, with the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the layout's views to it; bind then
    // runs on parent, so its lookups search what was just added.
    inflater.inflate(R.layout.view_user_relation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserRelationBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so the exception can name the missing view.
    int id;
    // Checked in the order ftv_relation_time, iv_relation_icon, ll_relation_container, qiv_avatar,
    // tv_relationship_name; if, say, qiv_avatar and tv_relationship_name are both missing, the
    // message names qiv_avatar.
    missingId: {
      id = R.id.ftv_relation_time;
      FontTextView ftvRelationTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvRelationTime == null) {
        break missingId;
      }

      id = R.id.iv_relation_icon;
      ImageView ivRelationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationIcon == null) {
        break missingId;
      }

      id = R.id.ll_relation_container;
      LinearLayoutCompat llRelationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRelationContainer == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_relationship_name;
      TextView tvRelationshipName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipName == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so every field of the binding is
      // non-null.
      return new ViewUserRelationBinding(rootView, ftvRelationTime, ivRelationIcon,
          llRelationContainer, qivAvatar, tvRelationshipName);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
