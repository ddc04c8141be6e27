/*
 * Binds the single ImageView of the view_relationship_line layout. inflate adds the layout's views
 * into a caller-supplied parent and then binds that parent. As a result getRoot returns the parent
 * container, not a view from this layout.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ViewRelationshipLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRelationshipLine;

  private ViewRelationshipLineBinding(@NonNull View rootView,
      @NonNull ImageView ivRelationshipLine) {
    this.rootView = rootView;
    this.ivRelationshipLine = ivRelationshipLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or whichever view was given to bind.
    return rootView;
  }

  @NonNull
  public static ViewRelationshipLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check fails before inflation,
    // with the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, which is
    // why bind searches parent.
    inflater.inflate(R.layout.view_relationship_line, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRelationshipLineBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so the exception can name the missing view.
    int id;
    // If iv_relationship_line is not found among rootView's descendants, the break leads to the
    // named-id exception below.
    missingId: {
      id = R.id.iv_relationship_line;
      ImageView ivRelationshipLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationshipLine == null) {
        break missingId;
      }

      return new ViewRelationshipLineBinding(rootView, ivRelationshipLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
