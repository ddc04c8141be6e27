/*
 * Binds the view_live_state_button layout's three children: a Lottie animation view, a text view
 * and a plain view. inflate appends the layout's views into a required parent and binds against
 * that parent, so the caller's container becomes the root. bind checks the children in a fixed
 * order and throws for the first one missing.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.R;

public final class ViewLiveStateButtonBinding implements ViewBinding {
    
    private final View rootView;

    
    public final LottieAnimationView lavAnim;

    
    public final TextView tvLiveAction;

    
    /**
     * This is a plain View with no narrower type, so callers get only the View API for it.
     */
    public final View viewTranslate;

    private ViewLiveStateButtonBinding(View rootView, LottieAnimationView lavAnim,
            TextView tvLiveAction, View viewTranslate) {
        this.rootView = rootView;
        this.lavAnim = lavAnim;
        this.tvLiveAction = tvLiveAction;
        this.viewTranslate = viewTranslate;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    
    public static ViewLiveStateButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected up front because the layout is inflated into it and then bound
        // against it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflater attaches the views to parent itself, so the returned view is ignored.
        inflater.inflate(R.layout.view_live_state_button, parent);
        return bind(parent);
    }

    public static ViewLiveStateButtonBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookups run in this order: lav_anim, then tv_live_action, then view_translate.
            // When one is missing, the later ones are skipped and id names the one that failed.
            id = R.id.lav_anim;
            LottieAnimationView lavAnim = ViewBindings.findChildViewById(rootView, id);
            if (lavAnim == null) {
                break missingId;
            }


            id = R.id.tv_live_action;
            TextView tvLiveAction = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveAction == null) {
                break missingId;
            }


            id = R.id.view_translate;
            View viewTranslate = ViewBindings.findChildViewById(rootView, id);
            if (viewTranslate == null) {
                break missingId;
            }

            // When reached through inflate, rootView is the caller's parent, so getRoot returns
            // that container rather than a view from the layout.
            return new ViewLiveStateButtonBinding(rootView, lavAnim, tvLiveAction, viewTranslate);
        }
        // The numeric id is converted to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
