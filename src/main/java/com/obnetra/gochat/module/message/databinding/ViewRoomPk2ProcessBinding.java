/*
 * Binds the views of the view_room_pk2_process layout to typed, non-null fields with the same
 * lookup-or-fail steps as the other bindings here. Unlike them, it has a single inflate method.
 * That method adds the layout straight into a required parent and then binds against the parent
 * itself, so getRoot returns that parent. bind checks each required child by ID in a fixed order
 * and throws with the resource name of the first one missing.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.obnetra.gochat.module.message.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.yxf.clippathlayout.impl.ClipPathFrameLayout;

public final class ViewRoomPk2ProcessBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed to inflate or bind; unlike the
   * other bindings, no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ClipPathFrameLayout cardView;

  @NonNull
  public final ClipPathFrameLayout flFireLeft;

  @NonNull
  public final ClipPathFrameLayout flFireRight;

  /**
   * flRoot is a child found by ID and is a different object from rootView, which getRoot returns.
   */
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

  /**
   * Private, so only bind can create instances, after every view has been found; only references
   * are stored.
   */
  private ViewRoomPk2ProcessBinding(@NonNull View rootView, @NonNull ClipPathFrameLayout cardView,
      @NonNull ClipPathFrameLayout flFireLeft, @NonNull ClipPathFrameLayout flFireRight,
      @NonNull FrameLayout flRoot, @NonNull SVGAImageView svgaFireDivider,
      @NonNull SVGAImageView svgaFireLeft, @NonNull SVGAImageView svgaFireRight,
      @NonNull SVGAImageView svgaHead, @NonNull StrokeTextView tvLeftCount,
      @NonNull StrokeTextView tvRightCount, @NonNull View vLeftProcess, @NonNull View vRightProcess) {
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

  /**
   * The layout's content is inflated into parent and attached at once, and then parent itself is
   * handed to bind.
   */
  @NonNull
  public static ViewRoomPk2ProcessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly, despite the annotation, so a null parent fails with the message parent
    // before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument form attaches the inflated content; the return
    // value is not needed because binding works on parent.
    inflater.inflate(R.layout.view_room_pk2_process, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRoomPk2ProcessBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern: id tracks the current lookup, so a break leaves it naming the
    // first missing view.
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

      // rootView is stored as given, so the binding's root is the parent from inflate or the view
      // passed to bind.
      return new ViewRoomPk2ProcessBinding(rootView, cardView, flFireLeft, flFireRight, flRoot,
          svgaFireDivider, svgaFireLeft, svgaFireRight, svgaHead, tvLeftCount, tvRightCount,
          vLeftProcess, vRightProcess);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
