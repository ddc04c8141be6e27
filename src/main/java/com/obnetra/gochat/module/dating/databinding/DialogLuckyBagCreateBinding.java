/*
 * Inflates the dialog_lucky_bag_create layout, or wraps an existing root, and holds its indicator,
 * pager, two ImageViews and related containers in final fields. Both inflate overloads end in
 * bind. bind first casts the root to RelativeLayout for clRoot, then looks up seven required
 * children in order, and throws a NullPointerException naming the first missing id. rlRoot is not
 * the root: it is a child found under id rl_root, while clRoot and rootView are the root itself.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding for the dialog_lucky_bag_create.xml resource file.
 */
public final class DialogLuckyBagCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, cast in bind; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A descendant found under id rl_root, separate from the root held in clRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Typed only as View, so any view class under id v_keyboard_touch_border binds here.
   */
  @NonNull
  public final View vKeyboardTouchBorder;

  @NonNull
  public final ViewPager vpContainer;

  private DialogLuckyBagCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clRoot, @NonNull FrameLayout flIndicator, @NonNull ImageView ivClose,
      @NonNull ImageView ivRule, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlRoot, @NonNull View vKeyboardTouchBorder,
      @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flIndicator = flIndicator;
    this.ivClose = ivClose;
    this.ivRule = ivRule;
    this.magicIndicator = magicIndicator;
    this.rlRoot = rlRoot;
    this.vKeyboardTouchBorder = vKeyboardTouchBorder;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyBagCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyBagCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only lends layout params; attaching is done below.
    View root = inflater.inflate(R.layout.dialog_lucky_bag_create, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyBagCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any id is checked, and no break can happen before id has a value.
    missingId: {
      RelativeLayout clRoot = (RelativeLayout) rootView;

      // id is set before each search, so a break leaves the missing one in it. If magic_indicator
      // is absent, fl_indicator, iv_close and iv_rule pass, and id holds R.id.magic_indicator.
      id = R.id.fl_indicator;
      FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.v_keyboard_touch_border;
      View vKeyboardTouchBorder = ViewBindings.findChildViewById(rootView, id);
      if (vKeyboardTouchBorder == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every field passed in is non-null.
      return new DialogLuckyBagCreateBinding((RelativeLayout) rootView, clRoot, flIndicator, ivClose,
          ivRule, magicIndicator, rlRoot, vKeyboardTouchBorder, vpContainer);
    }
    // Reached only through a break; the stored id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
