/*
 * Binds the fragment_personal_prop layout. The inflate overloads inflate the layout and pass its
 * root to bind, and bind resolves eleven required children by id, in declaration order, into final
 * fields. An instance is built only when every lookup finds a view. The first absent id stops the
 * walk and is reported by name in a NullPointerException.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.prop.aniplayer.AnimPlayer;
import com.obnetra.gochat.module.mine.R;

/**
 * Fields are set once by the private constructor, so every instance comes from bind with all
 * eleven views non-null.
 */
public final class FragmentPersonalPropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avVehicle;

  @NonNull
  public final AnimPlayer avpPersonalVehicle;

  @NonNull
  public final CusAvatarView cavAvatar;

  /**
   * This is a nested ConstraintLayout child, separate from the root; it is found by its own id
   * like any other view.
   */
  @NonNull
  public final ConstraintLayout clCurrentPropContainer;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final FrameLayout flPropContainer;

  @NonNull
  public final FontTextView ftvTotal;

  @NonNull
  public final ImageView ivPropName;

  @NonNull
  public final RecyclerView rvPersonalProp;

  @NonNull
  public final TextView tvGoStore;

  /**
   * Declared as a plain View, so any view class placed under view_bg_color satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewBgColor;

  private FragmentPersonalPropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avVehicle, @NonNull AnimPlayer avpPersonalVehicle,
      @NonNull CusAvatarView cavAvatar, @NonNull ConstraintLayout clCurrentPropContainer,
      @NonNull CusActionBar cusActionBar, @NonNull FrameLayout flPropContainer,
      @NonNull FontTextView ftvTotal, @NonNull ImageView ivPropName,
      @NonNull RecyclerView rvPersonalProp, @NonNull TextView tvGoStore,
      @NonNull View viewBgColor) {
    this.rootView = rootView;
    this.avVehicle = avVehicle;
    this.avpPersonalVehicle = avpPersonalVehicle;
    this.cavAvatar = cavAvatar;
    this.clCurrentPropContainer = clCurrentPropContainer;
    this.cusActionBar = cusActionBar;
    this.flPropContainer = flPropContainer;
    this.ftvTotal = ftvTotal;
    this.ivPropName = ivPropName;
    this.rvPersonalProp = rvPersonalProp;
    this.tvGoStore = tvGoStore;
    this.viewBgColor = viewBgColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the XML LayoutParams while returning the
    // inflated root itself. When attachToParent is true, parent must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.fragment_personal_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalPropBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing child view can be reported.
    int id;
    // Same early-exit scheme as the personal binding: a null lookup breaks out with id still set
    // to the missing view's id. For example, a layout without ftv_total passes the
    // fl_prop_container lookup, then stops and reports ftv_total.
    missingId: {
      id = R.id.av_vehicle;
      ImageView avVehicle = ViewBindings.findChildViewById(rootView, id);
      if (avVehicle == null) {
        break missingId;
      }

      id = R.id.avp_personal_vehicle;
      AnimPlayer avpPersonalVehicle = ViewBindings.findChildViewById(rootView, id);
      if (avpPersonalVehicle == null) {
        break missingId;
      }

      id = R.id.cav_avatar;
      CusAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      id = R.id.cl_current_prop_container;
      ConstraintLayout clCurrentPropContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentPropContainer == null) {
        break missingId;
      }

      // R.id values are shared across the module's layouts, so this id and avp_personal_vehicle
      // also appear in the fragment_personal binding. Each bind searches only under its own root,
      // so the two bindings do not interfere.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.fl_prop_container;
      FrameLayout flPropContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPropContainer == null) {
        break missingId;
      }

      id = R.id.ftv_total;
      FontTextView ftvTotal = ViewBindings.findChildViewById(rootView, id);
      if (ftvTotal == null) {
        break missingId;
      }

      id = R.id.iv_prop_name;
      ImageView ivPropName = ViewBindings.findChildViewById(rootView, id);
      if (ivPropName == null) {
        break missingId;
      }

      id = R.id.rv_personal_prop;
      RecyclerView rvPersonalProp = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalProp == null) {
        break missingId;
      }

      id = R.id.tv_go_store;
      TextView tvGoStore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStore == null) {
        break missingId;
      }

      id = R.id.view_bg_color;
      View viewBgColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBgColor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise bind throws
      // ClassCastException after every lookup has succeeded.
      return new FragmentPersonalPropBinding((ConstraintLayout) rootView, avVehicle, avpPersonalVehicle,
          cavAvatar, clCurrentPropContainer, cusActionBar, flPropContainer, ftvTotal, ivPropName,
          rvPersonalProp, tvGoStore, viewBgColor);
    }
    // This line is reached only through a break, so id here is always the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
