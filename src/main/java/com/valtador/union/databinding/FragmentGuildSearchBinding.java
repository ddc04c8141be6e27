/*
 * Binds the fragment_guild_search layout to a search view, an action bar and a list. It uses the
 * same field names and ids as the review search binding and differs only in the layout it
 * inflates. Control runs from either inflate overload into bind, which resolves the children one
 * by one. bind returns an instance only when all three are found, and otherwise throws with the
 * name of the first missing id.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.valtador.union.R;
import com.valtador.union.widget.CusSearchView;

public final class FragmentGuildSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CusSearchView csvSearch;

    @NonNull
    public final CusActionBar cusActionBar;

    @NonNull
    public final RecyclerView rvSearch;

    private FragmentGuildSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull CusSearchView csvSearch, @NonNull CusActionBar cusActionBar,
            @NonNull RecyclerView rvSearch) {
        this.rootView = rootView;
        this.csvSearch = csvSearch;
        this.cusActionBar = cusActionBar;
        this.rvSearch = rvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuildSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so no parent is ever touched on
        // this path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuildSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attachment, if any, happens in the next step, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_guild_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuildSearchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // Leaving this block by break falls through to the throw below. For example, if only
        // rv_search is missing, the first two lookups succeed, id holds rv_search, and that name
        // ends up in the message.
        missingId: {
            id = R.id.csv_search;
            CusSearchView csvSearch = ViewBindings.findChildViewById(rootView, id);
            if (csvSearch == null) {
                break missingId;
            }

            id = R.id.cusActionBar;
            CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
            if (cusActionBar == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a different root type in the layout fails
            // here rather than at a lookup.
            return new FragmentGuildSearchBinding((ConstraintLayout) rootView, csvSearch,
                    cusActionBar, rvSearch);
        }
        // id still holds the value set just before the failed lookup, so the name points to the
        // exact view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
