/*
 * Holds direct references to the views of the fragment_family_edit layout so callers can reach
 * them without repeated lookups. Callers either inflate the layout with one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each required child by id in a fixed order and builds the object through the private
 * constructor, so every public field is non-null once an instance exists. getRoot returns the same
 * root view that bind received.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valtador.hlah.module.family.R;

public final class FragmentFamilyEditBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose covariant return type lets callers use the
   * root as a LinearLayoutCompat without a cast.
   */
  private final LinearLayoutCompat rootView;

  public final CusActionBar cusActionBar;

  public final AppCompatEditText etDeclaration;

  public final AppCompatEditText etName;

  public final QMUIRadiusImageView2 qivFamilyAvatar;

  public final QMUIRadiusImageView2 qivFamilyCover;

  public final TextView tvAvatar;

  public final TextView tvCover;

  public final TextView tvTag;

  public final QMUIRoundButton viewAvatar;

  public final QMUIRoundButton viewCover;

  private FragmentFamilyEditBinding(LinearLayoutCompat rootView, CusActionBar cusActionBar,
      AppCompatEditText etDeclaration, AppCompatEditText etName,
      QMUIRadiusImageView2 qivFamilyAvatar, QMUIRadiusImageView2 qivFamilyCover,
      TextView tvAvatar, TextView tvCover, TextView tvTag, QMUIRoundButton viewAvatar,
      QMUIRoundButton viewCover) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etDeclaration = etDeclaration;
    this.etName = etName;
    this.qivFamilyAvatar = qivFamilyAvatar;
    this.qivFamilyCover = qivFamilyCover;
    this.tvAvatar = tvAvatar;
    this.tvCover = tvCover;
    this.tvTag = tvTag;
    this.viewAvatar = viewAvatar;
    this.viewCover = viewCover;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentFamilyEditBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container; use the
    // three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  public static FragmentFamilyEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach fixed to false so the parent still supplies layout params while this
    // method decides whether to attach; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_family_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFamilyEditBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that was not found; because lookups run in this order, only the first missing
    // view is reported.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.etDeclaration;
      AppCompatEditText etDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (etDeclaration == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.qivFamilyAvatar;
      QMUIRadiusImageView2 qivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.qivFamilyCover;
      QMUIRadiusImageView2 qivFamilyCover = ViewBindings.findChildViewById(rootView, id);
      if (qivFamilyCover == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      QMUIRoundButton viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewCover;
      QMUIRoundButton viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type makes
      // bind fail with a ClassCastException.
      return new FragmentFamilyEditBinding((LinearLayoutCompat) rootView, cusActionBar,
          etDeclaration, etName, qivFamilyAvatar, qivFamilyCover, tvAvatar, tvCover, tvTag,
          viewAvatar, viewCover);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
