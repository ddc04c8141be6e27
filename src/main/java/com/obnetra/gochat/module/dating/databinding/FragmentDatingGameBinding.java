/*
 * Wraps the fragment_dating_game layout: a ConstraintLayout root holding one X5WebView child with
 * id webview. Both inflate overloads build the view tree and hand its root to bind. bind locates
 * and checks the child and only then calls the private constructor, so every instance holds
 * non-null views.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.webview.X5WebView;
import com.obnetra.gochat.module.dating.R;

public final class FragmentDatingGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final X5WebView webview;

  private FragmentDatingGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent only supplies layout params. Attaching is
    // done separately afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dating_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingGameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // The root is cast, not looked up, because ViewBindings.findChildViewById searches only the
      // root's descendants. clRoot is therefore the same object getRoot returns, and a root that
      // is not a ConstraintLayout throws ClassCastException before the webview lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.webview;
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentDatingGameBinding((ConstraintLayout) rootView, clRoot, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
