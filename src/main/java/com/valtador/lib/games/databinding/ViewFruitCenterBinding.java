/*
 * Binds the view_fruit_center layout, which is inflated directly into a caller-supplied parent, so
 * the binding's root is that parent and not a view of this layout. It exposes thirty-six child
 * views, among them sixteen ImageViews whose names end in Border followed by a number from 0 to
 * 15, plus containers, other images and text views. inflate checks for a non-null parent, adds the
 * layout's views to it and calls bind on that parent. bind resolves every child by id in a fixed
 * order and throws NullPointerException naming the first one it cannot find, so a partial binding
 * never exists.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.lib.games.R;

/**
 * A view binding class for the view_fruit_center layout file.
 */
public final class ViewFruitCenterBinding implements ViewBinding {
  /**
   * Plain View type because it holds whatever bind received; after inflate that is the caller's
   * parent, which may hold other children too.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clGameKingContainer;

  @NonNull
  public final CusPrettyIDView cpvAccount;

  @NonNull
  public final CardView cvFruitTextLight;

  @NonNull
  public final FrameLayout flCountTimeContainer;

  @NonNull
  public final FontTextView ftvCoin;

  /**
   * The sixteen border images carry number suffixes 0 to 15, each used once, but the fields are
   * ordered by name, so code that needs them in number order must list them itself; e.g.
   * ivBananaBorder0, ivOrange2Border1 and ivBarBorder2 come first in number order.
   */
  @NonNull
  public final ImageView ivApple2Border5;

  @NonNull
  public final ImageView ivAppleBorder12;

  @NonNull
  public final ImageView ivAppleBorder8;

  @NonNull
  public final ImageView ivAvatarPendant;

  @NonNull
  public final ImageView ivBanana2Border15;

  @NonNull
  public final ImageView ivBananaBorder0;

  @NonNull
  public final ImageView ivBananaBorder11;

  @NonNull
  public final ImageView ivBananaBorder4;

  @NonNull
  public final ImageView ivBananaBorder7;

  @NonNull
  public final ImageView ivBarBorder2;

  @NonNull
  public final ImageView ivFruitText;

  @NonNull
  public final ImageView ivFruitTextLight;

  @NonNull
  public final ImageView ivFruitThrone;

  @NonNull
  public final ImageView ivLuckypinkBorder14;

  @NonNull
  public final ImageView ivLuckyyellowBorder6;

  @NonNull
  public final ImageView ivOrange2Border1;

  @NonNull
  public final ImageView ivOrangeBorder13;

  @NonNull
  public final ImageView ivOrangeBorder3;

  @NonNull
  public final ImageView ivXigua2Border9;

  @NonNull
  public final ImageView ivXiguaBorder10;

  @NonNull
  public final LinearLayout llFruitTopText;

  @NonNull
  public final LinearLayout llKingCoin;

  @NonNull
  public final LinearLayout llKingHeader;

  @NonNull
  public final LinearLayout llKingName;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextView tvCdBg;

  @NonNull
  public final TextView tvCountDown1;

  @NonNull
  public final TextView tvCountDown2;

  @NonNull
  public final MTextView tvNickname;

  @NonNull
  public final TextView tvStage;

  @NonNull
  public final TextView tvTodayRound;

