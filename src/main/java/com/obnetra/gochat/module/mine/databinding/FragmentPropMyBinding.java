/*
 * Wraps the fragment_prop_my layout: its root ConstraintLayout and nine required children. These
 * include an AnimPlayer, a CusActionBar, a MagicIndicator, several preview views from this
 * module's widget packages, and an RtlViewPager. inflate creates the view tree and bind resolves
 * the nine children by id in a fixed order. The object is built only once every lookup succeeds,
 * so each public field is non-null. A missing child stops binding with a NullPointerException
 * naming that id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

/**
 * Field types follow the classes declared in the layout. Here viewpager is an RtlViewPager, unlike
 * the plain ViewPager fields bound from other layouts in this package.
 */
public final class FragmentPropMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimPlayer avPreview;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final MagicIndicator miPropMy;

  /**
   * The field is named proMsgBubbleView and bound to the id proMsgBubbleView, while its type is
   * PropMsgBubbleView. Renaming the id in the layout must be matched in bind.
   */
  @NonNull
  public final PropMsgBubbleView proMsgBubbleView;

  @NonNull
  public final PropDeskBgView propDeskBgView;

  @NonNull
  public final PropMicRippleView propMicRippleView;

  @NonNull
  public final PropPokerBgView propPokerBgView;

  @NonNull
  public final StorePropPreview sppPreview;

  @NonNull
  public final RtlViewPager viewpager;

  /**
   * Private; bind is the only caller. Several parameters share base types only through their
   * layout classes, so the order must match the final new call in bind.
   */
  private FragmentPropMyBinding(@NonNull ConstraintLayout rootView, @NonNull AnimPlayer avPreview,
      @NonNull CusActionBar cusActionBar, @NonNull MagicIndicator miPropMy,
      @NonNull PropMsgBubbleView proMsgBubbleView, @NonNull PropDeskBgView propDeskBgView,
      @NonNull PropMicRippleView propMicRippleView, @NonNull PropPokerBgView propPokerBgView,
      @NonNull StorePropPreview sppPreview, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.avPreview = avPreview;
    this.cusActionBar = cusActionBar;
    this.miPropMy = miPropMy;
    this.proMsgBubbleView = proMsgBubbleView;
    this.propDeskBgView = propDeskBgView;
    this.propMicRippleView = propMicRippleView;
    this.propPokerBgView = propPokerBgView;
    this.sppPreview = sppPreview;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentPropMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout params, and addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prop_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPropMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order, and each failure breaks out with id holding the id just
    // tried. The single throw therefore names the first missing view. For example, if av_preview
    // and cusActionBar are found but mi_prop_my is not, the message names mi_prop_my and the six
    // later ids are never checked.
    missingId: {
      id = R.id.av_preview;
      AnimPlayer avPreview = ViewBindings.findChildViewById(rootView, id);
      if (avPreview == null) {
        break missingId;
      }

      // The cusActionBar id is also looked up by FragmentPropCustomRoomBgBinding. Each binding
      // searches only under its own root, so the two do not conflict.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.mi_prop_my;
      MagicIndicator miPropMy = ViewBindings.findChildViewById(rootView, id);
      if (miPropMy == null) {
        break missingId;
      }

      id = R.id.proMsgBubbleView;
      PropMsgBubbleView proMsgBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (proMsgBubbleView == null) {
        break missingId;
      }

      id = R.id.prop_desk_bg_view;
      PropDeskBgView propDeskBgView = ViewBindings.findChildViewById(rootView, id);
      if (propDeskBgView == null) {
        break missingId;
      }

      // This id is camelCase like proMsgBubbleView, while prop_desk_bg_view and prop_poker_bg_view
      // use underscores. Each must be spelled as declared in the layout.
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

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPropMyBinding((ConstraintLayout) rootView, avPreview, cusActionBar,
          miPropMy, proMsgBubbleView, propDeskBgView, propMicRippleView, propPokerBgView,
          sppPreview, viewpager);
    }
    // getResourceName gives the package:type/entry form of the id for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
