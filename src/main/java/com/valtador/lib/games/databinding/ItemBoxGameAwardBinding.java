/*
 * Gives typed access to the views of the item_box_game_award layout. inflate builds the tree and
 * passes its root to bind, which looks up seven required children by id and throws at the first
 * absent one. The field llRoot is not looked up but is the root itself, so llRoot and getRoot()
 * return the same LinearLayout object.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.games.R;

public final class ItemBoxGameAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final RelativeLayout ll1;

  /**
   * Same object as the private rootView; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView qivPhoto;

  @NonNull
  public final TextView tvAwardTip1;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final View vChecked;

  private ItemBoxGameAwardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBg,
      @NonNull RelativeLayout ll1, @NonNull LinearLayout llRoot, @NonNull ImageView qivPhoto,
      @NonNull TextView tvAwardTip1, @NonNull TextView tvNum, @NonNull TextView tvPeople,
      @NonNull View vChecked) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.ll1 = ll1;
    this.llRoot = llRoot;
    this.qivPhoto = qivPhoto;
    this.tvAwardTip1 = tvAwardTip1;
    this.tvNum = tvNum;
    this.tvPeople = tvPeople;
    this.vChecked = vChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxGameAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxGameAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_box_game_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxGameAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id, so a break leaves id naming the missing view. If fl_bg and
    // ll_1 are found but qiv_photo is not, the message names qiv_photo and tv_award_tip1 through
    // v_checked are never checked.
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.ll_1;
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // The root needs no search and cannot be missing, so id is not assigned here. A root that is
      // not a LinearLayout throws ClassCastException at this cast, before the remaining lookups
      // run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.qiv_photo;
      ImageView qivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (qivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_award_tip1;
      TextView tvAwardTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTip1 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.v_checked;
      View vChecked = ViewBindings.findChildViewById(rootView, id);
      if (vChecked == null) {
        break missingId;
      }

      return new ItemBoxGameAwardBinding((LinearLayout) rootView, flBg, ll1, llRoot, qivPhoto,
          tvAwardTip1, tvNum, tvPeople, vChecked);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
