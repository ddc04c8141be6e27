/*
 * Binds the widget_view_send_btn layout, a RelativeLayout root with two RelativeLayout children
 * found by the return_layout and select_layout ids. inflate builds the tree and passes it to bind.
 * bind checks both children in that order and either wraps them in a new immutable instance or
 * throws a NullPointerException that names the first missing id.
 */
package com.obnetra.lib_video_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.lib_video_tool.R;

public final class WidgetViewSendBtnBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout returnLayout;

    @NonNull
    public final RelativeLayout selectLayout;

    private WidgetViewSendBtnBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout returnLayout,
            @NonNull RelativeLayout selectLayout) {
        this.rootView = rootView;
        this.returnLayout = returnLayout;
        this.selectLayout = selectLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetViewSendBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetViewSendBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so the layout root is returned; attaching by hand afterwards needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_view_send_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetViewSendBtnBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the shared error path with the id of the first missing view.
        int id;
        missingId: {
            // If return_layout is missing, select_layout is never looked up and the error names
            // return_layout.
            id = R.id.return_layout;
            RelativeLayout returnLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnLayout == null) {
                break missingId;
            }

            id = R.id.select_layout;
            RelativeLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a RelativeLayout.
            return new WidgetViewSendBtnBinding((RelativeLayout) rootView, returnLayout, selectLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
