/*
 * Binds the view_voice_chat_bottom layout by inflating it straight into a caller's container
 * instead of creating a separate root, so the container itself becomes the binding's root. inflate
 * is the only entry that inflates: it adds the layout's views to parent and passes parent to bind.
 * bind searches parent's descendants for twelve views by id and throws naming the first one
 * missing. The root field is a plain View because it is whatever container the caller supplied.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ViewVoiceChatBottomBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this holds the caller's container, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIRoundButton btContent;

  @NonNull
  public final FrameLayout fltMicApply;

  @NonNull
  public final FrameLayout fltMusic;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivGameMore;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final LottieAnimationView lottieMusic;

  @NonNull
  public final TextView tvMicApplyCount;

  @NonNull
  public final ImageView tvWheatApply;

  private ViewVoiceChatBottomBinding(@NonNull View rootView, @NonNull QMUIRoundButton btContent,
      @NonNull FrameLayout fltMicApply, @NonNull FrameLayout fltMusic, @NonNull ImageView ivFace,
      @NonNull ImageView ivGameMore, @NonNull ImageView ivGift, @NonNull ImageView ivMicrophone,
      @NonNull ImageView ivMusic, @NonNull ImageView ivMute,
      @NonNull LottieAnimationView lottieMusic, @NonNull TextView tvMicApplyCount,
      @NonNull ImageView tvWheatApply) {
    this.rootView = rootView;
    this.btContent = btContent;
    this.fltMicApply = fltMicApply;
    this.fltMusic = fltMusic;
    this.ivFace = ivFace;
    this.ivGameMore = ivGameMore;
    this.ivGift = ivGift;
    this.ivMicrophone = ivMicrophone;
    this.ivMusic = ivMusic;
    this.ivMute = ivMute;
    this.lottieMusic = lottieMusic;
    this.tvMicApplyCount = tvMicApplyCount;
    this.tvWheatApply = tvWheatApply;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this test makes a null parent fail
    // with the message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Each call adds another set,
    // so inflating twice into one parent leaves duplicate ids, and bind then finds whichever match
    // comes first.
    inflater.inflate(R.layout.view_voice_chat_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVoiceChatBottomBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups from bt_content to tv_wheat_apply run in field order, with id tracking the
    // current one. A parent that is missing iv_mute but holds everything before it reports
    // iv_mute.
    missingId: {
      id = R.id.bt_content;
      QMUIRoundButton btContent = ViewBindings.findChildViewById(rootView, id);
      if (btContent == null) {
        break missingId;
      }

      id = R.id.flt_mic_apply;
      FrameLayout fltMicApply = ViewBindings.findChildViewById(rootView, id);
      if (fltMicApply == null) {
        break missingId;
      }

      id = R.id.fltMusic;
      FrameLayout fltMusic = ViewBindings.findChildViewById(rootView, id);
      if (fltMusic == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_game_more;
      ImageView ivGameMore = ViewBindings.findChildViewById(rootView, id);
      if (ivGameMore == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.lottieMusic;
      LottieAnimationView lottieMusic = ViewBindings.findChildViewById(rootView, id);
      if (lottieMusic == null) {
        break missingId;
      }

      id = R.id.tv_mic_apply_count;
      TextView tvMicApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMicApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_wheat_apply;
      ImageView tvWheatApply = ViewBindings.findChildViewById(rootView, id);
      if (tvWheatApply == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind accepts any View that contains the twelve
      // children. For a plain View with no children, the first lookup returns null.
      return new ViewVoiceChatBottomBinding(rootView, btContent, fltMicApply, fltMusic, ivFace,
          ivGameMore, ivGift, ivMicrophone, ivMusic, ivMute, lottieMusic, tvMicApplyCount,
          tvWheatApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
