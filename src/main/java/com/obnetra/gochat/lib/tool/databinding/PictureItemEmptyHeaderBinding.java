/*
 * Wraps the picture_item_empty_header layout, which exposes no child views, so the binding holds
 * only its LinearLayout root. inflate creates the layout, and bind checks for null and casts.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.lib.tool.R;

public final class PictureItemEmptyHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    private PictureItemEmptyHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PictureItemEmptyHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PictureItemEmptyHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent without attaching so the parent's layout parameters apply. It is
        // added by hand only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.picture_item_empty_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PictureItemEmptyHeaderBinding bind(View rootView) {
        // With no children to look up, a null root is the only failure reported before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
        return new PictureItemEmptyHeaderBinding((LinearLayout) rootView);
    }
}
