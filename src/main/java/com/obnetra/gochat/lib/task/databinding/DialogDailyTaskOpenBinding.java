/*
 * Binds the dialog_daily_task_open layout, whose only required child is the PAGView at
 * pag_task_open. inflate passes the inflated root to bind, which throws if that view is absent and
 * otherwise pairs it with the ConstraintLayout root returned by getRoot.
 */
package com.obnetra.gochat.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.task.R;

import org.libpag.PAGView;

public final class DialogDailyTaskOpenBinding implements ViewBinding {
    @NonNull
    public final PAGView pagTaskOpen;
    @NonNull
    private final ConstraintLayout rootView;

    private DialogDailyTaskOpenBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagTaskOpen) {
        this.rootView = rootView;
        this.pagTaskOpen = pagTaskOpen;
    }

    @NonNull
    public static DialogDailyTaskOpenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogDailyTaskOpenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach false so the result is the layout root, not viewGroup, before the
        // optional manual attach.
        View root = layoutInflater.inflate(R.layout.dialog_daily_task_open, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDailyTaskOpenBinding bind(@NonNull View view) {
        // With a single lookup the id is used directly rather than tracked in a variable, so the
        // same id is repeated in the exception message below.
        PAGView pagTaskOpen = (PAGView) ViewBindings.findChildViewById(view, R.id.pag_task_open);
        if (pagTaskOpen != null) {
            return new DialogDailyTaskOpenBinding((ConstraintLayout) view, pagTaskOpen);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pag_task_open)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
