/*
 * Binds the item_family_rank_one layout, a LinearLayoutCompat root with a CusFamilyAvatar, a
 * CusPrettyIDView, two containers, three QMUIRadiusImageView2 images and two TextViews. inflate
 * builds the layout, adds it to a parent if asked, then calls bind. bind requires all nine views
 * and throws a NullPointerException naming the first missing id. Each field name here matches its
 * id exactly, so the layout ids and the Java names can be searched as the same text.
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

import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.hlah.module.family.R;
import com.valtador.hlah.module.family.widget.CusFamilyAvatar;

public final class ItemFamilyRankOneBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayoutCompat, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CusFamilyAvatar cusFamilyAvatar;

  @NonNull
  public final CusPrettyIDView cusProDiaView;

  @NonNull
  public final LinearLayoutCompat ltTop;

  /**
   * ltTop3 is a plain LinearLayout, while ltTop and the root are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout ltTop3;

  /**
   * The three images are separate fields rather than a list, and bind requires each of them, so
   * the layout must always contain all three ids.
   */
  @NonNull
  public final QMUIRadiusImageView2 qivAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar3;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvPrestige;

  private ItemFamilyRankOneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CusFamilyAvatar cusFamilyAvatar, @NonNull CusPrettyIDView cusProDiaView,
      @NonNull LinearLayoutCompat ltTop, @NonNull LinearLayout ltTop3,
      @NonNull QMUIRadiusImageView2 qivAvatar1, @NonNull QMUIRadiusImageView2 qivAvatar2,
      @NonNull QMUIRadiusImageView2 qivAvatar3, @NonNull TextView tvFamilyName,
      @NonNull TextView tvPrestige) {
    this.rootView = rootView;
    this.cusFamilyAvatar = cusFamilyAvatar;
    this.cusProDiaView = cusProDiaView;
    this.ltTop = ltTop;
    this.ltTop3 = ltTop3;
    this.qivAvatar1 = qivAvatar1;
    this.qivAvatar2 = qivAvatar2;
    this.qivAvatar3 = qivAvatar3;
    this.tvFamilyName = tvFamilyName;
    this.tvPrestige = tvPrestige;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyRankOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyRankOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, and attaching happens only below,
    // so bind gets the root in both cases.
    View root = inflater.inflate(R.layout.item_family_rank_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRankOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed.
      id = R.id.cusFamilyAvatar;
      CusFamilyAvatar cusFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.cusProDiaView;
      CusPrettyIDView cusProDiaView = ViewBindings.findChildViewById(rootView, id);
      if (cusProDiaView == null) {
        break missingId;
      }

      id = R.id.ltTop;
      LinearLayoutCompat ltTop = ViewBindings.findChildViewById(rootView, id);
      if (ltTop == null) {
        break missingId;
      }

      id = R.id.ltTop3;
      LinearLayout ltTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ltTop3 == null) {
        break missingId;
      }

      // The three images are checked in numeric order; if qivAvatar2 and qivAvatar3 are both
      // missing, the error names only qivAvatar2.
      id = R.id.qivAvatar1;
      QMUIRadiusImageView2 qivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar1 == null) {
        break missingId;
      }

      id = R.id.qivAvatar2;
      QMUIRadiusImageView2 qivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar2 == null) {
        break missingId;
      }

      id = R.id.qivAvatar3;
      QMUIRadiusImageView2 qivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar3 == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvPrestige;
      TextView tvPrestige = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestige == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat.
      return new ItemFamilyRankOneBinding((LinearLayoutCompat) rootView, cusFamilyAvatar,
          cusProDiaView, ltTop, ltTop3, qivAvatar1, qivAvatar2, qivAvatar3, tvFamilyName, tvPrestige);
    }
    // Names the failing view by its full resource name, e.g. a message ending in id/tvFamilyName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
