/*
 * Holds typed references to seventeen views of the fragment_prop_store_center layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which looks the views up one by one
 * in field order. bind either constructs the binding with all of them or throws, naming the first
 * absent ID. Because the constructor is private, bind is the only way to obtain an instance, so
 * every public field is non-null once a binding exists.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.prop.aniplayer.AnimPlayer;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.mine.R;
import com.obnetra.gochat.module.mine.ui.widget.PropMicRippleView;
import com.obnetra.gochat.module.mine.ui.widget.PropMsgBubbleView;
import com.obnetra.gochat.module.mine.ui.widget.StorePropPreview;
import com.obnetra.gochat.module.mine.ui.widget.prop.PropDeskBgView;
import com.obnetra.gochat.module.mine.ui.widget.prop.PropPokerBgView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPropStoreCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AnimPlayer. The generic lookup in bind casts to this class, so a mismatched view
   * under av_preview fails with ClassCastException.
   */
  @NonNull
  public final AnimPlayer avPreview;

  /**
   * A nested ConstraintLayout found below the root. It is separate from rootView even though both
   * share the type.
   */
  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final FontTextView ftvCoinCount;

  @NonNull
  public final FontTextView ftvExpiredTime;

  /**
   * ivGiftPackBg and ivPropStoreBg are separate ImageViews, and bind requires both to exist in the
   * layout regardless of their visibility.
   */
  @NonNull
  public final ImageView ivGiftPackBg;

  @NonNull
  public final ImageView ivPropStoreBg;

  @NonNull
  public final MagicIndicator miStore;

  @NonNull
  public final PropMsgBubbleView proMsgBubbleView;

  @NonNull
  public final PropDeskBgView propDeskBgView;

  @NonNull
  public final PropMicRippleView propMicRippleView;

  @NonNull
  public final PropPokerBgView propPokerBgView;

  /**
   * Typed StorePropPreview and separate from avPreview; both preview views must be present for
   * bind to succeed.
   */
  @NonNull
  public final StorePropPreview sppPreview;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvMyProp;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final RtlViewPager viewpager;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no argument can be null
   * here.
   */
  private FragmentPropStoreCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimPlayer avPreview, @NonNull ConstraintLayout clBottomContainer,
      @NonNull CusActionBar cusActionBar, @NonNull FontTextView ftvCoinCount,
      @NonNull FontTextView ftvExpiredTime, @NonNull ImageView ivGiftPackBg,
      @NonNull ImageView ivPropStoreBg, @NonNull MagicIndicator miStore,
      @NonNull PropMsgBubbleView proMsgBubbleView, @NonNull PropDeskBgView propDeskBgView,
      @NonNull PropMicRippleView propMicRippleView, @NonNull PropPokerBgView propPokerBgView,
      @NonNull StorePropPreview sppPreview, @NonNull TextView tvBuy, @NonNull TextView tvMyProp,
      @NonNull TextView tvSend, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.avPreview = avPreview;
    this.clBottomContainer = clBottomContainer;
    this.cusActionBar = cusActionBar;
    this.ftvCoinCount = ftvCoinCount;
    this.ftvExpiredTime = ftvExpiredTime;
    this.ivGiftPackBg = ivGiftPackBg;
    this.ivPropStoreBg = ivPropStoreBg;
    this.miStore = miStore;
    this.proMsgBubbleView = proMsgBubbleView;
    this.propDeskBgView = propDeskBgView;
    this.propMicRippleView = propMicRippleView;
    this.propPokerBgView = propPokerBgView;
    this.sppPreview = sppPreview;
    this.tvBuy = tvBuy;
    this.tvMyProp = tvMyProp;
    this.tvSend = tvSend;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropStoreCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no layout params come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropStoreCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root rather than parent. parent
    // still supplies layout params. Attaching happens just below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prop_store_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropStoreCenterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: set id, search under rootView, break out on
    // null. The break skips the construction, so id still names the view that failed.
    missingId: {
      id = R.id.av_preview;
      AnimPlayer avPreview = ViewBindings.findChildViewById(rootView, id);
      if (avPreview == null) {
        break missingId;
      }

      id = R.id.cl_bottom_container;
      ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.ftv_coin_count;
      FontTextView ftvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoinCount == null) {
        break missingId;
      }

      id = R.id.ftv_expired_time;
      FontTextView ftvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvExpiredTime == null) {
        break missingId;
      }

      id = R.id.iv_gift_pack_bg;
      ImageView ivGiftPackBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPackBg == null) {
        break missingId;
      }

      id = R.id.iv_prop_store_bg;
      ImageView ivPropStoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPropStoreBg == null) {
        break missingId;
      }

      id = R.id.mi_store;
      MagicIndicator miStore = ViewBindings.findChildViewById(rootView, id);
      if (miStore == null) {
        break missingId;
      }

      id = R.id.proMsgBubbleView;
      // Custom widget lookups work like the others: a view present under this ID but of a
      // different class fails at the cast, not at the null check.
      PropMsgBubbleView proMsgBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (proMsgBubbleView == null) {
        break missingId;
      }

      id = R.id.prop_desk_bg_view;
      PropDeskBgView propDeskBgView = ViewBindings.findChildViewById(rootView, id);
      if (propDeskBgView == null) {
        break missingId;
      }

      id = R.id.propMicRippleView;
      PropMicRippleView propMicRippleView = ViewBindings.findChildViewById(rootView, id);
      if (propMicRippleView == null) {
        break missingId;
      }

      id = R.id.prop_poker_bg_view;
      PropPokerBgView propPokerBgView = ViewBindings.findChildViewById(rootView, id);
      if (propPokerBgView == null) {
        break missingId;
      }

      id = R.id.spp_preview;
      StorePropPreview sppPreview = ViewBindings.findChildViewById(rootView, id);
      if (sppPreview == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_my_prop;
      TextView tvMyProp = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProp == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The pager is checked last, so it is reported missing only when all sixteen earlier views
      // were found.
      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Arguments follow the constructor's parameter
      // order, so adding a view means extending both this call and the constructor.
      return new FragmentPropStoreCenterBinding((ConstraintLayout) rootView, avPreview,
          clBottomContainer, cusActionBar, ftvCoinCount, ftvExpiredTime, ivGiftPackBg, ivPropStoreBg,
          miStore, proMsgBubbleView, propDeskBgView, propMicRippleView, propPokerBgView, sppPreview,
          tvBuy, tvMyProp, tvSend, viewpager);
    }
    // getResourceName turns the int ID into a name of the form package:id/tv_buy (when tv_buy is
    // the first missing view) before it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
