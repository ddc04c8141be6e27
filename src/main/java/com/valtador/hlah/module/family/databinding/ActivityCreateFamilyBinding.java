/*
 * Finds the child widgets of the activity_create_family layout and keeps them as typed final
 * fields next to the layout's root ConstraintLayout. Callers either use inflate, which builds the
 * layout from resources and passes its root to bind, or call bind on a view tree inflated
 * elsewhere. bind looks up eight required children in a fixed order and creates an instance only
 * when every one is present, so no public field is null on any instance. The first absent child
 * ends the lookup with an exception naming its ID.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valtador.hlah.module.family.R;

public final class ActivityCreateFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final FrameLayout ftCreate;

  @NonNull
  public final QMUIRadiusImageView2 qivFamilyAvatar;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final QMUIRoundButton viewAvatar;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private ActivityCreateFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull AppCompatEditText etName,
      @NonNull FrameLayout ftCreate, @NonNull QMUIRadiusImageView2 qivFamilyAvatar,
      @NonNull TextView tvAvatar, @NonNull TextView tvCreate, @NonNull TextView tvTag,
      @NonNull QMUIRoundButton viewAvatar) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etName = etName;
    this.ftCreate = ftCreate;
    this.qivFamilyAvatar = qivFamilyAvatar;
    this.tvAvatar = tvAvatar;
    this.tvCreate = tvCreate;
    this.tvTag = tvTag;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // stays false because inflating with true returns the parent rather than the new root, and
    // bind needs the new root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFamilyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ftCreate;
      FrameLayout ftCreate = ViewBindings.findChildViewById(rootView, id);
      if (ftCreate == null) {
        break missingId;
      }

      id = R.id.qivFamilyAvatar;
      QMUIRadiusImageView2 qivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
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

      return new ActivityCreateFamilyBinding((ConstraintLayout) rootView, cusActionBar, etName,
          ftCreate, qivFamilyAvatar, tvAvatar, tvCreate, tvTag, viewAvatar);
    }
    // Example: cusActionBar is found and etName is not, so id still equals R.id.etName and the
    // message ends in a package:id/etName resource name. Views later in the order are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
