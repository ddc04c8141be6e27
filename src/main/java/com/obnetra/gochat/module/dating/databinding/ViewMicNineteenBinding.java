/*
 * Holds typed references to nineteen FrameLayout slots and twelve Guideline views that sit under
 * one root view, and implements ViewBinding. inflate adds the view_mic_nineteen layout straight
 * into a caller-supplied parent, then hands that parent to bind, so the parent itself becomes the
 * root. bind looks up all thirty-one ids in a fixed order and passes the results to the private
 * constructor. The first id that cannot be found ends the lookup and is reported by resource name
 * in a NullPointerException. Every field is final and is set only once.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

/**
 * Instances come only from bind, since the constructor is private, so any binding a caller holds
 * has every field filled.
 */
public final class ViewMicNineteenBinding implements ViewBinding {
    /**
     * The view bind was called with; for a binding made by inflate this is the caller's parent
     * ViewGroup, not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * One of nineteen FrameLayout fields, flMic1 through flMic19, each matching an fl_mic_N id;
     * they are declared and bound in string order (1, 10 to 19, then 2 to 9), so a field's
     * position in the parameter list does not follow N.
     */
    @NonNull
    public final FrameLayout flMic1;

    @NonNull
    public final FrameLayout flMic10;

    @NonNull
    public final FrameLayout flMic11;

    @NonNull
    public final FrameLayout flMic12;

    @NonNull
    public final FrameLayout flMic13;

    @NonNull
    public final FrameLayout flMic14;

    @NonNull
    public final FrameLayout flMic15;

    @NonNull
    public final FrameLayout flMic16;

    @NonNull
    public final FrameLayout flMic17;

    @NonNull
    public final FrameLayout flMic18;

    @NonNull
    public final FrameLayout flMic19;

    @NonNull
    public final FrameLayout flMic2;

    @NonNull
    public final FrameLayout flMic3;

    @NonNull
    public final FrameLayout flMic4;

    @NonNull
    public final FrameLayout flMic5;

    @NonNull
    public final FrameLayout flMic6;

    @NonNull
    public final FrameLayout flMic7;

    @NonNull
    public final FrameLayout flMic8;

    @NonNull
    public final FrameLayout flMic9;

    /**
     * One of twelve Guideline fields, guideline1 through guideline12, matching ids of the same
     * names and ordered the same string way (1, 10, 11, 12, then 2 to 9).
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline10;

    @NonNull
    public final Guideline guideline11;

    @NonNull
    public final Guideline guideline12;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final Guideline guideline9;

    /**
     * Parameter order must match the argument order in bind's single call; because the parameters
     * share a type within each group, swapping two arguments would still compile but would wire
     * the wrong slot to a field.
     */
    private ViewMicNineteenBinding(@NonNull View rootView, @NonNull FrameLayout flMic1,
            @NonNull FrameLayout flMic10, @NonNull FrameLayout flMic11,
            @NonNull FrameLayout flMic12, @NonNull FrameLayout flMic13,
            @NonNull FrameLayout flMic14, @NonNull FrameLayout flMic15,
            @NonNull FrameLayout flMic16, @NonNull FrameLayout flMic17,
            @NonNull FrameLayout flMic18, @NonNull FrameLayout flMic19,
            @NonNull FrameLayout flMic2, @NonNull FrameLayout flMic3, @NonNull FrameLayout flMic4,
            @NonNull FrameLayout flMic5, @NonNull FrameLayout flMic6, @NonNull FrameLayout flMic7,
            @NonNull FrameLayout flMic8, @NonNull FrameLayout flMic9, @NonNull Guideline guideline1,
            @NonNull Guideline guideline10, @NonNull Guideline guideline11,
            @NonNull Guideline guideline12, @NonNull Guideline guideline2,
            @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
            @NonNull Guideline guideline6, @NonNull Guideline guideline7,
            @NonNull Guideline guideline8, @NonNull Guideline guideline9) {
        // Plain assignments with no checks; the values are non-null because bind has already
        // rejected every null before it calls here.
        this.rootView = rootView;
        this.flMic1 = flMic1;
        this.flMic10 = flMic10;
        this.flMic11 = flMic11;
        this.flMic12 = flMic12;
        this.flMic13 = flMic13;
        this.flMic14 = flMic14;
        this.flMic15 = flMic15;
        this.flMic16 = flMic16;
        this.flMic17 = flMic17;
        this.flMic18 = flMic18;
        this.flMic19 = flMic19;
        this.flMic2 = flMic2;
        this.flMic3 = flMic3;
        this.flMic4 = flMic4;
        this.flMic5 = flMic5;
        this.flMic6 = flMic6;
        this.flMic7 = flMic7;
        this.flMic8 = flMic8;
        this.flMic9 = flMic9;
        this.guideline1 = guideline1;
        this.guideline10 = guideline10;
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
    }

    @Override
    @NonNull
    public View getRoot() {
        // For a binding made by inflate this returns the parent passed in, which may also hold
        // children that were there before.
        return rootView;
    }

