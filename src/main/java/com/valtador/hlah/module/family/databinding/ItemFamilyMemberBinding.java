/*
 * Holds typed references to the eight child views of the item_family_member layout, whose root is
 * a LinearLayout. A caller gets an instance from inflate, which creates the layout and passes its
 * root to bind, or calls bind directly on a root inflated elsewhere. bind looks up each child by
 * id and throws a NullPointerException naming the first id it cannot find, so a returned binding
 * has every field set.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.valtador.hlah.module.family.R;

public final class ItemFamilyMemberBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the interface's View return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusAvatarView cusActionBar;

  @NonNull
  public final LinearLayoutCompat ltName;

  @NonNull
  public final TextView tvIsMyself;

  @NonNull
  public final MTextView tvNickName;

  @NonNull
  public final TextView tvRankLabel;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final UniversalBadge ubGender;

  @NonNull
  public final UniversalBadgeGroup ubgFamily;

  private ItemFamilyMemberBinding(@NonNull LinearLayout rootView, @NonNull CusAvatarView cusActionBar,
      @NonNull LinearLayoutCompat ltName, @NonNull TextView tvIsMyself, @NonNull MTextView tvNickName,
      @NonNull TextView tvRankLabel, @NonNull TextView tvRole, @NonNull UniversalBadge ubGender,
      @NonNull UniversalBadgeGroup ubgFamily) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ltName = ltName;
    this.tvIsMyself = tvIsMyself;
    this.tvNickName = tvNickName;
    this.tvRankLabel = tvRankLabel;
    this.tvRole = tvRole;
    this.ubGender = ubGender;
    this.ubgFamily = ubgFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and bind
    // always receives that root.
    View root = inflater.inflate(R.layout.item_family_member, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; the
      // one-argument inflate passes false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was missing.
      id = R.id.cusActionBar;
      CusAvatarView cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.ltName;
      LinearLayoutCompat ltName = ViewBindings.findChildViewById(rootView, id);
      if (ltName == null) {
        break missingId;
      }

      id = R.id.tvIsMyself;
      TextView tvIsMyself = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMyself == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      MTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRankLabel;
      TextView tvRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLabel == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.ubGender;
      UniversalBadge ubGender = ViewBindings.findChildViewById(rootView, id);
      if (ubGender == null) {
        break missingId;
      }

      // The id is ubg_family while the field is ubgFamily, so search the layout by the id form.
      id = R.id.ubg_family;
      UniversalBadgeGroup ubgFamily = ViewBindings.findChildViewById(rootView, id);
      if (ubgFamily == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; passing some other view fails at a lookup
      // or here.
      return new ItemFamilyMemberBinding((LinearLayout) rootView, cusActionBar, ltName, tvIsMyself,
          tvNickName, tvRankLabel, tvRole, ubGender, ubgFamily);
    }
    // Reached only through a break; getResourceName turns the int id into its full name, so a
    // missing tvRole gives a message ending in id/tvRole, and only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
