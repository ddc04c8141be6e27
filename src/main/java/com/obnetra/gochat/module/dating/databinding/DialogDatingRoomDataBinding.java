/*
 * Wraps the dialog_dating_room_data layout so callers can reach its child views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. Bind resolves each required child under the root, casts the root to RelativeLayout, and
 * hands everything to the private constructor. A missing child ends in an exception rather than a
 * partly filled object. The fields never change after construction, so one instance stays tied to
 * one inflated tree.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class DialogDatingRoomDataBinding implements ViewBinding {
  /**
   * Holds the same object as rlRoot; it is kept in its own field so getRoot can return it as the
   * ViewBinding contract asks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusPrettyIDView cpRoomId;

  @NonNull
  public final CusVoiceRoomAvatarView cvrRoomCover;

  @NonNull
  public final FontTextView ftvDayHeat;

  @NonNull
  public final FontTextView ftvHistoryFollows;

  @NonNull
  public final FontTextView ftvHistorySupport;

  @NonNull
  public final LinearLayout llAnnouncement;

  @NonNull
  public final QMUIRadiusImageView2 qivCountry;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Not looked up by ID: bind takes it by casting the root itself, so this field can never be the
   * one reported missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvAnnouncementEdit;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvInfoEdit;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Only stores references, because bind has already checked every child argument for null.
   * Parameters are positional and many share a type, so swapping two TextViews in a call would
   * still compile but bind the wrong views.
   */
  private DialogDatingRoomDataBinding(@NonNull RelativeLayout rootView,
      @NonNull CusPrettyIDView cpRoomId, @NonNull CusVoiceRoomAvatarView cvrRoomCover,
      @NonNull FontTextView ftvDayHeat, @NonNull FontTextView ftvHistoryFollows,
      @NonNull FontTextView ftvHistorySupport, @NonNull LinearLayout llAnnouncement,
      @NonNull QMUIRadiusImageView2 qivCountry, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAnnouncement,
      @NonNull TextView tvAnnouncementEdit, @NonNull TextView tvFollow,
      @NonNull TextView tvInfoEdit, @NonNull TextView tvReport, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.cpRoomId = cpRoomId;
    this.cvrRoomCover = cvrRoomCover;
    this.ftvDayHeat = ftvDayHeat;
    this.ftvHistoryFollows = ftvHistoryFollows;
    this.ftvHistorySupport = ftvHistorySupport;
    this.llAnnouncement = llAnnouncement;
    this.qivCountry = qivCountry;
    this.rlBg = rlBg;
    this.rlRoot = rlRoot;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementEdit = tvAnnouncementEdit;
    this.tvFollow = tvFollow;
    this.tvInfoEdit = tvInfoEdit;
    this.tvReport = tvReport;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the new tree gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static DialogDatingRoomDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * directly to add the root.
   */
  @NonNull
  public static DialogDatingRoomDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so the parent only supplies layout parameters
    // here. The add itself happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.dialog_dating_room_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on both paths, so the returned binding wraps the same root that may just have been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated, wherever it came from. The root must be a
   * RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static DialogDatingRoomDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the return and lands on the throw below, with id still holding the ID whose
    // lookup failed.
    missingId: {
      id = R.id.cp_room_id;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. Its
      // generic result takes the declared type, so a view of the wrong class under this ID fails
      // with ClassCastException instead of null.
      CusPrettyIDView cpRoomId = ViewBindings.findChildViewById(rootView, id);
      if (cpRoomId == null) {
        break missingId;
      }

      id = R.id.cvr_room_cover;
      CusVoiceRoomAvatarView cvrRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (cvrRoomCover == null) {
        break missingId;
      }

      id = R.id.ftv_day_heat;
      FontTextView ftvDayHeat = ViewBindings.findChildViewById(rootView, id);
      if (ftvDayHeat == null) {
        break missingId;
      }

      id = R.id.ftv_history_follows;
      FontTextView ftvHistoryFollows = ViewBindings.findChildViewById(rootView, id);
      if (ftvHistoryFollows == null) {
        break missingId;
      }

      id = R.id.ftv_history_support;
      FontTextView ftvHistorySupport = ViewBindings.findChildViewById(rootView, id);
      if (ftvHistorySupport == null) {
        break missingId;
      }

      id = R.id.ll_announcement;
      LinearLayout llAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncement == null) {
        break missingId;
      }

      id = R.id.qiv_country;
      QMUIRadiusImageView2 qivCountry = ViewBindings.findChildViewById(rootView, id);
      if (qivCountry == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // The root is not among its own descendants, so it is taken by cast rather than by lookup;
      // rlRoot and rootView end up as the same object.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_edit;
      TextView tvAnnouncementEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementEdit == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_info_edit;
      TextView tvInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoEdit == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups above returned a view.
      return new DialogDatingRoomDataBinding((RelativeLayout) rootView, cpRoomId, cvrRoomCover,
          ftvDayHeat, ftvHistoryFollows, ftvHistorySupport, llAnnouncement, qivCountry, rlBg, rlRoot,
          tvAnnouncement, tvAnnouncementEdit, tvFollow, tvInfoEdit, tvReport, tvRoomName);
    }
    // Example: if cp_room_id resolves but cvr_room_cover does not, id is R.id.cvr_room_cover, and
    // getResourceName returns its full name in package:id/cvr_room_cover form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException that names the resource instead of returning null. Callers
    // need no null check, and a layout edit that drops a child fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
