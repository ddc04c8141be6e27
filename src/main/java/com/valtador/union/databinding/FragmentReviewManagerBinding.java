/*
 * Binds the fragment_review_manager layout, whose root must be a FrameLayout, to an ImageView, a
 * MagicIndicator and an RtlViewPager. As with the other bindings, inflate produces a detached
 * root, attaches it only on request, and delegates to bind. bind throws for the first child that
 * cannot be found.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.valtador.union.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The three public fields are final and non-null once an instance exists.
 */
public final class FragmentReviewManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RtlViewPager viewpager;

  private FragmentReviewManagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards by hand; parent, if given, only supplies
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_review_manager, parent, false);
    // A true attachToParent with a null parent fails, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewManagerBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // A missing child breaks to the throw, with id identifying it. For example, if ivSearch is
    // absent, the error names R.id.ivSearch and the other two lookups never run.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The id is snake_case while the field is camelCase, so renaming the id in the layout must
      // be matched here.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new FragmentReviewManagerBinding((FrameLayout) rootView, ivSearch, magicIndicator,
          viewpager);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