    /**
     * There is no overload without a parent and no attachToParent flag, because the layout is
     * always attached at once and bind then searches that parent.
     */
    @NonNull
    public static ViewMicNineteenBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent", since a null parent
        // would leave the inflated views with nowhere to attach and nothing for bind to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent and
        // returns parent, so its return value is not needed here.
        inflater.inflate(R.layout.view_mic_nineteen, parent);
        // bind searches all of parent, so the ids from view_mic_nineteen are expected to be unique
        // among parent's descendants; with duplicates, whichever match the search reaches first is
        // used.
        return bind(parent);
    }

    /**
     * Each id is tried in turn, and id is set before each lookup, so on a miss it still holds the
     * view that failed when control leaves the labelled block.
     */
    @NonNull
    public static ViewMicNineteenBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and can be
        // named in the exception.
        int id;
        // A break skips the return and falls through to the throw below; getting to the end of
        // this block with no break is the only way to return a binding.
        missingId: {
            id = R.id.fl_mic_1;
            // findChildViewById searches beneath rootView and yields null for an absent id; its
            // result is cast to the type of the variable it is assigned to, so a view of another
            // class under this id fails with ClassCastException rather than null.
            FrameLayout flMic1 = ViewBindings.findChildViewById(rootView, id);
            if (flMic1 == null) {
                break missingId;
            }

            // Ids are checked in string order, so fl_mic_10 through fl_mic_19 come before
            // fl_mic_2; if both fl_mic_10 and fl_mic_2 are absent, the message names fl_mic_10
            // because it fails first.
            id = R.id.fl_mic_10;
            FrameLayout flMic10 = ViewBindings.findChildViewById(rootView, id);
            if (flMic10 == null) {
                break missingId;
            }

            id = R.id.fl_mic_11;
            FrameLayout flMic11 = ViewBindings.findChildViewById(rootView, id);
            if (flMic11 == null) {
                break missingId;
            }

            id = R.id.fl_mic_12;
            FrameLayout flMic12 = ViewBindings.findChildViewById(rootView, id);
            if (flMic12 == null) {
                break missingId;
            }

            id = R.id.fl_mic_13;
            FrameLayout flMic13 = ViewBindings.findChildViewById(rootView, id);
            if (flMic13 == null) {
                break missingId;
            }

            id = R.id.fl_mic_14;
            FrameLayout flMic14 = ViewBindings.findChildViewById(rootView, id);
            if (flMic14 == null) {
                break missingId;
            }

            id = R.id.fl_mic_15;
            FrameLayout flMic15 = ViewBindings.findChildViewById(rootView, id);
            if (flMic15 == null) {
                break missingId;
            }

            id = R.id.fl_mic_16;
            FrameLayout flMic16 = ViewBindings.findChildViewById(rootView, id);
            if (flMic16 == null) {
                break missingId;
            }

            id = R.id.fl_mic_17;
            FrameLayout flMic17 = ViewBindings.findChildViewById(rootView, id);
            if (flMic17 == null) {
                break missingId;
            }

            id = R.id.fl_mic_18;
            FrameLayout flMic18 = ViewBindings.findChildViewById(rootView, id);
            if (flMic18 == null) {
                break missingId;
            }

            id = R.id.fl_mic_19;
            FrameLayout flMic19 = ViewBindings.findChildViewById(rootView, id);
            if (flMic19 == null) {
                break missingId;
            }

            id = R.id.fl_mic_2;
            FrameLayout flMic2 = ViewBindings.findChildViewById(rootView, id);
            if (flMic2 == null) {
                break missingId;
            }

            id = R.id.fl_mic_3;
            FrameLayout flMic3 = ViewBindings.findChildViewById(rootView, id);
            if (flMic3 == null) {
                break missingId;
            }

            id = R.id.fl_mic_4;
            FrameLayout flMic4 = ViewBindings.findChildViewById(rootView, id);
            if (flMic4 == null) {
                break missingId;
            }

            id = R.id.fl_mic_5;
            FrameLayout flMic5 = ViewBindings.findChildViewById(rootView, id);
            if (flMic5 == null) {
                break missingId;
            }

            id = R.id.fl_mic_6;
            FrameLayout flMic6 = ViewBindings.findChildViewById(rootView, id);
            if (flMic6 == null) {
                break missingId;
            }

            id = R.id.fl_mic_7;
            FrameLayout flMic7 = ViewBindings.findChildViewById(rootView, id);
            if (flMic7 == null) {
                break missingId;
            }

            id = R.id.fl_mic_8;
            FrameLayout flMic8 = ViewBindings.findChildViewById(rootView, id);
            if (flMic8 == null) {
                break missingId;
            }

            id = R.id.fl_mic_9;
            FrameLayout flMic9 = ViewBindings.findChildViewById(rootView, id);
            if (flMic9 == null) {
                break missingId;
            }

            // The guidelines are required just like the mic slots: a layout missing any one of
            // them fails bind even when all nineteen FrameLayouts were found.
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline10;
            Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
            if (guideline10 == null) {
                break missingId;
            }

            id = R.id.guideline11;
            Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
            if (guideline11 == null) {
                break missingId;
            }

            id = R.id.guideline12;
            Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
            if (guideline12 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.guideline7;
            Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
            if (guideline8 == null) {
                break missingId;
            }

            id = R.id.guideline9;
            Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
            if (guideline9 == null) {
                break missingId;
            }

            // Arguments follow the constructor's string-ordered parameters one for one, and every
            // local here has already passed its null check.
            return new ViewMicNineteenBinding(rootView, flMic1, flMic10, flMic11, flMic12, flMic13,
                    flMic14, flMic15, flMic16, flMic17, flMic18, flMic19, flMic2, flMic3, flMic4,
                    flMic5, flMic6, flMic7, flMic8, flMic9, guideline1, guideline10, guideline11,
                    guideline12, guideline2, guideline3, guideline4, guideline5, guideline6,
                    guideline7, guideline8, guideline9);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, for
        // example one ending in id/guideline7 if that guideline was the first missing; for an id
        // unknown to the resources, this call would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is an unchecked NullPointerException, so a broken layout fails at bind time
        // rather than when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
