/*
 * Binds a ConstraintLayout-rooted voice room layout to final typed fields: an image, a result
 * container, a mic layout, a PAG view, contributor and process views, and two SVGA image views.
 * inflate builds the view tree and passes it to bind. bind looks up eight required children by id
 * in a fixed order and constructs the binding only if every lookup succeeds. The first absent id
 * stops the search and is reported by its resource name in a NullPointerException.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.voice.mic.VCMicViewLayout;
import com.obnetra.gochat.module.message.widgets.RoomPk2ContributorView;
import com.obnetra.gochat.module.message.widgets.RoomPk2ProcessView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

public final class FragmentVoiceRoomNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of these eight view fields is final and non-null, because bind throws before the
   * constructor runs if any view is missing.
   */
  @NonNull
  public final ImageView ivPk2MicBg;

  @NonNull
  public final LinearLayout llPk2Result;

  @NonNull
  public final VCMicViewLayout mvlMic;

  @NonNull
  public final PAGView pagPk2Start;

  @NonNull
  public final RoomPk2ContributorView roomPk2Contributor;

  @NonNull
  public final RoomPk2ProcessView roomPk2ProcessView;

  @NonNull
  public final SVGAImageView svgaViewLeft;

  @NonNull
  public final SVGAImageView svgaViewRight;

  private FragmentVoiceRoomNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPk2MicBg, @NonNull LinearLayout llPk2Result,
      @NonNull VCMicViewLayout mvlMic, @NonNull PAGView pagPk2Start,
      @NonNull RoomPk2ContributorView roomPk2Contributor,
      @NonNull RoomPk2ProcessView roomPk2ProcessView, @NonNull SVGAImageView svgaViewLeft,
      @NonNull SVGAImageView svgaViewRight) {
    this.rootView = rootView;
    this.ivPk2MicBg = ivPk2MicBg;
    this.llPk2Result = llPk2Result;
    this.mvlMic = mvlMic;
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
  public static FragmentVoiceRoomNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRoomNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only for layout params, so attaching is done in
    // one place below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_room_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRoomNormalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block with id still holding the failed lookup's id, and
    // control falls through to the throw. For example, if mvl_mic is absent, the first two lookups
    // pass and id is R.id.mvl_mic when the break fires; the message names that id, and
    // pag_pk2_start and the later ids are never looked up.
    missingId: {
      id = R.id.iv_pk2_mic_bg;
      // findChildViewById searches only the root's descendants, so the root itself never matches
      // any of these ids.
      ImageView ivPk2MicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPk2MicBg == null) {
        break missingId;
      }

      id = R.id.ll_pk2_result;
      LinearLayout llPk2Result = ViewBindings.findChildViewById(rootView, id);
      if (llPk2Result == null) {
        break missingId;
      }

      id = R.id.mvl_mic;
      VCMicViewLayout mvlMic = ViewBindings.findChildViewById(rootView, id);
      if (mvlMic == null) {
        break missingId;
      }

      id = R.id.pag_pk2_start;
      PAGView pagPk2Start = ViewBindings.findChildViewById(rootView, id);
      if (pagPk2Start == null) {
        break missingId;
      }

      id = R.id.room_pk2_contributor;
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

      // The root is cast only after all eight lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentVoiceRoomNormalBinding((ConstraintLayout) rootView, ivPk2MicBg,
          llPk2Result, mvlMic, pagPk2Start, roomPk2Contributor, roomPk2ProcessView, svgaViewLeft,
          svgaViewRight);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
