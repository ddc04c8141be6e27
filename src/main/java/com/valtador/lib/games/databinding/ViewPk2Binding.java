/*
 * Holds typed references to the 53 child views of the view_pk2 layout, arranged as mirrored left
 * and right groups, plus the root they were found under. inflate inflates the layout into a
 * caller-supplied parent and hands that parent to bind. bind looks up each id in a fixed
 * alphabetical order, then either builds the binding or throws an exception naming the first id it
 * could not find. Every reference is final and checked for null before the private constructor
 * runs, so a finished instance never holds a null view. getRoot returns whatever view was passed
 * to bind; after inflate, that is the parent itself.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.lib.games.R;

/**
 * A view binding class for the view_pk2 layout file.
 */
public final class ViewPk2Binding implements ViewBinding {
  /**
   * The view the lookups were run against. When the binding comes from inflate, this is the
   * caller's parent ViewGroup, not a separate root created for this layout, so it may also contain
   * views that this binding does not describe.
   */
  @NonNull
  private final View rootView;

  /**
   * The four CusAvatarView fields come as a left/right pair plus a matching pair with End in the
   * name. All four are required, so bind fails if the layout drops any of them.
   */
  @NonNull
  public final CusAvatarView cavLeftAvatar;

  @NonNull
  public final CusAvatarView cavLeftEndAvatar;

  @NonNull
  public final CusAvatarView cavRightAvatar;

  @NonNull
  public final CusAvatarView cavRightEndAvatar;

  /**
   * Six containers, three per side, with suffixes 1 to 3. The same numeric suffixes are used by
   * the nickname, avatar and gift count fields further down.
   */
  @NonNull
  public final FrameLayout flLeftSendGiftUser1;

  @NonNull
  public final FrameLayout flLeftSendGiftUser2;

  @NonNull
  public final FrameLayout flLeftSendGiftUser3;

  @NonNull
  public final FrameLayout flRightSendGiftUser1;

  @NonNull
  public final FrameLayout flRightSendGiftUser2;

  @NonNull
  public final FrameLayout flRightSendGiftUser3;

  /**
   * Four crown images, split the same way as the avatars: one per side plus an End variant per
   * side.
   */
  @NonNull
  public final ImageView ivLeftCrown;

  @NonNull
  public final ImageView ivLeftCrownEnd;

  @NonNull
  public final ImageView ivRightCrown;

  @NonNull
  public final ImageView ivRightCrownEnd;

  /**
   * Six LinearLayouts, three per side. Their id names are llXxxEnd, llXxxPker and
   * llXxxSendGiftUsers, and each is looked up on its own like any other view.
   */
  @NonNull
  public final LinearLayout llLeftEnd;

  @NonNull
  public final LinearLayout llLeftPker;

  @NonNull
  public final LinearLayout llLeftSendGiftUsers;

  @NonNull
  public final LinearLayout llRightEnd;

  @NonNull
  public final LinearLayout llRightPker;

  @NonNull
  public final LinearLayout llRightSendGiftUsers;

  /**
   * Ten MTextView fields: on each side, one End nickname, one unnumbered nickname and three
   * numbered ones.
   */
  @NonNull
  public final MTextView mtLeftEndNickname;

  @NonNull
  public final MTextView mtLeftNickname;

  @NonNull
  public final MTextView mtLeftNickname1;

  @NonNull
  public final MTextView mtLeftNickname2;

  @NonNull
  public final MTextView mtLeftNickname3;

  @NonNull
  public final MTextView mtRightEndNickname;

  @NonNull
  public final MTextView mtRightNickname;

  @NonNull
  public final MTextView mtRightNickname1;

  @NonNull
  public final MTextView mtRightNickname2;

  @NonNull
  public final MTextView mtRightNickname3;

  /**
   * Twelve QMUIRadiusImageView2 fields: on each side, three numbered avatars and three numbered
   * End avatars.
   */
  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar3;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftEndAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftEndAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftEndAvatar3;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar3;

  @NonNull
  public final QMUIRadiusImageView2 qivRightEndAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivRightEndAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivRightEndAvatar3;

