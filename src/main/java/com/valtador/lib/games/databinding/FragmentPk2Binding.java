/*
 * Gives typed access to the fragment_pk2 layout: a FrameLayout root and ten required child views,
 * including animation views and two custom Pk2 widgets. inflate creates the tree and passes it to
 * bind. bind first casts the root, then looks up each child id in a fixed order. It stops at the
 * first id it cannot find and reports that id by resource name; otherwise it returns a binding
 * whose fields are all non-null and are set once in the constructor.
 */
package com.valtador.lib.games.databinding;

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

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.valtador.game.widget.Pk2ProcessView;
import com.valtador.game.widget.Pk2View;
import com.valtador.lib.games.R;

import org.libpag.PAGView;

public final class FragmentPk2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView and getRoot(); it exists as a separate public field only so the
   * root can be used by its id name.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FontTextView ftvCountDown;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final PAGView pagPk;

  @NonNull
  public final Pk2ProcessView pk2ProcessView;

  @NonNull
  public final Pk2View pk2View;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final SVGAImageView svgaSward;

  /**
   * Private; bind is the only caller and passes the already checked views in this exact order.
   */
  private FragmentPk2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull FontTextView ftvCountDown, @NonNull ImageView ivCreate, @NonNull ImageView ivExit,
      @NonNull ImageView ivHide, @NonNull ImageView ivRank, @NonNull PAGView pagPk,
      @NonNull Pk2ProcessView pk2ProcessView, @NonNull Pk2View pk2View,
      @NonNull RelativeLayout rlBg, @NonNull SVGAImageView svgaSward) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ftvCountDown = ftvCountDown;
    this.ivCreate = ivCreate;
    this.ivExit = ivExit;
    this.ivHide = ivHide;
    this.ivRank = ivRank;
    this.pagPk = pagPk;
    this.pk2ProcessView = pk2ProcessView;
    this.pk2View = pk2View;
    this.rlBg = rlBg;
    this.svgaSward = svgaSward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPk2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout parameters; attachment,
    // when requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pk2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPk2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-id check happens.
      FrameLayout flRoot = (FrameLayout) rootView;

      // From here each lookup sets id before searching; after a break it holds the failed id,
      // which the code after the block reports.
      id = R.id.ftv_count_down;
      FontTextView ftvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ftvCountDown == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.pag_pk;
      PAGView pagPk = ViewBindings.findChildViewById(rootView, id);
      if (pagPk == null) {
        break missingId;
      }

      id = R.id.pk2_process_view;
      Pk2ProcessView pk2ProcessView = ViewBindings.findChildViewById(rootView, id);
      if (pk2ProcessView == null) {
        break missingId;
      }

      id = R.id.pk2_view;
      Pk2View pk2View = ViewBindings.findChildViewById(rootView, id);
      if (pk2View == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.svga_sward;
      SVGAImageView svgaSward = ViewBindings.findChildViewById(rootView, id);
      if (svgaSward == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is passed twice, once as the private
      // root and once as flRoot.
      return new FragmentPk2Binding((FrameLayout) rootView, flRoot, ftvCountDown, ivCreate, ivExit,
          ivHide, ivRank, pagPk, pk2ProcessView, pk2View, rlBg, svgaSward);
    }
    // Converts the failed numeric id to its resource name so the exception message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
