/*
 * Binds the fragment_mine_setting_fee layout, a RelativeLayout root with an action bar and two
 * TextItemViews, to typed fields. The inflate overloads inflate the layout and call bind, which
 * finds each child by id and builds the instance only when all three are present.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.obnetra.gochat.module.mine.R;

/**
 * getRoot is narrowed to RelativeLayout, matching this layout's root element.
 */
public final class FragmentMineSettingFeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final TextItemView mineTivVoiceAnswer;

  @NonNull
  public final TextItemView mineTivVoicePrice;

  private FragmentMineSettingFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull TextItemView mineTivVoiceAnswer,
      @NonNull TextItemView mineTivVoicePrice) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.mineTivVoiceAnswer = mineTivVoiceAnswer;
    this.mineTivVoicePrice = mineTivVoicePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attaching happens only through the explicit addView call;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_setting_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingFeeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // For example, if mine_tiv_voice_price is missing, the first two lookups pass, and the
    // exception names that id.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.mine_tiv_voice_answer;
      TextItemView mineTivVoiceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mineTivVoiceAnswer == null) {
        break missingId;
      }

      id = R.id.mine_tiv_voice_price;
      TextItemView mineTivVoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (mineTivVoicePrice == null) {
        break missingId;
      }

      // Unlike most sibling layouts, this cast is to RelativeLayout, so a root of another type
      // fails here.
      return new FragmentMineSettingFeeBinding((RelativeLayout) rootView, cusActionBar,
          mineTivVoiceAnswer, mineTivVoicePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
