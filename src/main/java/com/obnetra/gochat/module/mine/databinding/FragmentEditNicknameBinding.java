/*
 * Binds the fragment_edit_nickname layout to typed view fields. Both inflate overloads end in
 * bind, which looks up three required children by id and stores them with the root in final
 * fields. A layout lacking any of those ids fails with a NullPointerException naming it, rather
 * than giving a partly filled binding.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentEditNicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final RelativeLayout rlNickname;

  /**
   * Private, so every instance comes from bind after all three views were found.
   */
  private FragmentEditNicknameBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull EditText etNickname,
      @NonNull RelativeLayout rlNickname) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etNickname = etNickname;
    this.rlNickname = rlNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, since the inflater is told not to attach; with
   * attachToParent true, parent must be non-null, as addView is called on it before binding.
   */
  @NonNull
  public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNicknameBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception that names its id.
    int id;
    // id holds the last id tried, so with et_nickname and rl_nickname both absent the message
    // names et_nickname, the first one checked.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new FragmentEditNicknameBinding((RelativeLayout) rootView, cusActionBar, etNickname,
          rlNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