  /**
   * One SVGAImageView per side. They are typed to the player's view class, so a view with a
   * matching id but a different class fails in bind.
   */
  @NonNull
  public final SVGAImageView svgaViewLeft;

  @NonNull
  public final SVGAImageView svgaViewRight;

  /**
   * Nine plain TextViews: a close view, then per side a send-gift label and three numbered count
   * labels.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLeftSendGift;

  @NonNull
  public final TextView tvLeftSendGiftGiftCount1;

  @NonNull
  public final TextView tvLeftSendGiftGiftCount2;

  @NonNull
  public final TextView tvLeftSendGiftGiftCount3;

  @NonNull
  public final TextView tvRightSendGift;

  @NonNull
  public final TextView tvRightSendGiftGiftCount1;

  @NonNull
  public final TextView tvRightSendGiftGiftCount2;

  @NonNull
  public final TextView tvRightSendGiftGiftCount3;

  /**
   * Private, so bind is the only way to get an instance. The parameter list is long and holds many
   * adjacent parameters of the same type. Swapping two of them in the call at the end of bind
   * would still compile but would wire fields to the wrong views, so the order here and in that
   * call must change together.
   */
  private ViewPk2Binding(@NonNull View rootView, @NonNull CusAvatarView cavLeftAvatar, @NonNull CusAvatarView cavLeftEndAvatar, @NonNull CusAvatarView cavRightAvatar, @NonNull CusAvatarView cavRightEndAvatar, @NonNull FrameLayout flLeftSendGiftUser1, @NonNull FrameLayout flLeftSendGiftUser2, @NonNull FrameLayout flLeftSendGiftUser3, @NonNull FrameLayout flRightSendGiftUser1, @NonNull FrameLayout flRightSendGiftUser2, @NonNull FrameLayout flRightSendGiftUser3, @NonNull ImageView ivLeftCrown, @NonNull ImageView ivLeftCrownEnd, @NonNull ImageView ivRightCrown, @NonNull ImageView ivRightCrownEnd, @NonNull LinearLayout llLeftEnd, @NonNull LinearLayout llLeftPker, @NonNull LinearLayout llLeftSendGiftUsers, @NonNull LinearLayout llRightEnd, @NonNull LinearLayout llRightPker, @NonNull LinearLayout llRightSendGiftUsers, @NonNull MTextView mtLeftEndNickname, @NonNull MTextView mtLeftNickname, @NonNull MTextView mtLeftNickname1, @NonNull MTextView mtLeftNickname2, @NonNull MTextView mtLeftNickname3, @NonNull MTextView mtRightEndNickname, @NonNull MTextView mtRightNickname, @NonNull MTextView mtRightNickname1, @NonNull MTextView mtRightNickname2, @NonNull MTextView mtRightNickname3, @NonNull QMUIRadiusImageView2 qivLeftAvatar1, @NonNull QMUIRadiusImageView2 qivLeftAvatar2, @NonNull QMUIRadiusImageView2 qivLeftAvatar3, @NonNull QMUIRadiusImageView2 qivLeftEndAvatar1, @NonNull QMUIRadiusImageView2 qivLeftEndAvatar2, @NonNull QMUIRadiusImageView2 qivLeftEndAvatar3, @NonNull QMUIRadiusImageView2 qivRightAvatar1, @NonNull QMUIRadiusImageView2 qivRightAvatar2, @NonNull QMUIRadiusImageView2 qivRightAvatar3, @NonNull QMUIRadiusImageView2 qivRightEndAvatar1, @NonNull QMUIRadiusImageView2 qivRightEndAvatar2, @NonNull QMUIRadiusImageView2 qivRightEndAvatar3, @NonNull SVGAImageView svgaViewLeft, @NonNull SVGAImageView svgaViewRight, @NonNull TextView tvClose, @NonNull TextView tvLeftSendGift, @NonNull TextView tvLeftSendGiftGiftCount1, @NonNull TextView tvLeftSendGiftGiftCount2, @NonNull TextView tvLeftSendGiftGiftCount3, @NonNull TextView tvRightSendGift, @NonNull TextView tvRightSendGiftGiftCount1, @NonNull TextView tvRightSendGiftGiftCount2, @NonNull TextView tvRightSendGiftGiftCount3) {
    this.rootView = rootView;
    this.cavLeftAvatar = cavLeftAvatar;
    this.cavLeftEndAvatar = cavLeftEndAvatar;
    this.cavRightAvatar = cavRightAvatar;
    this.cavRightEndAvatar = cavRightEndAvatar;
    this.flLeftSendGiftUser1 = flLeftSendGiftUser1;
    this.flLeftSendGiftUser2 = flLeftSendGiftUser2;
    this.flLeftSendGiftUser3 = flLeftSendGiftUser3;
    this.flRightSendGiftUser1 = flRightSendGiftUser1;
    this.flRightSendGiftUser2 = flRightSendGiftUser2;
    this.flRightSendGiftUser3 = flRightSendGiftUser3;
    this.ivLeftCrown = ivLeftCrown;
    this.ivLeftCrownEnd = ivLeftCrownEnd;
    this.ivRightCrown = ivRightCrown;
    this.ivRightCrownEnd = ivRightCrownEnd;
    this.llLeftEnd = llLeftEnd;
    this.llLeftPker = llLeftPker;
    this.llLeftSendGiftUsers = llLeftSendGiftUsers;
    this.llRightEnd = llRightEnd;
    this.llRightPker = llRightPker;
    this.llRightSendGiftUsers = llRightSendGiftUsers;
    this.mtLeftEndNickname = mtLeftEndNickname;
    this.mtLeftNickname = mtLeftNickname;
    this.mtLeftNickname1 = mtLeftNickname1;
    this.mtLeftNickname2 = mtLeftNickname2;
    this.mtLeftNickname3 = mtLeftNickname3;
    this.mtRightEndNickname = mtRightEndNickname;
    this.mtRightNickname = mtRightNickname;
    this.mtRightNickname1 = mtRightNickname1;
    this.mtRightNickname2 = mtRightNickname2;
    this.mtRightNickname3 = mtRightNickname3;
    this.qivLeftAvatar1 = qivLeftAvatar1;
    this.qivLeftAvatar2 = qivLeftAvatar2;
    this.qivLeftAvatar3 = qivLeftAvatar3;
    this.qivLeftEndAvatar1 = qivLeftEndAvatar1;
    this.qivLeftEndAvatar2 = qivLeftEndAvatar2;
    this.qivLeftEndAvatar3 = qivLeftEndAvatar3;
    this.qivRightAvatar1 = qivRightAvatar1;
    this.qivRightAvatar2 = qivRightAvatar2;
    this.qivRightAvatar3 = qivRightAvatar3;
    this.qivRightEndAvatar1 = qivRightEndAvatar1;
    this.qivRightEndAvatar2 = qivRightEndAvatar2;
    this.qivRightEndAvatar3 = qivRightEndAvatar3;
    this.svgaViewLeft = svgaViewLeft;
    this.svgaViewRight = svgaViewRight;
    this.tvClose = tvClose;
    this.tvLeftSendGift = tvLeftSendGift;
    this.tvLeftSendGiftGiftCount1 = tvLeftSendGiftGiftCount1;
    this.tvLeftSendGiftGiftCount2 = tvLeftSendGiftGiftCount2;
    this.tvLeftSendGiftGiftCount3 = tvLeftSendGiftGiftCount3;
    this.tvRightSendGift = tvRightSendGift;
    this.tvRightSendGiftGiftCount1 = tvRightSendGiftGiftCount1;
    this.tvRightSendGiftGiftCount2 = tvRightSendGiftGiftCount2;
    this.tvRightSendGiftGiftCount3 = tvRightSendGiftGiftCount3;
  }

