/*
 * Gives typed access to the views of the fragment_call_records layout: a RecyclerView and a
 * TextView under a RelativeLayout root. The inflate overloads build the layout and pass its root
 * to bind. bind looks up rv_records, then tv_reset, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class FragmentCallRecordsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvRecords;

    @NonNull
    public final TextView tvReset;

    private FragmentCallRecordsBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvRecords, @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.rvRecords = rvRecords;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCallRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root; parent only
        // supplies layout params, and a true attachToParent requires a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.fragment_call_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallRecordsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each search, so on a break it names the view that was missing; with
        // both views absent, only rv_records is reported.
        missingId: {
            id = R.id.rv_records;
            RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
            if (rvRecords == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after both
            // lookups succeed.
            return new FragmentCallRecordsBinding((RelativeLayout) rootView, rvRecords, tvReset);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
