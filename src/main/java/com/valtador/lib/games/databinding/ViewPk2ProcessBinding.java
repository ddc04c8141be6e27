/*
 * Binds the pk2 progress layout, whose views are inflated straight into a caller-supplied parent
 * instead of under a root of their own. inflate therefore requires a parent, attaches the layout
 * to it and binds the parent, so getRoot returns that parent as a plain View. bind then resolves
 * twelve required children: three ClipPathFrameLayouts, a FrameLayout, four SVGAImageViews, two
 * StrokeTextViews and two plain Views. It fails on the first child that is absent.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.valtador.lib.games.R;
import com.yxf.clippathlayout.impl.ClipPathFrameLayout;

public final class ViewPk2ProcessBinding implements ViewBinding {
  /**
   * rootView is typed as View, not as a layout class, because it is whichever parent was passed
   * in. There is therefore no cast here that could fail.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ClipPathFrameLayout cardView;

  @NonNull
  public final ClipPathFrameLayout flFireLeft;

  @NonNull
  public final ClipPathFrameLayout flFireRight;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final SVGAImageView svgaFireDivider;

  @NonNull
  public final SVGAImageView svgaFireLeft;

  @NonNull
  public final SVGAImageView svgaFireRight;

  @NonNull
  public final SVGAImageView svgaHead;

  @NonNull
  public final StrokeTextView tvLeftCount;

  @NonNull
  public final StrokeTextView tvRightCount;

  @NonNull
  public final View vLeftProcess;

  @NonNull
  public final View vRightProcess;

  private ViewPk2ProcessBinding(@NonNull View rootView, @NonNull ClipPathFrameLayout cardView,
      @NonNull ClipPathFrameLayout flFireLeft, @NonNull ClipPathFrameLayout flFireRight,
      @NonNull FrameLayout flRoot, @NonNull SVGAImageView svgaFireDivider,
      @NonNull SVGAImageView svgaFireLeft, @NonNull SVGAImageView svgaFireRight,
      @NonNull SVGAImageView svgaHead, @NonNull StrokeTextView tvLeftCount,
      @NonNull StrokeTextView tvRightCount, @NonNull View vLeftProcess,
      @NonNull View vRightProcess) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flFireLeft = flFireLeft;
    this.flFireRight = flFireRight;
    this.flRoot = flRoot;
    this.svgaFireDivider = svgaFireDivider;
    this.svgaFireLeft = svgaFireLeft;
    this.svgaFireRight = svgaFireRight;
    this.svgaHead = svgaHead;
    this.tvLeftCount = tvLeftCount;
    this.tvRightCount = tvRightCount;
    this.vLeftProcess = vLeftProcess;
    this.vRightProcess = vRightProcess;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPk2ProcessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind receives parent as its root, so a null parent is rejected up front with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the inflated views to parent.
    // bind(parent) then finds them among parent's descendants. The lookups search every descendant
    // of parent, including any views it held before this call.
    inflater.inflate(R.layout.view_pk2_process, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPk2ProcessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order from card_view to v_right_process, and id tracks the one in
    // progress. For example, if only svga_head and tv_left_count are missing, the message names
    // svga_head.
    missingId: {
      id = R.id.card_view;
      ClipPathFrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_fire_left;
      ClipPathFrameLayout flFireLeft = ViewBindings.findChildViewById(rootView, id);
      if (flFireLeft == null) {
        break missingId;
      }

      id = R.id.fl_fire_right;
      ClipPathFrameLayout flFireRight = ViewBindings.findChildViewById(rootView, id);
      if (flFireRight == null) {
        break missingId;
      }

      // fl_root is looked up like any other child here, because the root is the caller's parent
      // rather than this frame.
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.svga_fire_divider;
      SVGAImageView svgaFireDivider = ViewBindings.findChildViewById(rootView, id);
      if (svgaFireDivider == null) {
        break missingId;
      }

      id = R.id.svga_fire_left;
      SVGAImageView svgaFireLeft = ViewBindings.findChildViewById(rootView, id);
      if (svgaFireLeft == null) {
        break missingId;
      }

      id = R.id.svga_fire_right;
      SVGAImageView svgaFireRight = ViewBindings.findChildViewById(rootView, id);
      if (svgaFireRight == null) {
        break missingId;
      }

      id = R.id.svga_head;
      SVGAImageView svgaHead = ViewBindings.findChildViewById(rootView, id);
      if (svgaHead == null) {
        break missingId;
      }

      id = R.id.tv_left_count;
      StrokeTextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_right_count;
      StrokeTextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCount == null) {
        break missingId;
      }

      id = R.id.v_left_process;
      View vLeftProcess = ViewBindings.findChildViewById(rootView, id);
      if (vLeftProcess == null) {
        break missingId;
      }

      id = R.id.v_right_process;
      View vRightProcess = ViewBindings.findChildViewById(rootView, id);
      if (vRightProcess == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View that contains all twelve ids binds
      // successfully.
      return new ViewPk2ProcessBinding(rootView, cardView, flFireLeft, flFireRight, flRoot,
          svgaFireDivider, svgaFireLeft, svgaFireRight, svgaHead, tvLeftCount, tvRightCount,
          vLeftProcess, vRightProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
