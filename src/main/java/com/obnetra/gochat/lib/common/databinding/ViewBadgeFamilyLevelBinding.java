/*
 * Inflates the view_badge_family_level layout into a caller's parent and binds two ImageViews and
 * a TextView, with that parent as the binding's root. bind finds them by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnetra.gochat.lib.common.R;

public final class ViewBadgeFamilyLevelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNameBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFamilyName;

  private ViewBadgeFamilyLevelBinding(@NonNull View rootView, @NonNull ImageView ivNameBg, @NonNull ImageView ivIcon, @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.ivNameBg = ivNameBg;
    this.ivIcon = ivIcon;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeFamilyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are inflated straight into parent, so bind searches parent itself.
    inflater.inflate(R.layout.view_badge_family_level, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBadgeFamilyLevelBinding bind(@NonNull View rootView) {
    // id keeps the first missing view for the message.
    int id;
    missingId: {
      // The ids mix camelCase (ivNameBg, tvFamilyName) and snake_case (iv_icon), so search the
      // layout by these exact spellings.
      id = R.id.ivNameBg;
      ImageView ivNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNameBg == null) {
        break missingId;
      }

      // Example: if ivNameBg is found and iv_icon is not, id now holds R.id.iv_icon, the break
      // skips tvFamilyName, and the message names iv_icon.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // No cast is made, so any ViewGroup root is accepted, including a parent that holds other
      // views.
      return new ViewBadgeFamilyLevelBinding(rootView, ivNameBg, ivIcon, tvFamilyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
