/*
 * Gives typed access to the views of the item_box_award_person layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up four required
 * children in a fixed order and throws a NullPointerException naming the first one absent. Only a
 * complete set reaches the private constructor, so the public fields are never null.
 */
package com.valtador.lib.games.databinding;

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

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.valtador.lib.games.R;

public final class ItemBoxAwardPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusAvatarView qivAvatar1;

  @NonNull
  public final RelativeLayout rlPerson1;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final UniversalBadgeGroup ubg1;

  private ItemBoxAwardPersonBinding(@NonNull LinearLayout rootView,
      @NonNull CusAvatarView qivAvatar1, @NonNull RelativeLayout rlPerson1,
      @NonNull TextView tvNickname1, @NonNull UniversalBadgeGroup ubg1) {
    this.rootView = rootView;
    this.qivAvatar1 = qivAvatar1;
    this.rlPerson1 = rlPerson1;
    this.tvNickname1 = tvNickname1;
    this.ubg1 = ubg1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxAwardPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxAwardPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_box_award_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxAwardPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block ends either in the return or by a break. After a break, id holds the last
    // id assigned, which is the one whose lookup returned null: for example ubg1 when the first
    // three views are present.
    missingId: {
      id = R.id.qiv_avatar1;
      CusAvatarView qivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar1 == null) {
        break missingId;
      }

      id = R.id.rl_person1;
      RelativeLayout rlPerson1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname1;
      TextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.ubg1;
      UniversalBadgeGroup ubg1 = ViewBindings.findChildViewById(rootView, id);
      if (ubg1 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type throws ClassCastException here even
      // when all four children were found.
      return new ItemBoxAwardPersonBinding((LinearLayout) rootView, qivAvatar1, rlPerson1,
          tvNickname1, ubg1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
