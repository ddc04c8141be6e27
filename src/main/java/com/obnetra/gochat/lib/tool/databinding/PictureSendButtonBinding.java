/*
 * Binds the picture send button layout: a RelativeLayout root holding an icon, a text and two
 * nested RelativeLayouts. inflate creates R.layout.picture_send_button detached, optionally adds
 * it to a parent, and passes it to bind. bind resolves the four children in a fixed order and
 * stops at the first one that is absent. It then throws with that ID's resource name, so a binding
 * never holds a null field.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

public final class PictureSendButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final TextView btnText;

  /**
   * Looked up by ID like the other children. Unlike container in the selector binding, it is a
   * distinct child view and not the root.
   */
  @NonNull
  public final RelativeLayout expandableButton;

  @NonNull
  public final RelativeLayout iconButton;

  private PictureSendButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnIcon,
      @NonNull TextView btnText, @NonNull RelativeLayout expandableButton,
      @NonNull RelativeLayout iconButton) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.btnText = btnText;
    this.expandableButton = expandableButton;
    this.iconButton = iconButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSendButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root. When
    // attachToParent is true here, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.picture_send_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSendButtonBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it names the missing view. For
    // example, if btn_icon and btn_text resolve but expandable_button does not, the exception
    // reports expandable_button.
    int id;
    missingId: {
      id = R.id.btn_icon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.expandable_button;
      RelativeLayout expandableButton = ViewBindings.findChildViewById(rootView, id);
      if (expandableButton == null) {
        break missingId;
      }

      id = R.id.icon_button;
      RelativeLayout iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new PictureSendButtonBinding((RelativeLayout) rootView, btnIcon, btnText,
          expandableButton, iconButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