  /**
   * The constructor only stores references, and its parameter order matches the lookups in bind,
   * so adding a view needs a field, a parameter, a lookup and an argument kept in the same
   * position.
   */
  private ViewFruitCenterBinding(@NonNull View rootView, @NonNull ConstraintLayout clGameKingContainer, @NonNull CusPrettyIDView cpvAccount, @NonNull CardView cvFruitTextLight, @NonNull FrameLayout flCountTimeContainer, @NonNull FontTextView ftvCoin, @NonNull ImageView ivApple2Border5, @NonNull ImageView ivAppleBorder12, @NonNull ImageView ivAppleBorder8, @NonNull ImageView ivAvatarPendant, @NonNull ImageView ivBanana2Border15, @NonNull ImageView ivBananaBorder0, @NonNull ImageView ivBananaBorder11, @NonNull ImageView ivBananaBorder4, @NonNull ImageView ivBananaBorder7, @NonNull ImageView ivBarBorder2, @NonNull ImageView ivFruitText, @NonNull ImageView ivFruitTextLight, @NonNull ImageView ivFruitThrone, @NonNull ImageView ivLuckypinkBorder14, @NonNull ImageView ivLuckyyellowBorder6, @NonNull ImageView ivOrange2Border1, @NonNull ImageView ivOrangeBorder13, @NonNull ImageView ivOrangeBorder3, @NonNull ImageView ivXigua2Border9, @NonNull ImageView ivXiguaBorder10, @NonNull LinearLayout llFruitTopText, @NonNull LinearLayout llKingCoin, @NonNull LinearLayout llKingHeader, @NonNull LinearLayout llKingName, @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull TextView tvCdBg, @NonNull TextView tvCountDown1, @NonNull TextView tvCountDown2, @NonNull MTextView tvNickname, @NonNull TextView tvStage, @NonNull TextView tvTodayRound) {
    this.rootView = rootView;
    this.clGameKingContainer = clGameKingContainer;
    this.cpvAccount = cpvAccount;
    // cvFruitTextLight is a CardView with its own id, held independently of the ImageView
    // ivFruitTextLight.
    this.cvFruitTextLight = cvFruitTextLight;
    // flCountTimeContainer and the countdown text views are bound separately; the binding records
    // no parent-child link between them.
    this.flCountTimeContainer = flCountTimeContainer;
    this.ftvCoin = ftvCoin;
    this.ivApple2Border5 = ivApple2Border5;
    this.ivAppleBorder12 = ivAppleBorder12;
    this.ivAppleBorder8 = ivAppleBorder8;
    this.ivAvatarPendant = ivAvatarPendant;
    this.ivBanana2Border15 = ivBanana2Border15;
    this.ivBananaBorder0 = ivBananaBorder0;
    this.ivBananaBorder11 = ivBananaBorder11;
    this.ivBananaBorder4 = ivBananaBorder4;
    this.ivBananaBorder7 = ivBananaBorder7;
    this.ivBarBorder2 = ivBarBorder2;
    this.ivFruitText = ivFruitText;
    this.ivFruitTextLight = ivFruitTextLight;
    this.ivFruitThrone = ivFruitThrone;
    this.ivLuckypinkBorder14 = ivLuckypinkBorder14;
    this.ivLuckyyellowBorder6 = ivLuckyyellowBorder6;
    this.ivOrange2Border1 = ivOrange2Border1;
    this.ivOrangeBorder13 = ivOrangeBorder13;
    this.ivOrangeBorder3 = ivOrangeBorder3;
    this.ivXigua2Border9 = ivXigua2Border9;
    this.ivXiguaBorder10 = ivXiguaBorder10;
    this.llFruitTopText = llFruitTopText;
    this.llKingCoin = llKingCoin;
    this.llKingHeader = llKingHeader;
    this.llKingName = llKingName;
    this.qivAvatar = qivAvatar;
    this.tvCdBg = tvCdBg;
    this.tvCountDown1 = tvCountDown1;
    this.tvCountDown2 = tvCountDown2;
    this.tvNickname = tvNickname;
    this.tvStage = tvStage;
    this.tvTodayRound = tvTodayRound;
  }

