/*
 * Binds the fragment_relationship_chain layout, whose root is a LinearLayout, to its refresh
 * container and list. inflate creates the tree, optionally adds it to a parent, then calls bind.
 * bind resolves refresh and then rv_list; it returns a binding only when both exist and otherwise
 * throws with the missing view's resource name. Callers use the fields directly after that point
 * without null checks.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRelationshipChainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Private; every instance comes from bind, so both view fields are always non-null.
     */
    private FragmentRelationshipChainBinding(@NonNull LinearLayout rootView,
                                             @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRelationshipChainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRelationshipChainBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout parameters. Adding it to the
        // parent is left to the check below, and that check needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_relationship_chain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRelationshipChainBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one shared failure path. Each lookup sets id first, so a break
        // leaves id pointing at the view that was not found.
        missingId:
        {
            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // If the layout root is not a LinearLayout, this cast throws ClassCastException before
            // any binding is returned.
            return new FragmentRelationshipChainBinding((LinearLayout) rootView, refresh, rvList);
        }
        // When refresh is found but rv_list is not, id still holds rv_list, so the message names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
