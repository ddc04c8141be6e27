/*
 * Gives typed, final references to the views of the lucky-bag receive history dialog layout,
 * including a RecyclerView. inflate inflates the layout and passes its root to bind. bind resolves
 * the required children in a fixed order and either builds the binding or throws, naming the first
 * absent id. Nothing here sets text, images or an adapter; the binding only holds the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class DialogLuckyBagReceiveHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot(): bind stores the root view itself here.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final FontTextView ftvMeReceiveCoin;

  @NonNull
  public final LinearLayout llMyReceive;

  @NonNull
  public final LinearLayout llSenderInfo;

  @NonNull
  public final QMUIRadiusImageView2 qivSenderAvatar;

  /**
   * A child found by id rl_root, distinct from the root held in clRoot and rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvReceiverDetail;

  @NonNull
  public final TextView tvSenderNickname;

  /**
   * Typed as plain View, so the view with id v_divider is accepted whatever its class.
   */
  @NonNull
  public final View vDivider;

  private DialogLuckyBagReceiveHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clRoot, @NonNull FontTextView ftvMeReceiveCoin,
      @NonNull LinearLayout llMyReceive, @NonNull LinearLayout llSenderInfo,
      @NonNull QMUIRadiusImageView2 qivSenderAvatar, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvList, @NonNull TextView tvReceiverDetail,
      @NonNull TextView tvSenderNickname, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ftvMeReceiveCoin = ftvMeReceiveCoin;
    this.llMyReceive = llMyReceive;
    this.llSenderInfo = llSenderInfo;
    this.qivSenderAvatar = qivSenderAvatar;
    this.rlRoot = rlRoot;
    this.rvList = rvList;
    this.tvReceiverDetail = tvReceiverDetail;
    this.tvSenderNickname = tvSenderNickname;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyBagReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the caller
    // attaches the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyBagReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lucky_bag_receive_history, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyBagReceiveHistoryBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it cannot be missing. A root of another
      // class throws ClassCastException before any lookup runs.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.ftv_me_receive_coin;
      // A null result means no view under rootView has this id, and control leaves the block with
      // id naming it. A view of another class instead fails the cast on assignment.
      FontTextView ftvMeReceiveCoin = ViewBindings.findChildViewById(rootView, id);
      if (ftvMeReceiveCoin == null) {
        break missingId;
      }

      id = R.id.ll_my_receive;
      LinearLayout llMyReceive = ViewBindings.findChildViewById(rootView, id);
      if (llMyReceive == null) {
        break missingId;
      }

      id = R.id.ll_sender_info;
      LinearLayout llSenderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSenderInfo == null) {
        break missingId;
      }

      id = R.id.qiv_sender_avatar;
      QMUIRadiusImageView2 qivSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivSenderAvatar == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // No adapter is set here, so anything the list shows must be set on rvList after bind
      // returns.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_receiver_detail;
      TextView tvReceiverDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverDetail == null) {
        break missingId;
      }

      id = R.id.tv_sender_nickname;
      TextView tvSenderNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderNickname == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogLuckyBagReceiveHistoryBinding((RelativeLayout) rootView, clRoot,
          ftvMeReceiveCoin, llMyReceive, llSenderInfo, qivSenderAvatar, rlRoot, rvList,
          tvReceiverDetail, tvSenderNickname, vDivider);
    }
    // Example: if rv_list is absent, the five earlier lookups succeed, id stays at R.id.rv_list,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