  /**
   * After inflate this is the caller's parent, so detaching it takes the parent's other children
   * along.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFruitCenterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check backs the @NonNull annotation at runtime for callers that ignore it, failing with
    // the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches when given a non-null root, so the layout's views are
    // added straight to parent and inflate's return value, which is the parent, is not needed.
    inflater.inflate(R.layout.view_fruit_center, parent);
    // Binding the parent means each lookup searches the whole parent subtree, including any
    // children that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ViewFruitCenterBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which view was missing.
    int id;
    // Each step assigns id, looks it up and breaks out on null; the return runs only when all
    // thirty-six succeed, so callers never get a binding with a missing view.
    missingId: {
      id = R.id.cl_game_king_container;
      ConstraintLayout clGameKingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clGameKingContainer == null) {
        break missingId;
      }

      id = R.id.cpv_account;
      // A view of another type under cpv_account fails at this assignment with ClassCastException,
      // not with the missing-id error.
      CusPrettyIDView cpvAccount = ViewBindings.findChildViewById(rootView, id);
      if (cpvAccount == null) {
        break missingId;
      }

      id = R.id.cv_fruit_text_light;
      CardView cvFruitTextLight = ViewBindings.findChildViewById(rootView, id);
      if (cvFruitTextLight == null) {
        break missingId;
      }

      id = R.id.fl_count_time_container;
      FrameLayout flCountTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCountTimeContainer == null) {
        break missingId;
      }

      id = R.id.ftv_coin;
      // ftv_coin must be a FontTextView; a plain TextView with that id throws ClassCastException
      // at this assignment.
      FontTextView ftvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoin == null) {
        break missingId;
      }

      // The border lookups run in the order listed, not by number suffix; e.g. iv_apple_border12
      // is looked up before iv_apple_border8, so with both missing the error names
      // iv_apple_border12.
      id = R.id.iv_apple2_border5;
      ImageView ivApple2Border5 = ViewBindings.findChildViewById(rootView, id);
      if (ivApple2Border5 == null) {
        break missingId;
      }

      id = R.id.iv_apple_border12;
      ImageView ivAppleBorder12 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppleBorder12 == null) {
        break missingId;
      }

      id = R.id.iv_apple_border8;
      ImageView ivAppleBorder8 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppleBorder8 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_pendant;
      ImageView ivAvatarPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPendant == null) {
        break missingId;
      }

      id = R.id.iv_banana2_border15;
      ImageView ivBanana2Border15 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanana2Border15 == null) {
        break missingId;
      }

      id = R.id.iv_banana_border0;
      ImageView ivBananaBorder0 = ViewBindings.findChildViewById(rootView, id);
      if (ivBananaBorder0 == null) {
        break missingId;
      }

      id = R.id.iv_banana_border11;
      ImageView ivBananaBorder11 = ViewBindings.findChildViewById(rootView, id);
      if (ivBananaBorder11 == null) {
        break missingId;
      }

      id = R.id.iv_banana_border4;
      ImageView ivBananaBorder4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBananaBorder4 == null) {
        break missingId;
      }

      id = R.id.iv_banana_border7;
      ImageView ivBananaBorder7 = ViewBindings.findChildViewById(rootView, id);
      if (ivBananaBorder7 == null) {
        break missingId;
      }

      id = R.id.iv_bar_border2;
      ImageView ivBarBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBorder2 == null) {
        break missingId;
      }

      id = R.id.iv_fruit_text;
      ImageView ivFruitText = ViewBindings.findChildViewById(rootView, id);
      if (ivFruitText == null) {
        break missingId;
      }

      // iv_fruit_text_light is looked up independently of cv_fruit_text_light, which was found
      // earlier; both must exist.
      id = R.id.iv_fruit_text_light;
      ImageView ivFruitTextLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFruitTextLight == null) {
        break missingId;
      }

      id = R.id.iv_fruit_throne;
      ImageView ivFruitThrone = ViewBindings.findChildViewById(rootView, id);
      if (ivFruitThrone == null) {
        break missingId;
      }

      id = R.id.iv_luckypink_border14;
      ImageView ivLuckypinkBorder14 = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckypinkBorder14 == null) {
        break missingId;
      }

      id = R.id.iv_luckyyellow_border6;
      ImageView ivLuckyyellowBorder6 = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyyellowBorder6 == null) {
        break missingId;
      }

      id = R.id.iv_orange2_border1;
      ImageView ivOrange2Border1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrange2Border1 == null) {
        break missingId;
      }

      id = R.id.iv_orange_border13;
      ImageView ivOrangeBorder13 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrangeBorder13 == null) {
        break missingId;
      }

      id = R.id.iv_orange_border3;
      ImageView ivOrangeBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrangeBorder3 == null) {
        break missingId;
      }

      id = R.id.iv_xigua2_border9;
      ImageView ivXigua2Border9 = ViewBindings.findChildViewById(rootView, id);
      if (ivXigua2Border9 == null) {
        break missingId;
      }

      id = R.id.iv_xigua_border10;
      ImageView ivXiguaBorder10 = ViewBindings.findChildViewById(rootView, id);
      if (ivXiguaBorder10 == null) {
        break missingId;
      }

      id = R.id.ll_fruit_top_text;
      LinearLayout llFruitTopText = ViewBindings.findChildViewById(rootView, id);
      if (llFruitTopText == null) {
        break missingId;
      }

      // Each of the four LinearLayout lookups needs a LinearLayout with that id; changing one to
      // another container type in the layout fails here with ClassCastException.
      id = R.id.ll_king_coin;
      LinearLayout llKingCoin = ViewBindings.findChildViewById(rootView, id);
      if (llKingCoin == null) {
        break missingId;
      }

      id = R.id.ll_king_header;
      LinearLayout llKingHeader = ViewBindings.findChildViewById(rootView, id);
      if (llKingHeader == null) {
        break missingId;
      }

      id = R.id.ll_king_name;
      LinearLayout llKingName = ViewBindings.findChildViewById(rootView, id);
      if (llKingName == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      // qiv_avatar is the same R.id constant that ItemFruitResultUserBinding looks up, since both
      // use this module's R; here it is searched only under rootView.
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cd_bg;
      TextView tvCdBg = ViewBindings.findChildViewById(rootView, id);
      if (tvCdBg == null) {
        break missingId;
      }

      id = R.id.tv_count_down1;
      TextView tvCountDown1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown1 == null) {
        break missingId;
      }

      id = R.id.tv_count_down2;
      TextView tvCountDown2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      // tv_nickname must be an MTextView; a plain TextView under that id throws ClassCastException
      // here.
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_today_round;
      // tv_today_round is the last lookup, so a bind that reaches it has already found the other
      // thirty-five views.
      TextView tvTodayRound = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRound == null) {
        break missingId;
      }

      // rootView is stored without a cast, since the root is whatever view was bound.
      return new ViewFruitCenterBinding(rootView, clGameKingContainer, cpvAccount, cvFruitTextLight, flCountTimeContainer, ftvCoin, ivApple2Border5, ivAppleBorder12, ivAppleBorder8, ivAvatarPendant, ivBanana2Border15, ivBananaBorder0, ivBananaBorder11, ivBananaBorder4, ivBananaBorder7, ivBarBorder2, ivFruitText, ivFruitTextLight, ivFruitThrone, ivLuckypinkBorder14, ivLuckyyellowBorder6, ivOrange2Border1, ivOrangeBorder13, ivOrangeBorder3, ivXigua2Border9, ivXiguaBorder10, llFruitTopText, llKingCoin, llKingHeader, llKingName, qivAvatar, tvCdBg, tvCountDown1, tvCountDown2, tvNickname, tvStage, tvTodayRound);
    }
    // Only reached by breaking out of the block, when id still names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
