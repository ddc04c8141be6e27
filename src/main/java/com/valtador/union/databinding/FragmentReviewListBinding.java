/*
 * Binds the fragment_review_list layout to typed fields: a LinearLayoutCompat root whose
 * descendants include a SmartRefreshLayout, a custom refresh header and footer, and a
 * RecyclerView. The inflate methods inflate the layout detached, optionally attach it, and pass
 * the root to bind. bind builds the binding only if all four children are found.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.refresh.CustomRefreshFooter;
import com.obnetra.gochat.lib.common.widget.refresh.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtador.union.R;

/**
 * The four public fields are final and non-null, because bind constructs an instance only after
 * all of its lookups have succeeded.
 */
public final class FragmentReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomRefreshFooter classicsFooter;

  @NonNull
  public final CustomRefreshHeader classicsHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srlList;

  private FragmentReviewListBinding(@NonNull LinearLayoutCompat rootView,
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
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached and then added manually, so bind receives its
    // root whether or not a parent is used.
    View root = inflater.inflate(R.layout.fragment_review_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewListBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks to the throw below. For example, if classicsHeader is missing, only
    // classicsFooter has been found, id is left at R.id.classicsHeader, and rv and srl_list are
    // never searched.
    missingId: {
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

      // Although the refresh layout is looked up after its header and footer, findChildViewById
      // searches every descendant of rootView, so the order only decides which missing id gets
      // reported.
      id = R.id.srl_list;
      SmartRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new FragmentReviewListBinding((LinearLayoutCompat) rootView, classicsFooter,
          classicsHeader, rv, srlList);
    }
    // getResourceName gives a readable name for the missing id, which is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
