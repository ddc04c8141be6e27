/*
 * Saves a view's screen position, size and an optional bitmap into a Bundle on the launching side.
 * On the entering side it rebuilds that position and size as MoveData for the target view. The
 * KEY_ constants are the shared contract between the two methods, so a key renamed in one must
 * change in both.
 */
package com.obnetra.gochat.lib.album.activity_transition.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

/**
 * Builds the bundle that carries a shared view's place on screen to the next activity, which
 * reads it back in {@link com.obnetra.gochat.lib.album.activity_transition.ActivityTransition}.
 */
public final class TransitionBundleFactory {
    public static final String TRANSITION_BUNDLE = "activity_transition_bundle";
    static final String KEY_LEFT = "left";
    static final String KEY_TOP = "top";
    static final String KEY_WIDTH = "width";
    static final String KEY_HEIGHT = "height";
    static final String KEY_BITMAP = "bitmap";

    private TransitionBundleFactory() {
    }

    public static Bundle createTransitionBundle(Context context, View fromView, Bitmap bitmap) {
        Bundle bundle = new Bundle();
        int[] location = new int[2];
        // getLocationOnScreen gives absolute screen pixels. MoveData.startState compares them with
        // the target's own screen location, so both sides use the same coordinate space.
        fromView.getLocationOnScreen(location);
        bundle.putInt(KEY_LEFT, location[0]);
        bundle.putInt(KEY_TOP, location[1]);
        bundle.putInt(KEY_WIDTH, fromView.getWidth());
        bundle.putInt(KEY_HEIGHT, fromView.getHeight());
        if (bitmap != null) {
            bundle.putParcelable(KEY_BITMAP, bitmap);
        }
        return bundle;
    }

    public static MoveData createMoveData(Bundle transitionBundle, View toView, int duration) {
        MoveData data = new MoveData();
        // A missing key reads as 0. A stored width or height of 0 makes startState's scale for
        // that axis 0, collapsing the view.
        data.left = transitionBundle.getInt(KEY_LEFT);
        data.top = transitionBundle.getInt(KEY_TOP);
        data.width = transitionBundle.getInt(KEY_WIDTH);
        data.height = transitionBundle.getInt(KEY_HEIGHT);
        data.toView = toView;
        data.duration = duration;
        return data;
    }
}
