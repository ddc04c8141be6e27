/*
 * Wraps the inflated dialog_chat_select_gift layout and holds direct references to 34 of its
 * descendant views plus the root ConstraintLayout. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or pass an already inflated root straight
 * to bind. bind looks up each view by id in a fixed order and builds the binding only once every
 * lookup has succeeded, so a binding object never holds a null view. The first id that cannot be
 * found is turned into its resource name and thrown in a NullPointerException.
 */
package com.valtador.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obnetra.gochat.lib.common.gift.SelectGiftCountRecyclerView;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.valtador.gift.R;
import com.valtador.gift.ui.VoiceChatWheatChooseLayout;
import com.valtador.gift.widget.CusGiftComboView;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls, so
 * each reference points at the view found during that bind.
 */
public final class DialogChatSelectGiftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout to match
   * the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectGiftCountRecyclerView cardViewContainer;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final CusGiftComboView clGiftCombo;

  @NonNull
  public final ConstraintLayout clGiftContent;

  @NonNull
  public final ConstraintLayout clSendAndCount;

  @NonNull
  public final EditText edtCount;

  @NonNull
  public final LinearLayout flCountEditor;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFirstRecharge;

  @NonNull
  public final ImageView ivWeekStarBanner;

  @NonNull
  public final LinearLayout llGiftContent;

  @NonNull
  public final LinearLayout llSelectCount;

  @NonNull
  public final LinearLayout llSelectMultiMember;

  @NonNull
  public final LinearLayout llTabs;

  /**
   * Declared as plain View, so bind accepts a view of any class under rl_dismiss. The typed fields
   * instead fail with a ClassCastException if the view under their id has a different class.
   */
  @NonNull
  public final View rlDismiss;

  @NonNull
  public final RelativeLayout rvTitle;

  @NonNull
  public final TextView tvCountConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final StrokeTextView tvLeftCount;

  @NonNull
  public final TextView tvMyCoin;

  @NonNull
  public final TextView tvMyCrystal;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final FontTextView tvSelectCount;

  @NonNull
  public final TextView tvSelectMultiMember;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTotalReward;

  /**
   * Also a plain View, so the same any-class rule as rlDismiss applies to v_dismiss.
   */
  @NonNull
  public final View vDismiss;

  @NonNull
  public final LinearLayout viewCoin;

  @NonNull
  public final ConstraintLayout viewLucyCoin;

  @NonNull
  public final ViewPager2 vpGift;

  @NonNull
  public final VoiceChatWheatChooseLayout wheatChooseLayout;

  private DialogChatSelectGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectGiftCountRecyclerView cardViewContainer, @NonNull ConstraintLayout clBanner,
      @NonNull CusGiftComboView clGiftCombo, @NonNull ConstraintLayout clGiftContent,
      @NonNull ConstraintLayout clSendAndCount, @NonNull EditText edtCount,
      @NonNull LinearLayout flCountEditor, @NonNull ImageView ivBanner, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivCoin,
      @NonNull ImageView ivFirstRecharge, @NonNull ImageView ivWeekStarBanner,
      @NonNull LinearLayout llGiftContent, @NonNull LinearLayout llSelectCount,
      @NonNull LinearLayout llSelectMultiMember, @NonNull LinearLayout llTabs,
      @NonNull View rlDismiss, @NonNull RelativeLayout rvTitle, @NonNull TextView tvCountConfirm,
      @NonNull TextView tvDesc, @NonNull StrokeTextView tvLeftCount, @NonNull TextView tvMyCoin,
      @NonNull TextView tvMyCrystal, @NonNull TextView tvRecharge,
      @NonNull FontTextView tvSelectCount, @NonNull TextView tvSelectMultiMember,
      @NonNull TextView tvSend, @NonNull TextView tvTotalReward, @NonNull View vDismiss,
      @NonNull LinearLayout viewCoin, @NonNull ConstraintLayout viewLucyCoin,
      @NonNull ViewPager2 vpGift, @NonNull VoiceChatWheatChooseLayout wheatChooseLayout) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.clBanner = clBanner;
    this.clGiftCombo = clGiftCombo;
    this.clGiftContent = clGiftContent;
    this.clSendAndCount = clSendAndCount;
    this.edtCount = edtCount;
    this.flCountEditor = flCountEditor;
    this.ivBanner = ivBanner;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivFirstRecharge = ivFirstRecharge;
    this.ivWeekStarBanner = ivWeekStarBanner;
    this.llGiftContent = llGiftContent;
    this.llSelectCount = llSelectCount;
    this.llSelectMultiMember = llSelectMultiMember;
    this.llTabs = llTabs;
    this.rlDismiss = rlDismiss;
    this.rvTitle = rvTitle;
    this.tvCountConfirm = tvCountConfirm;
    this.tvDesc = tvDesc;
    this.tvLeftCount = tvLeftCount;
    this.tvMyCoin = tvMyCoin;
    this.tvMyCrystal = tvMyCrystal;
    this.tvRecharge = tvRecharge;
    this.tvSelectCount = tvSelectCount;
    this.tvSelectMultiMember = tvSelectMultiMember;
    this.tvSend = tvSend;
    this.tvTotalReward = tvTotalReward;
    this.vDismiss = vDismiss;
    this.viewCoin = viewCoin;
    this.viewLucyCoin = viewLucyCoin;
    this.vpGift = vpGift;
    this.wheatChooseLayout = wheatChooseLayout;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout instead of the
   * interface's View so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the layout's root are not
   * turned into layout params and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static DialogChatSelectGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds its views; the result or
   * exception comes from bind.
   */
  @NonNull
  public static DialogChatSelectGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true. With true,
    // LayoutInflater would return parent instead of the inflated root, and bind would then search
    // and cast the wrong view. Passing parent still lets its layout params be applied to the root.
    View root = inflater.inflate(R.layout.dialog_chat_select_gift, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works for any root inflated from this layout, not only one built through inflate, as long as
   * it is a ConstraintLayout containing every required id; otherwise it throws instead of
   * returning a partial binding.
   */
  @NonNull
  public static DialogChatSelectGiftBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // This labeled block can never complete normally: it either returns the binding or is left by
    // a break. The code after it therefore runs only for a missing view, and id then holds the id
    // that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several ids are absent
      // only the earliest one in this sequence is reported.
      id = R.id.cardViewContainer;
      // findChildViewById searches the views below rootView; its generic result is cast to the
      // declared variable type at this assignment.
      SelectGiftCountRecyclerView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      // Example: if cardViewContainer and clBanner are found but no view has cl_gift_combo, id is
      // left as R.id.cl_gift_combo, the break skips every later lookup, and the message below
      // names cl_gift_combo.
      id = R.id.cl_gift_combo;
      CusGiftComboView clGiftCombo = ViewBindings.findChildViewById(rootView, id);
      if (clGiftCombo == null) {
        break missingId;
      }

      id = R.id.cl_gift_content;
      ConstraintLayout clGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (clGiftContent == null) {
        break missingId;
      }

      id = R.id.clSendAndCount;
      ConstraintLayout clSendAndCount = ViewBindings.findChildViewById(rootView, id);
      if (clSendAndCount == null) {
        break missingId;
      }

      id = R.id.edtCount;
      EditText edtCount = ViewBindings.findChildViewById(rootView, id);
      if (edtCount == null) {
        break missingId;
      }

      id = R.id.flCountEditor;
      LinearLayout flCountEditor = ViewBindings.findChildViewById(rootView, id);
      if (flCountEditor == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge;
      ImageView ivFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRecharge == null) {
        break missingId;
      }

      id = R.id.ivWeekStarBanner;
      ImageView ivWeekStarBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekStarBanner == null) {
        break missingId;
      }

      id = R.id.ll_gift_content;
      LinearLayout llGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (llGiftContent == null) {
        break missingId;
      }

      id = R.id.ll_select_count;
      LinearLayout llSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCount == null) {
        break missingId;
      }

      id = R.id.ll_select_multi_member;
      LinearLayout llSelectMultiMember = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMultiMember == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.rl_dismiss;
      View rlDismiss = ViewBindings.findChildViewById(rootView, id);
      if (rlDismiss == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RelativeLayout rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tvCountConfirm;
      TextView tvCountConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCountConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_left_count;
      StrokeTextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_my_coin;
      TextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      id = R.id.tvMyCrystal;
      TextView tvMyCrystal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCrystal == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      FontTextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_select_multi_member;
      TextView tvSelectMultiMember = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMultiMember == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_total_reward;
      TextView tvTotalReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReward == null) {
        break missingId;
      }

      id = R.id.v_dismiss;
      View vDismiss = ViewBindings.findChildViewById(rootView, id);
      if (vDismiss == null) {
        break missingId;
      }

      id = R.id.view_coin;
      LinearLayout viewCoin = ViewBindings.findChildViewById(rootView, id);
      if (viewCoin == null) {
        break missingId;
      }

      id = R.id.viewLucyCoin;
      ConstraintLayout viewLucyCoin = ViewBindings.findChildViewById(rootView, id);
      if (viewLucyCoin == null) {
        break missingId;
      }

      id = R.id.vp_gift;
      ViewPager2 vpGift = ViewBindings.findChildViewById(rootView, id);
      if (vpGift == null) {
        break missingId;
      }

      // Last of the 34 lookups; getting past it means every field value is non-null.
      id = R.id.wheat_choose_layout;
      VoiceChatWheatChooseLayout wheatChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheatChooseLayout == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException even after all children were found.
      return new DialogChatSelectGiftBinding((ConstraintLayout) rootView, cardViewContainer,
          clBanner, clGiftCombo, clGiftContent, clSendAndCount, edtCount, flCountEditor, ivBanner,
          ivBg, ivClose, ivCoin, ivFirstRecharge, ivWeekStarBanner, llGiftContent, llSelectCount,
          llSelectMultiMember, llTabs, rlDismiss, rvTitle, tvCountConfirm, tvDesc, tvLeftCount,
          tvMyCoin, tvMyCrystal, tvRecharge, tvSelectCount, tvSelectMultiMember, tvSend,
          tvTotalReward, vDismiss, viewCoin, viewLucyCoin, vpGift, wheatChooseLayout);
    }
    // Converts the numeric id into a readable name of the form package:id/entry, for example one
    // ending in id/cl_gift_combo.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so callers see which required view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
