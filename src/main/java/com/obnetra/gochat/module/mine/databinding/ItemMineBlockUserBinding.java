/*
 * Binds the item_mine_block_user layout: a ConstraintLayout root holding a nickname row, an avatar
 * image, a date text and a name text of type MTextView. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves the four children by id in field order and throws a
 * NullPointerException naming the first id missing from the tree. tvPersonalTagRoot is not looked
 * up at all; it is the root view itself.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemMineBlockUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final QMUIRadiusImageView qivBlockUserAvatar;

  @NonNull
  public final TextView tvBlockUserDate;

  @NonNull
  public final MTextView tvBlockUserName;

  /**
   * This is the same object as rootView, because bind passes the cast root for both, so a change
   * made through either reference affects the whole item.
   */
  @NonNull
  public final ConstraintLayout tvPersonalTagRoot;

  private ItemMineBlockUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llNickname, @NonNull QMUIRadiusImageView qivBlockUserAvatar,
      @NonNull TextView tvBlockUserDate, @NonNull MTextView tvBlockUserName,
      @NonNull ConstraintLayout tvPersonalTagRoot) {
    this.rootView = rootView;
    this.llNickname = llNickname;
    this.qivBlockUserAvatar = qivBlockUserAvatar;
    this.tvBlockUserDate = tvBlockUserDate;
    this.tvBlockUserName = tvBlockUserName;
    this.tvPersonalTagRoot = tvPersonalTagRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it keeps layout params built from
    // parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_mine_block_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBlockUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_nickname;
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.qiv_block_user_avatar;
      QMUIRadiusImageView qivBlockUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivBlockUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_block_user_date;
      TextView tvBlockUserDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockUserDate == null) {
        break missingId;
      }

      id = R.id.tv_block_user_name;
      // findChildViewById hands the view back under the requested type, so if the view with this
      // id is not an MTextView, this assignment throws ClassCastException.
      MTextView tvBlockUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockUserName == null) {
        break missingId;
      }

      // There is no lookup for tvPersonalTagRoot: the root is cast once here and reused for that
      // field. The root must therefore be a ConstraintLayout, or this line throws
      // ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new ItemMineBlockUserBinding((ConstraintLayout) rootView, llNickname, qivBlockUserAvatar,
          tvBlockUserDate, tvBlockUserName, constraintLayout);
    }
    // id still holds the last value assigned, which is the lookup that returned null. For example,
    // if only the date view is absent, the message names tv_block_user_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
