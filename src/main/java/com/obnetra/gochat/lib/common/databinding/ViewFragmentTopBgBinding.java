/*
 * Gives typed access to the single image child of the view_fragment_top_bg layout, so callers
 * don't look it up by ID themselves. inflate adds the layout's views straight into the caller's
 * parent and then binds against that parent, which makes the parent the binding's root. bind
 * throws when the iv_top_bg child cannot be found below the root.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class ViewFragmentTopBgBinding implements ViewBinding {
    
    private final View rootView;

    
    public final ImageView ivTopBg;

    private ViewFragmentTopBgBinding(View rootView, ImageView ivTopBg) {
        this.rootView = rootView;
        this.ivTopBg = ivTopBg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    
    public static ViewFragmentTopBgBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the inflated views are added into it and it becomes the
        // root. A null parent fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, so its return value is not needed
        // and the lookup below searches parent.
        inflater.inflate(R.layout.view_fragment_top_bg, parent);
        return bind(parent);
    }

    public static ViewFragmentTopBgBinding bind(View rootView) {
        int id;
        // The labeled block sends any failed lookup to one shared error path after the block, with
        // id still holding the ID that was not found.
        missingId: {
            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            return new ViewFragmentTopBgBinding(rootView, ivTopBg);
        }
        // The numeric id is turned into its resource name so the exception text names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
