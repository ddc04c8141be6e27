/*
 * Binds a layout whose views are merged straight into a parent, so the parent itself becomes the
 * binding's root. inflate attaches the inflated children to parent and then runs bind on parent.
 * bind finds the Lottie view and the CardView among the parent's children, and throws naming the
 * first one absent.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.R;

/**
 * Merge tag 加载动画弹窗
 */
public final class ViewDialogLoadingBinding implements ViewBinding {
  /**
   * Plain View rather than a layout type, because with merged content the root is whatever parent
   * was passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView view3;

  @NonNull
  public final LottieAnimationView lotLoading;

  /**
   * Argument order differs from field order: lotLoading comes before view3, and bind passes them
   * that way.
   */
  private ViewDialogLoadingBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lotLoading, @NonNull CardView view3) {
    this.rootView = rootView;
    this.lotLoading = lotLoading;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException naming the parameter, since
    // merged content cannot be inflated without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children land directly in it.
    inflater.inflate(R.layout.view_dialog_loading, parent);
    // Binds parent, not an inflated root, because the merged views have no root of their own.
    return bind(parent);
  }

  @NonNull
  public static ViewDialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lot_loading;
      LottieAnimationView lotLoading = ViewBindings.findChildViewById(rootView, id);
      if (lotLoading == null) {
        break missingId;
      }

      id = R.id.view3;
      CardView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // No cast is needed, since rootView is kept as a plain View.
      return new ViewDialogLoadingBinding(rootView, lotLoading, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
