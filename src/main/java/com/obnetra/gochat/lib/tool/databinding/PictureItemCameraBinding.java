/*
 * Wraps the picture_item_camera layout, which exposes no child views, so the binding holds only
 * its SquareRelativeLayout root. inflate creates the layout, and bind checks for null and casts.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.lib.album.lib.widget.SquareRelativeLayout;
import com.obnetra.gochat.lib.tool.R;

public final class PictureItemCameraBinding implements ViewBinding {
    private final SquareRelativeLayout rootView;

    private PictureItemCameraBinding(SquareRelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    public static PictureItemCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PictureItemCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent without attaching so the parent's layout parameters apply. It is
        // then added by hand only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.picture_item_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PictureItemCameraBinding bind(View rootView) {
        // With no children to look up, a missing root is the only failure checked before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        return new PictureItemCameraBinding((SquareRelativeLayout) rootView);
    }
}
