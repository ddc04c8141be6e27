/*
 * Binds the view_input_label layout, an input EditText plus a title TextView, by inflating it
 * straight into a caller-supplied parent. Unlike the other bindings here, it has no parentless
 * inflate. The layout is added into parent and bind then runs on parent itself, so getRoot returns
 * that parent rather than a view the layout created.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.union.R;

public final class ViewInputLabelBinding implements ViewBinding {

    @NonNull
    private final android.view.View rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvTitle;

    private ViewInputLabelBinding(@NonNull android.view.View rootView, @NonNull EditText etInput,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInputLabelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this check makes a null parent
        // fail here, with the message "parent", before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null.
        inflater.inflate(R.layout.view_input_label, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewInputLabelBinding bind(@NonNull View view) {
        int id;

        missingId:
        {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(view, id);

            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);

            if (tvTitle == null) {
                break missingId;
            }

            return new ViewInputLabelBinding(view, etInput, tvTitle);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
