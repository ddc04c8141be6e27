/*
 * Gives typed access to the fifteen child views of the dialog_build_relationship layout, under a
 * FrameLayout root. inflate creates the view tree and may attach it to a parent, then hands it to
 * bind. bind resolves every child by id, in a fixed order, before it builds the binding through
 * the private constructor. The layout has mirrored left and right controls (an avatar, an EditText
 * and a TextView on each side), plus a RecyclerView, coin views and close and change images.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class DialogBuildRelationshipBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot and typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat clCustom;

  @NonNull
  public final EditText etLeftRelationship;

  @NonNull
  public final EditText etRightRelationship;

  /**
   * A FrameLayout found among the root's descendants, so it is a separate view from rootView even
   * though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flBuildRelationship;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar;

  @NonNull
  public final RelativeLayout rlSetRelationship;

  @NonNull
  public final RecyclerView rvRelationship;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvLeftRelationship;

  @NonNull
  public final TextView tvRightRelationship;

  @NonNull
  public final TextView tvSetRelationship;

  /**
   * Only bind calls this constructor, after it has confirmed that each argument is non-null. The
   * fields are final and set once here.
   */
  private DialogBuildRelationshipBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat clCustom, @NonNull EditText etLeftRelationship,
      @NonNull EditText etRightRelationship, @NonNull FrameLayout flBuildRelationship,
      @NonNull ImageView ivChange, @NonNull ImageView ivClose, @NonNull ImageView ivCoin,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar, @NonNull QMUIRadiusImageView2 qivRightAvatar,
      @NonNull RelativeLayout rlSetRelationship, @NonNull RecyclerView rvRelationship,
      @NonNull TextView tvCoin, @NonNull TextView tvLeftRelationship,
      @NonNull TextView tvRightRelationship, @NonNull TextView tvSetRelationship) {
    this.rootView = rootView;
    this.clCustom = clCustom;
    this.etLeftRelationship = etLeftRelationship;
    this.etRightRelationship = etRightRelationship;
    this.flBuildRelationship = flBuildRelationship;
    this.ivChange = ivChange;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.qivLeftAvatar = qivLeftAvatar;
    this.qivRightAvatar = qivRightAvatar;
    this.rlSetRelationship = rlSetRelationship;
    this.rvRelationship = rvRelationship;
    this.tvCoin = tvCoin;
    this.tvLeftRelationship = tvLeftRelationship;
    this.tvRightRelationship = tvRightRelationship;
    this.tvSetRelationship = tvSetRelationship;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching, so the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static DialogBuildRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuildRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's layout params. The explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_build_relationship, parent, false);
    // A true flag with a null parent fails at addView, so callers that pass true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child with ViewBindings.findChildViewById, which searches below rootView. The first
   * id not found stops the search. Each lookup returns whatever view type the assignment asks for,
   * so an id bound to a different widget type in the layout throws ClassCastException on
   * assignment rather than returning null.
   */
  @NonNull
  public static DialogBuildRelationshipBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // id always holds the last id looked up, so the throw after the block can name the view that
    // was missing.
    missingId: {
      id = R.id.cl_custom;
      LinearLayoutCompat clCustom = ViewBindings.findChildViewById(rootView, id);
      if (clCustom == null) {
        break missingId;
      }

      id = R.id.et_left_relationship;
      EditText etLeftRelationship = ViewBindings.findChildViewById(rootView, id);
      if (etLeftRelationship == null) {
        break missingId;
      }

      id = R.id.et_right_relationship;
      EditText etRightRelationship = ViewBindings.findChildViewById(rootView, id);
      if (etRightRelationship == null) {
        break missingId;
      }

      id = R.id.fl_build_relationship;
      FrameLayout flBuildRelationship = ViewBindings.findChildViewById(rootView, id);
      if (flBuildRelationship == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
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

      id = R.id.qiv_left_avatar;
      QMUIRadiusImageView2 qivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar;
      QMUIRadiusImageView2 qivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar == null) {
        break missingId;
      }

      id = R.id.rl_set_relationship;
      RelativeLayout rlSetRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rlSetRelationship == null) {
        break missingId;
      }

      id = R.id.rv_relationship;
      RecyclerView rvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_left_relationship;
      TextView tvLeftRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftRelationship == null) {
        break missingId;
      }

      id = R.id.tv_right_relationship;
      TextView tvRightRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRelationship == null) {
        break missingId;
      }

      id = R.id.tv_set_relationship;
      TextView tvSetRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRelationship == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. The cast requires the passed root to be a FrameLayout.
      return new DialogBuildRelationshipBinding((FrameLayout) rootView, clCustom, etLeftRelationship,
          etRightRelationship, flBuildRelationship, ivChange, ivClose, ivCoin, qivLeftAvatar,
          qivRightAvatar, rlSetRelationship, rvRelationship, tvCoin, tvLeftRelationship,
          tvRightRelationship, tvSetRelationship);
    }
    // For example, if rv_relationship is missing, id is R.id.rv_relationship at the break, and the
    // message ends with its full resource name, which ends in id/rv_relationship.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
