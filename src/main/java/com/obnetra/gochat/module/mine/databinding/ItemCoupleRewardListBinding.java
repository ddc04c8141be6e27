/*
 * Turns the item_couple_reward_list layout into a typed holder of its RelativeLayout root and four
 * child views: an inner relative layout, a font text view and two linear layouts. The inflate
 * methods inflate the layout and pass it to bind. bind finds each id in order, then builds the
 * holder or throws, naming the first id it could not find.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of item_couple_reward_list. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemCoupleRewardListBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, after all four lookups succeed. A root that is not a
   * RelativeLayout fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from its own lookup of rl_root, kept apart from the root passed to bind.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final FontTextView ftvTop;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  /**
   * Reached only through bind once rl_root, ftv_top, ll_line1 and ll_line2 have all been found.
   */
  private ItemCoupleRewardListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot, @NonNull FontTextView ftvTop, @NonNull LinearLayout llLine1, @NonNull LinearLayout llLine2) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.ftvTop = ftvTop;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupleRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupleRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The inflater is never told to attach.
    View root = inflater.inflate(R.layout.item_couple_reward_list, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupleRewardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw. For example, if ll_line1 is absent, the message
    // names the resource ending in id/ll_line1, and ll_line2 is never looked up.
    missingId: {
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.ftv_top;
      FontTextView ftvTop = ViewBindings.findChildViewById(rootView, id);
      if (ftvTop == null) {
        break missingId;
      }

      id = R.id.ll_line1;
      LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.ll_line2;
      LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      return new ItemCoupleRewardListBinding((RelativeLayout) rootView, rlRoot, ftvTop, llLine1, llLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
