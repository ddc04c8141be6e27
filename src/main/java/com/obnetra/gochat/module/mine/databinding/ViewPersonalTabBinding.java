/*
 * Holds typed references to the eight required views of the personal tab layout so callers can
 * reach them without repeated id lookups. inflate puts the layout's contents straight into a
 * caller-supplied parent and then calls bind on that parent. bind searches it for each id in a
 * fixed order and throws on the first one absent. Once bind returns, every public field is final
 * and non-null, and getRoot hands back the same view bind searched.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.mine.R;
import com.obnetra.gochat.module.mine.ui.widget.relation.UserFriendMapView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewPersonalTabBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view the
   * layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final LinearLayout llFriendMapContent;

  @NonNull
  public final LinearLayout llMyContent;

  @NonNull
  public final MagicIndicator miMainTab;

  @NonNull
  public final MagicIndicator miSubTab;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final UserFriendMapView ufmvFriendMap;

  @NonNull
  public final RtlViewPager viewpagerSub;

  private ViewPersonalTabBinding(@NonNull View rootView,
      @NonNull FrameLayout flContentContainer, @NonNull LinearLayout llFriendMapContent,
      @NonNull LinearLayout llMyContent, @NonNull MagicIndicator miMainTab,
      @NonNull MagicIndicator miSubTab, @NonNull TextView tvMore,
      @NonNull UserFriendMapView ufmvFriendMap, @NonNull RtlViewPager viewpagerSub) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.llFriendMapContent = llFriendMapContent;
    this.llMyContent = llMyContent;
    this.miMainTab = miMainTab;
    this.miSubTab = miSubTab;
    this.tvMore = tvMore;
    this.ufmvFriendMap = ufmvFriendMap;
    this.viewpagerSub = viewpagerSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation does not stop a null at run time, and without a
    // parent the inflated content would have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, inflate adds the content to parent; its return value is
    // dropped because bind is given parent directly.
    inflater.inflate(R.layout.view_personal_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPersonalTabBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found; with several absent, the earliest in this order is reported.
    missingId: {
      id = R.id.fl_content_container;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_friend_map_content;
      LinearLayout llFriendMapContent = ViewBindings.findChildViewById(rootView, id);
      if (llFriendMapContent == null) {
        break missingId;
      }

      id = R.id.ll_my_content;
      LinearLayout llMyContent = ViewBindings.findChildViewById(rootView, id);
      if (llMyContent == null) {
        break missingId;
      }

      id = R.id.mi_main_tab;
      MagicIndicator miMainTab = ViewBindings.findChildViewById(rootView, id);
      if (miMainTab == null) {
        break missingId;
      }

      id = R.id.mi_sub_tab;
      MagicIndicator miSubTab = ViewBindings.findChildViewById(rootView, id);
      if (miSubTab == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.ufmv_friend_map;
      UserFriendMapView ufmvFriendMap = ViewBindings.findChildViewById(rootView, id);
      if (ufmvFriendMap == null) {
        break missingId;
      }

      id = R.id.viewpager_sub;
      RtlViewPager viewpagerSub = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSub == null) {
        break missingId;
      }

      return new ViewPersonalTabBinding(rootView, flContentContainer, llFriendMapContent,
          llMyContent, miMainTab, miSubTab, tvMore, ufmvFriendMap, viewpagerSub);
    }
    // For example, if every view up to tv_more is found but tv_more is not, id is R.id.tv_more and
    // the message ends in :id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
