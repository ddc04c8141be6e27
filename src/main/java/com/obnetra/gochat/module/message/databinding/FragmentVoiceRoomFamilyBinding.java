/*
 * Binds the fragment_voice_room_family layout to typed fields. Its required children are a
 * GridLayout, an ImageView, a LinearLayout, a PAGView, two SVGAImageView views and two RoomPk2
 * widgets. inflate builds the tree and defers to bind, which resolves the eight ids in a fixed
 * order and builds the binding only if every one is found. getRoot then returns the
 * ConstraintLayout root that bind cast.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.RoomPk2ContributorView;
import com.obnetra.gochat.module.message.widgets.RoomPk2ProcessView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

public final class FragmentVoiceRoomFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout gtMic;

  @NonNull
  public final ImageView ivPk2MicBg;

  @NonNull
  public final LinearLayout llPk2Result;

  @NonNull
  public final PAGView pagPk2Start;

  @NonNull
  public final RoomPk2ContributorView roomPk2Contributor;

  @NonNull
  public final RoomPk2ProcessView roomPk2ProcessView;

  /**
   * svgaViewLeft and svgaViewRight share a type, so only their ids, svga_view_left and
   * svga_view_right, tell them apart in bind.
   */
  @NonNull
  public final SVGAImageView svgaViewLeft;

  @NonNull
  public final SVGAImageView svgaViewRight;

  /**
   * Reached only from bind once all eight lookups are non-null; it just stores the references.
   */
  private FragmentVoiceRoomFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout gtMic, @NonNull ImageView ivPk2MicBg, @NonNull LinearLayout llPk2Result,
      @NonNull PAGView pagPk2Start, @NonNull RoomPk2ContributorView roomPk2Contributor,
      @NonNull RoomPk2ProcessView roomPk2ProcessView, @NonNull SVGAImageView svgaViewLeft,
      @NonNull SVGAImageView svgaViewRight) {
    this.rootView = rootView;
    this.gtMic = gtMic;
    this.ivPk2MicBg = ivPk2MicBg;
    this.llPk2Result = llPk2Result;
    this.pagPk2Start = pagPk2Start;
    this.roomPk2Contributor = roomPk2Contributor;
    this.roomPk2ProcessView = roomPk2ProcessView;
    this.svgaViewLeft = svgaViewLeft;
    this.svgaViewRight = svgaViewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRoomFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRoomFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, with LayoutParams from parent when one is
    // given; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_voice_room_family, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRoomFamilyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported. Example: if gt_mic through room_pk2_contributor
      // are found but room_pk2_process_view is not, id is left at room_pk2_process_view and the
      // two SVGA lookups never run.
      id = R.id.gt_mic;
      GridLayout gtMic = ViewBindings.findChildViewById(rootView, id);
      if (gtMic == null) {
        break missingId;
      }

      id = R.id.iv_pk2_mic_bg;
      ImageView ivPk2MicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPk2MicBg == null) {
        break missingId;
      }

      id = R.id.ll_pk2_result;
      LinearLayout llPk2Result = ViewBindings.findChildViewById(rootView, id);
      if (llPk2Result == null) {
        break missingId;
      }

      id = R.id.pag_pk2_start;
      PAGView pagPk2Start = ViewBindings.findChildViewById(rootView, id);
      if (pagPk2Start == null) {
        break missingId;
      }

      id = R.id.room_pk2_contributor;
      // findChildViewById returns a generic type that is checked against the declared variable
      // type on assignment, so a view of another class under this id throws ClassCastException
      // here rather than reaching the null check.
      RoomPk2ContributorView roomPk2Contributor = ViewBindings.findChildViewById(rootView, id);
      if (roomPk2Contributor == null) {
        break missingId;
      }

      id = R.id.room_pk2_process_view;
      RoomPk2ProcessView roomPk2ProcessView = ViewBindings.findChildViewById(rootView, id);
      if (roomPk2ProcessView == null) {
        break missingId;
      }

      id = R.id.svga_view_left;
      SVGAImageView svgaViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (svgaViewLeft == null) {
        break missingId;
      }

      id = R.id.svga_view_right;
      SVGAImageView svgaViewRight = ViewBindings.findChildViewById(rootView, id);
      if (svgaViewRight == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all lookups succeed.
      return new FragmentVoiceRoomFamilyBinding((ConstraintLayout) rootView, gtMic, ivPk2MicBg,
          llPk2Result, pagPk2Start, roomPk2Contributor, roomPk2ProcessView, svgaViewLeft,
          svgaViewRight);
    }
    // id still holds the first missing view, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
