/*
 * Binds the five medal slots, a guideline and a container to typed fields. inflate adds the
 * layout's content to a parent the caller must supply, then treats that parent as the root, so
 * getRoot returns the caller's container and not a newly created view. bind looks up each required
 * child in a fixed order and either returns a complete binding or throws when the first lookup
 * fails. A returned binding never has a null field.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.obnetra.gochat.module.mine.ui.widget.medal.SingleMedalView;

public final class ViewFiveMedalBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind; this class never creates it,
   * and it is never cast, so any View type works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBc;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SingleMedalView smvMedal1;

  @NonNull
  public final SingleMedalView smvMedal2;

  @NonNull
  public final SingleMedalView smvMedal3;

  @NonNull
  public final SingleMedalView smvMedal4;

  @NonNull
  public final SingleMedalView smvMedal5;

  private ViewFiveMedalBinding(@NonNull View rootView, @NonNull ConstraintLayout clBc,
      @NonNull Guideline guideline, @NonNull SingleMedalView smvMedal1,
      @NonNull SingleMedalView smvMedal2, @NonNull SingleMedalView smvMedal3,
      @NonNull SingleMedalView smvMedal4, @NonNull SingleMedalView smvMedal5) {
    this.rootView = rootView;
    this.clBc = clBc;
    this.guideline = guideline;
    this.smvMedal1 = smvMedal1;
    this.smvMedal2 = smvMedal2;
    this.smvMedal3 = smvMedal3;
    this.smvMedal4 = smvMedal4;
    this.smvMedal5 = smvMedal5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFiveMedalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit test makes a null parent
    // fail with a named exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so after this call they are
    // already children of parent and bind can find them there.
    inflater.inflate(R.layout.view_five_medal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFiveMedalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before the lookup. When a break leaves this block, id
    // names the first view that was not found, and the views after it are not checked.
    missingId: {
      id = R.id.cl_bc;
      ConstraintLayout clBc = ViewBindings.findChildViewById(rootView, id);
      if (clBc == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.smv_medal1;
      SingleMedalView smvMedal1 = ViewBindings.findChildViewById(rootView, id);
      if (smvMedal1 == null) {
        break missingId;
      }

      id = R.id.smv_medal2;
      SingleMedalView smvMedal2 = ViewBindings.findChildViewById(rootView, id);
      if (smvMedal2 == null) {
        break missingId;
      }

      id = R.id.smv_medal3;
      SingleMedalView smvMedal3 = ViewBindings.findChildViewById(rootView, id);
      if (smvMedal3 == null) {
        break missingId;
      }

      id = R.id.smv_medal4;
      SingleMedalView smvMedal4 = ViewBindings.findChildViewById(rootView, id);
      if (smvMedal4 == null) {
        break missingId;
      }

      id = R.id.smv_medal5;
      SingleMedalView smvMedal5 = ViewBindings.findChildViewById(rootView, id);
      if (smvMedal5 == null) {
        break missingId;
      }

      return new ViewFiveMedalBinding(rootView, clBc, guideline, smvMedal1, smvMedal2, smvMedal3,
          smvMedal4, smvMedal5);
    }
    // Example: if smv_medal3 is absent, the first four lookups pass and id is R.id.smv_medal3 at
    // the break. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
