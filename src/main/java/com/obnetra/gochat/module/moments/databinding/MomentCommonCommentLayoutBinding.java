/*
 * Binds a LinearLayout comment-input bar made of a CheckBox, an EditText, an ImageView and a
 * FrameLayout. bind resolves the four children in field order and throws a NullPointerException
 * naming the first missing ID, so any binding it returns holds all four. Callers get the root from
 * getRoot and reach the children through the public final fields.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.moments.R;

/** MomentCommonCommentLayoutBinding — ViewBinding for `moment_common_comment_layout.xml`. */
public final class MomentCommonCommentLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final CheckBox emojiCheckBox;
  @NonNull public final EditText etInputText;
  @NonNull public final ImageView ivSend;
  @NonNull public final FrameLayout toolPanel;

  private MomentCommonCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox emojiCheckBox, @NonNull EditText etInputText, @NonNull ImageView ivSend,
      @NonNull FrameLayout toolPanel) {
    this.rootView = rootView;
    this.emojiCheckBox = emojiCheckBox;
    this.etInputText = etInputText;
    this.ivSend = ivSend;
    this.toolPanel = toolPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommonCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommonCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the inflated LinearLayout instead of parent; addView below
    // attaches it when asked, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.moment_common_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommonCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id pointing at the child that findChildViewById could not find.
    missingId: {
      id = R.id.emojiCheckBox;
      CheckBox emojiCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emojiCheckBox == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      EditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.toolPanel;
      FrameLayout toolPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolPanel == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new MomentCommonCommentLayoutBinding((LinearLayout) rootView, emojiCheckBox,
          etInputText, ivSend, toolPanel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; a missing
    // et_input_text, for example, gives a message ending in id/et_input_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
