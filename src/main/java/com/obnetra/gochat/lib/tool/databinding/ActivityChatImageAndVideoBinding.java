/*
 * Binds the chat image and video viewer layout: a RelativeLayout root, an MNGestureView, a plain
 * view and a PhotoViewPager. inflate creates the root detached, attaches it only when asked, and
 * passes it to bind. bind takes the root itself as layoutContent and looks up the other three
 * views by id.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.view.PhotoViewPager;
import com.obnetra.gochat.lib.common.widget.view.MNGestureView;
import com.obnetra.gochat.lib.tool.R;

public final class ActivityChatImageAndVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as the root, not a child, so layoutContent == getRoot().
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final MNGestureView mnGestureView;

  @NonNull
  public final View rlBlackBg;

  @NonNull
  public final PhotoViewPager viewpage;

  private ActivityChatImageAndVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContent, @NonNull MNGestureView mnGestureView,
      @NonNull View rlBlackBg, @NonNull PhotoViewPager viewpage) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.mnGestureView = mnGestureView;
    this.rlBlackBg = rlBlackBg;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatImageAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatImageAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_image_and_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatImageAndVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Filled from the root with no lookup; the cast runs before any child is searched, so a root
      // of another type throws ClassCastException first.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      // From here on, id is set before each lookup, so a break leaves it naming the missing view.
      id = R.id.mnGestureView;
      MNGestureView mnGestureView = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureView == null) {
        break missingId;
      }

      id = R.id.rl_black_bg;
      View rlBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackBg == null) {
        break missingId;
      }

      id = R.id.viewpage;
      PhotoViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      return new ActivityChatImageAndVideoBinding((RelativeLayout) rootView, layoutContent,
          mnGestureView, rlBlackBg, viewpage);
    }
    // Only the three looked-up ids can reach this point; a missing pager, for example, gives a
    // message ending in ":id/viewpage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
