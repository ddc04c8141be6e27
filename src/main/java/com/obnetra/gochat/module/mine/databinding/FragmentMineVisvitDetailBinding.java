/*
 * Keeps typed references to the views of the fragment_mine_visvit_detail layout: two
 * LinearLayouts, a RecyclerView inside a SmartRefreshLayout, two TextViews, and an included
 * empty-state section wrapped in its own binding. Both inflate overloads inflate the layout and
 * call bind, which resolves each child by id in a fixed order and builds the instance through the
 * private constructor. Fields are final and set once, and a missing child makes bind throw instead
 * of returning a partial object.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.databinding.ViewEmptyBinding;
import com.obnetra.gochat.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineVisvitDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAvatars;

  @NonNull
  public final LinearLayout llWarmToNoble;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SmartRefreshLayout srlHistory;

  @NonNull
  public final TextView tvFocusNumber;

  @NonNull
  public final TextView tvOpenNoble;

  /**
   * A nested binding rather than a View: bind finds the view_empty root and wraps it, so callers
   * reach the included children through this field.
   */
  @NonNull
  public final ViewEmptyBinding viewEmpty;

  private FragmentMineVisvitDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAvatars, @NonNull LinearLayout llWarmToNoble,
      @NonNull RecyclerView rvHistory, @NonNull SmartRefreshLayout srlHistory,
      @NonNull TextView tvFocusNumber, @NonNull TextView tvOpenNoble,
      @NonNull ViewEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.llAvatars = llAvatars;
    this.llWarmToNoble = llWarmToNoble;
    this.rvHistory = rvHistory;
    this.srlHistory = srlHistory;
    this.tvFocusNumber = tvFocusNumber;
    this.tvOpenNoble = tvOpenNoble;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineVisvitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineVisvitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back, not the parent; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mine_visvit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineVisvitDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven ids are checked in order, and the first missing one ends the block with id still
    // holding it; if only rv_history is absent, ll_avatars and ll_warm_to_noble resolve, the third
    // lookup breaks, and the exception names rv_history.
    missingId: {
      id = R.id.ll_avatars;
      LinearLayout llAvatars = ViewBindings.findChildViewById(rootView, id);
      if (llAvatars == null) {
        break missingId;
      }

      id = R.id.ll_warm_to_noble;
      LinearLayout llWarmToNoble = ViewBindings.findChildViewById(rootView, id);
      if (llWarmToNoble == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.srl_history;
      SmartRefreshLayout srlHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlHistory == null) {
        break missingId;
      }

      id = R.id.tv_focus_number;
      TextView tvFocusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusNumber == null) {
        break missingId;
      }

      id = R.id.tv_open_noble;
      TextView tvOpenNoble = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNoble == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included root is found as a plain View and passed to ViewEmptyBinding.bind, and any
      // exception that call raises propagates out of this method.
      ViewEmptyBinding binding_viewEmpty = ViewEmptyBinding.bind(viewEmpty);

      return new FragmentMineVisvitDetailBinding((FrameLayout) rootView, llAvatars, llWarmToNoble,
          rvHistory, srlHistory, tvFocusNumber, tvOpenNoble, binding_viewEmpty);
    }
    // getResourceName turns the id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
