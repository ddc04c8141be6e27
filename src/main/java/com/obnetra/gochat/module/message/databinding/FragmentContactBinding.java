/*
 * Binds the fragment_contact layout, whose FrameLayout root holds a SmartRefreshLayout with a
 * header and a footer, a RecyclerView, a SideBar and a TextView. Both inflate methods inflate the
 * layout and pass its root to bind. bind resolves each of the six children by id in field order
 * and creates the binding only when all of them are present. A missing child ends bind with a
 * NullPointerException naming its resource, so a returned binding never holds a null field.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.contact.SideBar;
import com.obnetra.gochat.lib.common.widget.refresh.CustomRefreshHeader;
import com.obnetra.gochat.module.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CustomRefreshHeader, like classicsHeader, so the view with id classicsFooter must be
   * of that class or bind throws ClassCastException.
   */
  @NonNull
  public final CustomRefreshHeader classicsFooter;

  @NonNull
  public final CustomRefreshHeader classicsHeader;

  @NonNull
  public final TextView contactDialog;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final SmartRefreshLayout srlList;

  private FragmentContactBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRefreshHeader classicsFooter, @NonNull CustomRefreshHeader classicsHeader,
      @NonNull TextView contactDialog, @NonNull RecyclerView rv, @NonNull SideBar sideBar,
      @NonNull SmartRefreshLayout srlList) {
    this.rootView = rootView;
    this.classicsFooter = classicsFooter;
    this.classicsHeader = classicsHeader;
    this.contactDialog = contactDialog;
    this.rv = rv;
    this.sideBar = sideBar;
    this.srlList = srlList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps the returned view the layout root,
    // which bind needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.classicsFooter;
      CustomRefreshHeader classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      CustomRefreshHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.contact_dialog;
      TextView contactDialog = ViewBindings.findChildViewById(rootView, id);
      if (contactDialog == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SmartRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the layout root must be a FrameLayout for this
      // cast to hold.
      return new FragmentContactBinding((FrameLayout) rootView, classicsFooter, classicsHeader,
          contactDialog, rv, sideBar, srlList);
    }
    // id still holds the lookup that failed, e.g. R.id.rv when only the RecyclerView is absent;
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
