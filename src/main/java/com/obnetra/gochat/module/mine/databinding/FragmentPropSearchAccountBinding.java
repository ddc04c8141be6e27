/*
 * Holds typed references to an action bar, a search EditText, a result RecyclerView and a search
 * TextView in the fragment_prop_search_account layout, rooted in a LinearLayout. inflate builds
 * the tree and passes it to bind. bind resolves the four views in declaration order and returns a
 * binding only when all of them are present. Fields are final and set once, so the binding
 * reflects the views found at bind time.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentPropSearchAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvSearch;

  private FragmentPropSearchAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull EditText etSearch,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etSearch = etSearch;
    this.rvSearchResult = rvSearchResult;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropSearchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropSearchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the return value is the layout root. The manual
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prop_search_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropSearchAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out here with id still set to its ID. For example, a layout lacking
    // rv_search_result yields "Missing required view with ID: " followed by that resource's
    // package-qualified name.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root.
      return new FragmentPropSearchAccountBinding((LinearLayout) rootView, cusActionBar, etSearch,
          rvSearchResult, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
