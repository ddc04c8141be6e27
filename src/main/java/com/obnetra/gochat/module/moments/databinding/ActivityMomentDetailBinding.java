/*
 * Binds the moment detail screen's layout to typed references, so callers reach its views without
 * repeated id lookups. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind resolves each required child by id and throws if any is absent. Two
 * included sub-layouts are wrapped in their own binding objects rather than exposed as raw views.
 * The instance only holds references and keeps no other state.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.moments.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMomentDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the supplied view to RelativeLayout, so a layout whose
   * root is another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Binding of the included comment input layout, built by that layout's own bind from the view
   * found under layout_input.
   */
  @NonNull
  public final MomentCommonCommentLayoutBinding layoutInput;

  @NonNull
  public final LinearLayout llRootlayout;

  /**
   * Binding of the included moment item layout; its child views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final ItemMomentHomeItemBinding momentDetailItem;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RadioButton rbComment;

  @NonNull
  public final RadioButton rbGreeter;

  /**
   * Same view object as rootView: bind takes it from the root by cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout relDynamic;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final SmartRefreshLayout srlContainer;

  @NonNull
  public final CusActionBar titleLayout;

  @NonNull
  public final View viewCutOffRule;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private ActivityMomentDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull MomentCommonCommentLayoutBinding layoutInput, @NonNull LinearLayout llRootlayout,
      @NonNull ItemMomentHomeItemBinding momentDetailItem, @NonNull NestedScrollView nsvContainer,
      @NonNull RadioButton rbComment, @NonNull RadioButton rbGreeter, @NonNull RelativeLayout relDynamic,
      @NonNull RadioGroup rgTitle, @NonNull SmartRefreshLayout srlContainer, @NonNull CusActionBar titleLayout,
      @NonNull View viewCutOffRule) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.layoutInput = layoutInput;
    this.llRootlayout = llRootlayout;
    this.momentDetailItem = momentDetailItem;
    this.nsvContainer = nsvContainer;
    this.rbComment = rbComment;
    this.rbGreeter = rbGreeter;
    this.relDynamic = relDynamic;
    this.rgTitle = rgTitle;
    this.srlContainer = srlContainer;
    this.titleLayout = titleLayout;
    this.viewCutOffRule = viewCutOffRule;
  }

  /**
   * Returns the same RelativeLayout that relDynamic also exposes.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and comes back
   * detached; the caller must add it somewhere.
   */
  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built against it,
   * and attach is always false there. When attachToParent is true, addView attaches the root
   * afterwards and needs a non-null parent.
   */
  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_moment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.layout_input;
      View layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }
      // Binding the included layout can itself throw if one of its own required children is
      // missing, before any later id in this method is checked.
      MomentCommonCommentLayoutBinding binding_layoutInput = MomentCommonCommentLayoutBinding.bind(layoutInput);

      id = R.id.ll_rootlayout;
      LinearLayout llRootlayout = ViewBindings.findChildViewById(rootView, id);
      if (llRootlayout == null) {
        break missingId;
      }

      id = R.id.moment_detail_item;
      View momentDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (momentDetailItem == null) {
        break missingId;
      }
      ItemMomentHomeItemBinding binding_momentDetailItem = ItemMomentHomeItemBinding.bind(momentDetailItem);

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rb_comment;
      RadioButton rbComment = ViewBindings.findChildViewById(rootView, id);
      if (rbComment == null) {
        break missingId;
      }

      id = R.id.rb_greeter;
      RadioButton rbGreeter = ViewBindings.findChildViewById(rootView, id);
      if (rbGreeter == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findChildViewById, which searches only
      // descendants. The cast runs before rg_title and the later ids are checked, so a root of
      // another type fails here with ClassCastException even if those children are also missing.
      RelativeLayout relDynamic = (RelativeLayout) rootView;

      id = R.id.rg_title;
      RadioGroup rgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.srl_container;
      SmartRefreshLayout srlContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CusActionBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_cut_off_rule;
      View viewCutOffRule = ViewBindings.findChildViewById(rootView, id);
      if (viewCutOffRule == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root is passed twice,
      // once as rootView and once as relDynamic.
      return new ActivityMomentDetailBinding((RelativeLayout) rootView, flContainer, binding_layoutInput,
          llRootlayout, binding_momentDetailItem, nsvContainer, rbComment, rbGreeter, relDynamic, rgTitle,
          srlContainer, titleLayout, viewCutOffRule);
    }
    // At this point id holds the first id whose lookup failed. For example, if both rb_comment and
    // title_layout are absent, the break at rb_comment fires first, so only its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
