/*
 * Binds the fragment_guild_data layout, whose root is a LinearLayout, to six required children:
 * five TextItemViews and one TextView. inflate hands the inflated root to bind. bind looks each
 * child up by id in a fixed order and constructs the holder only when every lookup returns a view.
 * Otherwise it throws with the missing id's resource name.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.valtador.union.R;

public final class FragmentGuildDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextItemView tivAgentIncome;

  @NonNull
  public final TextItemView tivAnchorIncome;

  @NonNull
  public final TextItemView tivAverageMicTime;

  @NonNull
  public final TextItemView tivMemberAdd;

  @NonNull
  public final TextItemView tivMicActive;

  @NonNull
  public final TextView tvMemberNumber;

  /**
   * The constructor is private. bind reaches it only after all six children are found, which keeps
   * every NonNull field non-null.
   */
  private FragmentGuildDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextItemView tivAgentIncome, @NonNull TextItemView tivAnchorIncome,
      @NonNull TextItemView tivAverageMicTime, @NonNull TextItemView tivMemberAdd,
      @NonNull TextItemView tivMicActive, @NonNull TextView tvMemberNumber) {
    this.rootView = rootView;
    this.tivAgentIncome = tivAgentIncome;
    this.tivAnchorIncome = tivAnchorIncome;
    this.tivAverageMicTime = tivAverageMicTime;
    this.tivMemberAdd = tivMemberAdd;
    this.tivMicActive = tivMicActive;
    this.tvMemberNumber = tvMemberNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation. Attaching happens
    // afterwards through addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_guild_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findChildViewById is generic, so each assignment also checks the found view's type. A view
    // with the right id but a type other than TextItemView or TextView throws ClassCastException
    // rather than breaking out. If, for example, tivMemberAdd is the first one missing, id is
    // R.id.tivMemberAdd when the break happens.
    missingId: {
      id = R.id.tivAgentIncome;
      TextItemView tivAgentIncome = ViewBindings.findChildViewById(rootView, id);
      if (tivAgentIncome == null) {
        break missingId;
      }

      id = R.id.tivAnchorIncome;
      TextItemView tivAnchorIncome = ViewBindings.findChildViewById(rootView, id);
      if (tivAnchorIncome == null) {
        break missingId;
      }

      id = R.id.tivAverageMicTime;
      TextItemView tivAverageMicTime = ViewBindings.findChildViewById(rootView, id);
      if (tivAverageMicTime == null) {
        break missingId;
      }

      id = R.id.tivMemberAdd;
      TextItemView tivMemberAdd = ViewBindings.findChildViewById(rootView, id);
      if (tivMemberAdd == null) {
        break missingId;
      }

      id = R.id.tivMicActive;
      TextItemView tivMicActive = ViewBindings.findChildViewById(rootView, id);
      if (tivMicActive == null) {
        break missingId;
      }

      id = R.id.tvMemberNumber;
      TextView tvMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNumber == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails if the inflated root is a different type.
      return new FragmentGuildDataBinding((LinearLayout) rootView, tivAgentIncome, tivAnchorIncome,
          tivAverageMicTime, tivMemberAdd, tivMicActive, tvMemberNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
