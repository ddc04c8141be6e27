/*
 * Holds the views of one item_fruit_result_record entry: three FrameLayouts, three ivNew images
 * and six fruit images under a ConstraintLayout root. By name, the fruit images fall into a first
 * record with one slot, a second with two and a third with three, so 1 + 2 + 3 gives the six
 * ivRecord fields. inflate creates the entry detached, optionally attaches it, and calls bind.
 * bind resolves all twelve children in a fixed order and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.games.R;

/**
 * A view binding class for the item_fruit_result_record layout file.
 */
public final class ItemFruitResultRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flResult1;

  @NonNull
  public final FrameLayout flResult2;

  @NonNull
  public final FrameLayout flResult3;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivNew2;

  @NonNull
  public final ImageView ivNew3;

  @NonNull
  public final ImageView ivRecord1Fruit1;

  @NonNull
  public final ImageView ivRecord2Fruit1;

  @NonNull
  public final ImageView ivRecord2Fruit2;

  @NonNull
  public final ImageView ivRecord3Fruit1;

  @NonNull
  public final ImageView ivRecord3Fruit2;

  @NonNull
  public final ImageView ivRecord3Fruit3;

  private ItemFruitResultRecordBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flResult1, @NonNull FrameLayout flResult2, @NonNull FrameLayout flResult3, @NonNull ImageView ivNew, @NonNull ImageView ivNew2, @NonNull ImageView ivNew3, @NonNull ImageView ivRecord1Fruit1, @NonNull ImageView ivRecord2Fruit1, @NonNull ImageView ivRecord2Fruit2, @NonNull ImageView ivRecord3Fruit1, @NonNull ImageView ivRecord3Fruit2, @NonNull ImageView ivRecord3Fruit3) {
    this.rootView = rootView;
    this.flResult1 = flResult1;
    this.flResult2 = flResult2;
    this.flResult3 = flResult3;
    this.ivNew = ivNew;
    this.ivNew2 = ivNew2;
    this.ivNew3 = ivNew3;
    this.ivRecord1Fruit1 = ivRecord1Fruit1;
    this.ivRecord2Fruit1 = ivRecord2Fruit1;
    this.ivRecord2Fruit2 = ivRecord2Fruit2;
    this.ivRecord3Fruit1 = ivRecord3Fruit1;
    this.ivRecord3Fruit2 = ivRecord3Fruit2;
    this.ivRecord3Fruit3 = ivRecord3Fruit3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFruitResultRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root gets no parent layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFruitResultRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fruit_result_record, parent, false);
    // parent is @Nullable here, yet a null parent with attachToParent true throws
    // NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFruitResultRecordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can name whichever view was
    // missing.
    int id;
    // Every lookup must succeed for the return to run; the first null breaks out with id still set
    // to that view's id. For example, a layout without iv_new2 fails after fl_result1 to
    // fl_result3 and iv_new were found.
    missingId: {
      id = R.id.fl_result1;
      FrameLayout flResult1 = ViewBindings.findChildViewById(rootView, id);
      if (flResult1 == null) {
        break missingId;
      }

      id = R.id.fl_result2;
      FrameLayout flResult2 = ViewBindings.findChildViewById(rootView, id);
      if (flResult2 == null) {
        break missingId;
      }

      id = R.id.fl_result3;
      FrameLayout flResult3 = ViewBindings.findChildViewById(rootView, id);
      if (flResult3 == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_new2;
      ImageView ivNew2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNew2 == null) {
        break missingId;
      }

      id = R.id.iv_new3;
      ImageView ivNew3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNew3 == null) {
        break missingId;
      }

      // The six fruit images are looked up record by record, so a missing view in record 2 is
      // reported before any in record 3.
      id = R.id.iv_record1_fruit1;
      ImageView ivRecord1Fruit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord1Fruit1 == null) {
        break missingId;
      }

      id = R.id.iv_record2_fruit1;
      ImageView ivRecord2Fruit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord2Fruit1 == null) {
        break missingId;
      }

      id = R.id.iv_record2_fruit2;
      ImageView ivRecord2Fruit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord2Fruit2 == null) {
        break missingId;
      }

      id = R.id.iv_record3_fruit1;
      ImageView ivRecord3Fruit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord3Fruit1 == null) {
        break missingId;
      }

      id = R.id.iv_record3_fruit2;
      ImageView ivRecord3Fruit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord3Fruit2 == null) {
        break missingId;
      }

      id = R.id.iv_record3_fruit3;
      ImageView ivRecord3Fruit3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord3Fruit3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException instead of the missing-id error.
      return new ItemFruitResultRecordBinding((ConstraintLayout) rootView, flResult1, flResult2, flResult3, ivNew, ivNew2, ivNew3, ivRecord1Fruit1, ivRecord2Fruit1, ivRecord2Fruit2, ivRecord3Fruit1, ivRecord3Fruit2, ivRecord3Fruit3);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
