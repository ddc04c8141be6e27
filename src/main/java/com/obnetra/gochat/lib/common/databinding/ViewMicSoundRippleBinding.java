/*
 * Binds the view_mic_sound_ripple layout's two animation children, a Lottie view and an SVGA view.
 * inflate adds the layout's views into a required parent and binds against it, so the caller's
 * container is the root. bind finds lv_sp and then svgaWave, throwing for the first one missing.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewMicSoundRippleBinding implements ViewBinding {
    
    private final View rootView;

    
    public final LottieAnimationView lvSp;

    
    public final SVGAImageView svgaWave;

    private ViewMicSoundRippleBinding(View rootView, LottieAnimationView lvSp,
            SVGAImageView svgaWave) {
        this.rootView = rootView;
        this.lvSp = lvSp;
        this.svgaWave = svgaWave;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    
    public static ViewMicSoundRippleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent cannot be null, since the views are added into it and it becomes the binding
        // root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent on its own, so the returned view is not
        // kept.
        inflater.inflate(R.layout.view_mic_sound_ripple, parent);
        return bind(parent);
    }

    public static ViewMicSoundRippleBinding bind(View rootView) {
        int id;
        missingId: {
            // If lv_sp is missing, the break leaves id at lv_sp and svgaWave is never searched.
            id = R.id.lv_sp;
            LottieAnimationView lvSp = ViewBindings.findChildViewById(rootView, id);
            if (lvSp == null) {
                break missingId;
            }


            id = R.id.svgaWave;
            // The view with this ID must be an SVGAImageView, or the implicit cast on assignment
            // throws ClassCastException.
            SVGAImageView svgaWave = ViewBindings.findChildViewById(rootView, id);
            if (svgaWave == null) {
                break missingId;
            }

            // No cast is applied to rootView here, so any View works as the root, including the
            // parent passed by inflate.
            return new ViewMicSoundRippleBinding(rootView, lvSp, svgaWave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
