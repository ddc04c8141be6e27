/*
 * Binds the fragment_mine_setting_network_test layout to typed fields: two Buttons, an action bar,
 * an EditText, a ScrollView and a TextView under a LinearLayout root. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves each view by id before building the
 * instance with the private constructor.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMineSettingNetworkTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnPing;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final EditText editPing;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvPing;

  private FragmentMineSettingNetworkTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCopy, @NonNull Button btnPing, @NonNull CusActionBar cusActionBar,
      @NonNull EditText editPing, @NonNull ScrollView scrollView, @NonNull TextView tvPing) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnPing = btnPing;
    this.cusActionBar = cusActionBar;
    this.editPing = editPing;
    this.scrollView = scrollView;
    this.tvPing = tvPing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingNetworkTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached; attaching is done only by the addView call when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentMineSettingNetworkTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_setting_network_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingNetworkTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with btn_copy here rather than the action bar. The first null ends the
      // block, so if both btn_ping and cusActionBar are missing, only btn_ping is reported.
      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_ping;
      Button btnPing = ViewBindings.findChildViewById(rootView, id);
      if (btnPing == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.edit_ping;
      EditText editPing = ViewBindings.findChildViewById(rootView, id);
      if (editPing == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // scroll_view must resolve to a ScrollView; any other class with that id throws
      // ClassCastException at this assignment.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout for the cast.
      return new FragmentMineSettingNetworkTestBinding((LinearLayout) rootView, btnCopy, btnPing,
          cusActionBar, editPing, scrollView, tvPing);
    }
    // id still holds the lookup that returned null, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
