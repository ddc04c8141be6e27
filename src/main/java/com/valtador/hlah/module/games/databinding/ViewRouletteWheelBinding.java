package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.games.R;

/**
 * A view binding class for the view_roulette_wheel layout file.
 */
public final class ViewRouletteWheelBinding implements ViewBinding {
  /**
   * The root view of the view_roulette_wheel.xml layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The view with id "@+id/iv_roulette_bg".
   * The view class is ImageView.
   * <p>
   * Type: ImageView
   */
  @NonNull
  public final ImageView ivRouletteBg;

  /**
   * The view with id "@+id/iv_roulette_wheel".
   * The view class is ImageView.
   * <p>
   * Type: ImageView
   */
  @NonNull
  public final ImageView ivRouletteWheel;

  /**
   * The view with id "@+id/v_ball".
   * The view class is ImageView.
   * <p>
   * Type: ImageView
   */
  @NonNull
  public final ImageView vBall;

  private ViewRouletteWheelBinding(@NonNull View rootView, @NonNull ImageView ivRouletteBg, @NonNull
      ImageView ivRouletteWheel, @NonNull ImageView vBall) {
    this.rootView = rootView;
    this.ivRouletteBg = ivRouletteBg;
    this.ivRouletteWheel = ivRouletteWheel;
    this.vBall = vBall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouletteWheelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_roulette_wheel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRouletteWheelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_roulette_bg;
      ImageView ivRouletteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRouletteBg == null) {
        break missingId;
      }

      id = R.id.iv_roulette_wheel;
      ImageView ivRouletteWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivRouletteWheel == null) {
        break missingId;
      }

      id = R.id.v_ball;
      ImageView vBall = ViewBindings.findChildViewById(rootView, id);
      if (vBall == null) {
        break missingId;
      }

      return new ViewRouletteWheelBinding(rootView, ivRouletteBg, ivRouletteWheel, vBall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
