/*
 * Binds the view_intimacy_exp layout, whose root is a CardView, and exposes that root plus its
 * v_cur_process child. Both inflate overloads build the layout through the three-argument form,
 * optionally add it to a parent, and then call bind. bind casts the root before the child lookup
 * and throws if the child is absent, so a returned binding always has non-null fields.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class ViewIntimacyExpBinding implements ViewBinding {
    
    private final CardView rootView;

    
    /**
     * This is the same object as rootView: bind stores the one layout root under both names.
     */
    public final CardView rlRoot;

    
    public final View vCurProcess;

    private ViewIntimacyExpBinding(CardView rootView, CardView rlRoot,
            View vCurProcess) {
        this.rootView = rootView;
        this.rlRoot = rlRoot;
        this.vCurProcess = vCurProcess;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    
    public static ViewIntimacyExpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static ViewIntimacyExpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching, so parent only supplies layout
        // parameters and may be null. The attach happens through addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_intimacy_exp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewIntimacyExpBinding bind(View rootView) {
        int id;
        missingId: {
            // If rootView is not a CardView, this cast throws ClassCastException before any child
            // is searched.
            CardView rlRoot = (CardView) rootView;


            id = R.id.v_cur_process;
            View vCurProcess = ViewBindings.findChildViewById(rootView, id);
            if (vCurProcess == null) {
                break missingId;
            }

            return new ViewIntimacyExpBinding((CardView) rootView, rlRoot,
                    vCurProcess);
        }
        // id holds the last ID tried, which is the one that failed. For example, if v_cur_process
        // is absent, the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