  /**
   * Satisfies ViewBinding. It hands back the stored root without any lookup, so repeated calls
   * return the same object.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates view_pk2 and binds it in one step. The parent is required because the layout's views
   * are attached straight into it and then looked up there.
   */
  @NonNull
  public static ViewPk2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check makes a null parent fail with
    // the message "parent" before anything is inflated or attached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater.inflate(int, ViewGroup) attaches the new views to the
    // parent and returns the parent. The return value is therefore not needed.
    inflater.inflate(R.layout.view_pk2, parent);
    // Binding against the parent means the lookups cover all of the parent's children, not just
    // the freshly inflated ones. If the parent already holds another view with one of these ids,
    // the result depends on which one the search reaches first.
    return bind(parent);
  }

  /**
   * Works on any view whose subtree contains all 53 ids, whether it came from inflate or from a
   * layout inflated elsewhere. It returns a new binding on success and throws otherwise. It never
   * returns null.
   */
  @NonNull
  public static ViewPk2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because each block assigns it before searching,
    // after a break it still holds the id that came back null, and the error message below is
    // built from it.
    int id;
    // Labelled block: any failed lookup breaks out, which skips the return at the end and falls
    // through to the throw. Only the first missing id is ever reported. For example, if both
    // cav_left_avatar and tv_close are absent, the message names cav_left_avatar.
    missingId: {
      id = R.id.cav_left_avatar;
      // findChildViewById is generic, and its result is cast to the declared variable type. A view
      // with this id but an incompatible class would fail here with a ClassCastException, not with
      // the missing-id error below.
      CusAvatarView cavLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavLeftAvatar == null) {
        break missingId;
      }

      id = R.id.cav_left_end_avatar;
      CusAvatarView cavLeftEndAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavLeftEndAvatar == null) {
        break missingId;
      }

      id = R.id.cav_right_avatar;
      CusAvatarView cavRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavRightAvatar == null) {
        break missingId;
      }

      id = R.id.cav_right_end_avatar;
      CusAvatarView cavRightEndAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavRightEndAvatar == null) {
        break missingId;
      }

      // The frame slots are checked left 1, 2, 3, then right 1, 2, 3. Adding a slot means adding a
      // field, a constructor parameter, an assignment, a block here and an argument in the final
      // call, all in matching positions.
      id = R.id.fl_left_send_gift_user1;
      FrameLayout flLeftSendGiftUser1 = ViewBindings.findChildViewById(rootView, id);
      if (flLeftSendGiftUser1 == null) {
        break missingId;
      }

      id = R.id.fl_left_send_gift_user2;
      FrameLayout flLeftSendGiftUser2 = ViewBindings.findChildViewById(rootView, id);
      if (flLeftSendGiftUser2 == null) {
        break missingId;
      }

      id = R.id.fl_left_send_gift_user3;
      FrameLayout flLeftSendGiftUser3 = ViewBindings.findChildViewById(rootView, id);
      if (flLeftSendGiftUser3 == null) {
        break missingId;
      }

      id = R.id.fl_right_send_gift_user1;
      FrameLayout flRightSendGiftUser1 = ViewBindings.findChildViewById(rootView, id);
      if (flRightSendGiftUser1 == null) {
        break missingId;
      }

      id = R.id.fl_right_send_gift_user2;
      FrameLayout flRightSendGiftUser2 = ViewBindings.findChildViewById(rootView, id);
      if (flRightSendGiftUser2 == null) {
        break missingId;
      }

      id = R.id.fl_right_send_gift_user3;
      FrameLayout flRightSendGiftUser3 = ViewBindings.findChildViewById(rootView, id);
      if (flRightSendGiftUser3 == null) {
        break missingId;
      }

      // Each check only asks whether the view exists. A crown that is present but hidden or GONE
      // still binds normally.
      id = R.id.iv_left_crown;
      ImageView ivLeftCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCrown == null) {
        break missingId;
      }

      id = R.id.iv_left_crown_end;
      ImageView ivLeftCrownEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCrownEnd == null) {
        break missingId;
      }

      id = R.id.iv_right_crown;
      ImageView ivRightCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCrown == null) {
        break missingId;
      }

      id = R.id.iv_right_crown_end;
      ImageView ivRightCrownEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCrownEnd == null) {
        break missingId;
      }

      // The blocks run in alphabetical order of id name: cav, fl, iv, ll, mt, qiv, svga, tv. That
      // order decides which id is named when several are missing, so new blocks should keep to it
      // if reports are to stay predictable.
      id = R.id.ll_left_end;
      LinearLayout llLeftEnd = ViewBindings.findChildViewById(rootView, id);
      if (llLeftEnd == null) {
        break missingId;
      }

      id = R.id.ll_left_pker;
      LinearLayout llLeftPker = ViewBindings.findChildViewById(rootView, id);
      if (llLeftPker == null) {
        break missingId;
      }

      id = R.id.ll_left_send_gift_users;
      LinearLayout llLeftSendGiftUsers = ViewBindings.findChildViewById(rootView, id);
      if (llLeftSendGiftUsers == null) {
        break missingId;
      }

      id = R.id.ll_right_end;
      LinearLayout llRightEnd = ViewBindings.findChildViewById(rootView, id);
      if (llRightEnd == null) {
        break missingId;
      }

      id = R.id.ll_right_pker;
      LinearLayout llRightPker = ViewBindings.findChildViewById(rootView, id);
      if (llRightPker == null) {
        break missingId;
      }

      id = R.id.ll_right_send_gift_users;
      LinearLayout llRightSendGiftUsers = ViewBindings.findChildViewById(rootView, id);
      if (llRightSendGiftUsers == null) {
        break missingId;
      }

      // mt_left_end_nickname is checked before mt_left_nickname because "end" sorts before
      // "nickname". The same holds on the right side at the later blocks.
      id = R.id.mt_left_end_nickname;
      MTextView mtLeftEndNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtLeftEndNickname == null) {
        break missingId;
      }

      id = R.id.mt_left_nickname;
      MTextView mtLeftNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtLeftNickname == null) {
        break missingId;
      }

      id = R.id.mt_left_nickname1;
      MTextView mtLeftNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (mtLeftNickname1 == null) {
        break missingId;
      }

      id = R.id.mt_left_nickname2;
      MTextView mtLeftNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (mtLeftNickname2 == null) {
        break missingId;
      }

      id = R.id.mt_left_nickname3;
      MTextView mtLeftNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (mtLeftNickname3 == null) {
        break missingId;
      }

      id = R.id.mt_right_end_nickname;
      MTextView mtRightEndNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtRightEndNickname == null) {
        break missingId;
      }

      id = R.id.mt_right_nickname;
      MTextView mtRightNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtRightNickname == null) {
        break missingId;
      }

      id = R.id.mt_right_nickname1;
      MTextView mtRightNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (mtRightNickname1 == null) {
        break missingId;
      }

      id = R.id.mt_right_nickname2;
      MTextView mtRightNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (mtRightNickname2 == null) {
        break missingId;
      }

      id = R.id.mt_right_nickname3;
      MTextView mtRightNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (mtRightNickname3 == null) {
        break missingId;
      }

      // The twelve avatar image lookups follow the same pattern. Side comes first (left, then
      // right), the End group follows the plain group on each side, and suffixes run 1 to 3 within
      // each group.
      id = R.id.qiv_left_avatar1;
      QMUIRadiusImageView2 qivLeftAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar1 == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar2;
      QMUIRadiusImageView2 qivLeftAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar2 == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar3;
      QMUIRadiusImageView2 qivLeftAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar3 == null) {
        break missingId;
      }

      id = R.id.qiv_left_end_avatar1;
      QMUIRadiusImageView2 qivLeftEndAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftEndAvatar1 == null) {
        break missingId;
      }

      id = R.id.qiv_left_end_avatar2;
      QMUIRadiusImageView2 qivLeftEndAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftEndAvatar2 == null) {
        break missingId;
      }

      id = R.id.qiv_left_end_avatar3;
      QMUIRadiusImageView2 qivLeftEndAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftEndAvatar3 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar1;
      QMUIRadiusImageView2 qivRightAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar1 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar2;
      QMUIRadiusImageView2 qivRightAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar2 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar3;
      QMUIRadiusImageView2 qivRightAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar3 == null) {
        break missingId;
      }

      id = R.id.qiv_right_end_avatar1;
      QMUIRadiusImageView2 qivRightEndAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightEndAvatar1 == null) {
        break missingId;
      }

      id = R.id.qiv_right_end_avatar2;
      QMUIRadiusImageView2 qivRightEndAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightEndAvatar2 == null) {
        break missingId;
      }

      id = R.id.qiv_right_end_avatar3;
      QMUIRadiusImageView2 qivRightEndAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightEndAvatar3 == null) {
        break missingId;
      }

      // Both SVGA views must be present. A layout variant that keeps only one side's animation
      // view would make every bind call fail at this point or the next.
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

      // Only the reference is captured here. Listeners for the close view, or any other view, must
      // be attached by the caller after bind returns.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_left_send_gift;
      TextView tvLeftSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSendGift == null) {
        break missingId;
      }

      // The left count labels are checked after tv_left_send_gift, which sorts before the longer
      // tv_left_send_gift_gift_count ids. The right side repeats this pattern further down.
      id = R.id.tv_left_send_gift_gift_count1;
      TextView tvLeftSendGiftGiftCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSendGiftGiftCount1 == null) {
        break missingId;
      }

      id = R.id.tv_left_send_gift_gift_count2;
      TextView tvLeftSendGiftGiftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSendGiftGiftCount2 == null) {
        break missingId;
      }

      id = R.id.tv_left_send_gift_gift_count3;
      TextView tvLeftSendGiftGiftCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSendGiftGiftCount3 == null) {
        break missingId;
      }

      id = R.id.tv_right_send_gift;
      TextView tvRightSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSendGift == null) {
        break missingId;
      }

      id = R.id.tv_right_send_gift_gift_count1;
      TextView tvRightSendGiftGiftCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSendGiftGiftCount1 == null) {
        break missingId;
      }

      id = R.id.tv_right_send_gift_gift_count2;
      TextView tvRightSendGiftGiftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSendGiftGiftCount2 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 53 searches succeeded.
      id = R.id.tv_right_send_gift_gift_count3;
      TextView tvRightSendGiftGiftCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSendGiftGiftCount3 == null) {
        break missingId;
      }

      // At this point every local is non-null, which is what allows the fields to carry @NonNull.
      // The arguments follow the constructor's parameter order exactly, starting with rootView.
      return new ViewPk2Binding(rootView, cavLeftAvatar, cavLeftEndAvatar, cavRightAvatar, cavRightEndAvatar, flLeftSendGiftUser1, flLeftSendGiftUser2, flLeftSendGiftUser3, flRightSendGiftUser1, flRightSendGiftUser2, flRightSendGiftUser3, ivLeftCrown, ivLeftCrownEnd, ivRightCrown, ivRightCrownEnd, llLeftEnd, llLeftPker, llLeftSendGiftUsers, llRightEnd, llRightPker, llRightSendGiftUsers, mtLeftEndNickname, mtLeftNickname, mtLeftNickname1, mtLeftNickname2, mtLeftNickname3, mtRightEndNickname, mtRightNickname, mtRightNickname1, mtRightNickname2, mtRightNickname3, qivLeftAvatar1, qivLeftAvatar2, qivLeftAvatar3, qivLeftEndAvatar1, qivLeftEndAvatar2, qivLeftEndAvatar3, qivRightAvatar1, qivRightAvatar2, qivRightAvatar3, qivRightEndAvatar1, qivRightEndAvatar2, qivRightEndAvatar3, svgaViewLeft, svgaViewRight, tvClose, tvLeftSendGift, tvLeftSendGiftGiftCount1, tvLeftSendGiftGiftCount2, tvLeftSendGiftGiftCount3, tvRightSendGift, tvRightSendGiftGiftCount1, tvRightSendGiftGiftCount2, tvRightSendGiftGiftCount3);
    }
    // Only reached after a break. getResourceName turns the numeric id into the package:type/entry
    // form, so a missing close view gives a message ending in ":id/tv_close". If the id is not
    // found in these resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of inflate and bind get no compile-time
    // signal. When reached through inflate, the views have already been attached to the parent by
    // the time this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
