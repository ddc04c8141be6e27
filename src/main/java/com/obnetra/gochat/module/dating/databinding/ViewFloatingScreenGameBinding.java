/*
 * Gives typed access to the root FrameLayout and five children of the view_floating_screen_game
 * layout. The inflate overloads build the tree and pass it to bind, which looks up each child and
 * then builds the instance through the private constructor. Unlike the other floating-screen
 * bindings, it has one avatar and neither v_box nor v_room_exit.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.MarqueeTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.dating.R;

import org.libpag.PAGImageView;

public final class ViewFloatingScreenGameBinding implements ViewBinding {
  /**
   * getRoot returns this; bind requires the layout root to be a FrameLayout for its cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGImageView avGift;

  @NonNull
  public final CusAvatarView cusAvatar;

  @NonNull
  public final FrameLayout flScreen;

  @NonNull
  public final ConstraintLayout ftGift;

  /**
   * Declared as MarqueeTextView, while the baloot layout's tvGames is a plain TextView. Each
   * binding must match its own layout's view class.
   */
  @NonNull
  public final MarqueeTextView tvGames;

  /**
   * Private; bind is the only caller, after all five lookups succeed.
   */
  private ViewFloatingScreenGameBinding(@NonNull FrameLayout rootView,
      @NonNull PAGImageView avGift, @NonNull CusAvatarView cusAvatar,
      @NonNull FrameLayout flScreen, @NonNull ConstraintLayout ftGift,
      @NonNull MarqueeTextView tvGames) {
    this.rootView = rootView;
    this.avGift = avGift;
    this.cusAvatar = cusAvatar;
    this.flScreen = flScreen;
    this.ftGift = ftGift;
    this.tvGames = tvGames;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingScreenGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingScreenGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the inflater returns the layout root, which bind needs; attachment
    // happens below instead.
    View root = inflater.inflate(R.layout.view_floating_screen_game, parent, false);
    // A true flag with a null parent fails at addView, so a parent is needed whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingScreenGameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Any break leaves id holding the first ID not found, which the code after the block reports.
    missingId: {
      id = R.id.av_gift;
      PAGImageView avGift = ViewBindings.findChildViewById(rootView, id);
      if (avGift == null) {
        break missingId;
      }

      id = R.id.cusAvatar;
      CusAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.flScreen;
      FrameLayout flScreen = ViewBindings.findChildViewById(rootView, id);
      if (flScreen == null) {
        break missingId;
      }

      id = R.id.ftGift;
      ConstraintLayout ftGift = ViewBindings.findChildViewById(rootView, id);
      if (ftGift == null) {
        break missingId;
      }

      id = R.id.tvGames;
      MarqueeTextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child was found.
      return new ViewFloatingScreenGameBinding((FrameLayout) rootView, avGift, cusAvatar, flScreen,
          ftGift, tvGames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
