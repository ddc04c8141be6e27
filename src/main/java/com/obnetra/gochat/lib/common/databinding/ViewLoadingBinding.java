/*
 * Binds the view_loading layout, whose root is a ConstraintLayout, to its loading indicator, a
 * text view and one plain view. inflate builds the layout without attaching, optionally adds it to
 * a parent, then calls bind. bind looks up the three children in order and throws for the first
 * one missing. Only after all three are found does it cast the root.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class ViewLoadingBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;

    
    /**
     * Despite its name, this field holds a QMUILoadingView and not an Android ProgressBar.
     */
    public final QMUILoadingView progressBar;

    
    public final TextView tvLoad;

    
    public final View view3;

    private ViewLoadingBinding(ConstraintLayout rootView, QMUILoadingView progressBar,
            TextView tvLoad, View view3) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvLoad = tvLoad;
        this.view3 = view3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    public static ViewLoadingBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the returned root is detached and has no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    
    public static ViewLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false defers attaching so that addView below does it only on request. parent may be null
        // unless attachToParent is true.
        View root = inflater.inflate(R.layout.view_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.progressBar;
            // If the view with this ID is not a QMUILoadingView, the implicit cast on assignment
            // throws ClassCastException.
            QMUILoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }


            id = R.id.tv_load;
            TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
            if (tvLoad == null) {
                break missingId;
            }


            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found. A non-ConstraintLayout root
            // is therefore detected only when no child is missing, and then it fails with
            // ClassCastException.
            return new ViewLoadingBinding((ConstraintLayout) rootView, progressBar, tvLoad,
                    view3);
        }
        // id holds the ID of the first child that was not found. That ID's resource name ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
