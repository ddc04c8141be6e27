/*
 * Binds the view_cus_searchview layout, a ConstraintLayout holding a search EditText, a clear
 * ImageView and a cancel TextView. Callers reach those widgets through the final fields. Both
 * inflate overloads go through bind, which resolves et_search, iv_clear and tv_cancel in that
 * order. It builds the binding only when all three exist, and otherwise throws with the name of
 * the first one it could not find.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.union.R;

public final class ViewCusSearchviewBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvCancel;

    private ViewCusSearchviewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull EditText etSearch,
            @NonNull ImageView ivClear,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCusSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCusSearchviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so inflation never attaches. Attachment happens through
        // addView below only when attachToParent is true, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.view_cus_searchview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewCusSearchviewBinding bind(@NonNull View view) {
        int id;

        // Every break carries control to the throw after this block. id is assigned before each
        // search, so it names the view that failed.
        missingId:
        {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(view, id);

            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(view, id);

            if (ivClear == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(view, id);

            if (tvCancel == null) {
                break missingId;
            }

            return new ViewCusSearchviewBinding((ConstraintLayout) view, etSearch, ivClear, tvCancel);
        }

        // The message uses the resource name rather than the raw id number, so it shows which
        // layout id is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
