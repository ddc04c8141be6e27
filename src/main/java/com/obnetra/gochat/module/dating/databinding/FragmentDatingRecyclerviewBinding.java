/*
 * Wraps fragment_dating_recyclerview, a FrameLayout root whose required descendants are a
 * SmartRefreshLayout, a CustomRefreshHeader, a CustomRefreshFooter and a RecyclerView. inflate
 * builds the tree and passes the root to bind. bind finds all four by id before the private
 * constructor runs, so each field is non-null.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.refresh.CustomRefreshFooter;
import com.obnetra.gochat.lib.common.widget.refresh.CustomRefreshHeader;
import com.obnetra.gochat.module.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDatingRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRefreshFooter classicsFooter;

  @NonNull
  public final CustomRefreshHeader classicsHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srlList;

  /**
   * Private: instances come only from bind once all four lookups succeed.
   */
  private FragmentDatingRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRefreshFooter classicsFooter, @NonNull CustomRefreshHeader classicsHeader,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srlList) {
    this.rootView = rootView;
    this.classicsFooter = classicsFooter;
    this.classicsHeader = classicsHeader;
    this.rv = rv;
    this.srlList = srlList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is attached afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dating_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Lookups go footer, header, rv, then srl_list, and id is set before each, so the exception
      // names the first absent one in that order. With classicsHeader and srl_list both missing,
      // classicsHeader is reported.
      id = R.id.classicsFooter;
      CustomRefreshFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      CustomRefreshHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SmartRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing child is reported ahead of a
      // root that is not a FrameLayout.
      return new FragmentDatingRecyclerviewBinding((FrameLayout) rootView, classicsFooter,
          classicsHeader, rv, srlList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
