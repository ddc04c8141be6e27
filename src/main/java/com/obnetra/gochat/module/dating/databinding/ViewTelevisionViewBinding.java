/*
 * Holds typed references to the views of the layout view_television_view, whose root is a
 * FrameLayout. The inflate overloads delegate to bind, which looks up four children by id and
 * takes flRoot from the root itself rather than by lookup. flRoot and getRoot() therefore return
 * the same object.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.recyclerview.NoTouchRecyclerView;
import com.obnetra.gochat.module.dating.R;

import org.libpag.PAGView;

public final class ViewTelevisionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout clTop;

  /**
   * Same instance as the private rootView, exposed as a public field.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Its type is PAGView from libpag, so it is driven through that library's API, not a plain
   * View's.
   */
  @NonNull
  public final PAGView lottieTv;

  /**
   * Its type is NoTouchRecyclerView, so anything that handles touch through it depends on that
   * class's behaviour.
   */
  @NonNull
  public final NoTouchRecyclerView rvList;

  @NonNull
  public final ImageView tvType;

  private ViewTelevisionViewBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout clTop,
      @NonNull FrameLayout flRoot, @NonNull PAGView lottieTv,
      @NonNull NoTouchRecyclerView rvList, @NonNull ImageView tvType) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.flRoot = flRoot;
    this.lottieTv = lottieTv;
    this.rvList = rvList;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTelevisionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTelevisionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.view_television_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTelevisionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // clTop is checked first, so its absence is reported before any other view is examined.
      id = R.id.clTop;
      RelativeLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // flRoot needs no id check because it is the root itself. The cast runs here, after clTop is
      // found but before the later lookups, so a root that is not a FrameLayout throws
      // ClassCastException even when later children are missing.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.lottieTv;
      PAGView lottieTv = ViewBindings.findChildViewById(rootView, id);
      if (lottieTv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      NoTouchRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvType;
      ImageView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flRoot, and both hold the same
      // object.
      return new ViewTelevisionViewBinding((FrameLayout) rootView, clTop, flRoot, lottieTv,
          rvList, tvType);
    }
    // id holds whichever of clTop, lottieTv, rv_list or tvType was looked up last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
