/*
 * Collects the source view and an optional bitmap. On launch it attaches the transition bundle to
 * the intent and starts the activity with the window animation turned off.
 */
package com.obnetra.gochat.lib.album.activity_transition;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory;

/** Starts an activity with the place of the view it grows from. */
public final class ActivityTransitionLauncher {
    private final Activity activity;
    private View fromView;
    private Bitmap bitmap;

    private ActivityTransitionLauncher(Activity activity) {
        this.activity = activity;
    }

    public static ActivityTransitionLauncher with(Activity activity) {
        return new ActivityTransitionLauncher(activity);
    }

    public ActivityTransitionLauncher from(View fromView) {
        this.fromView = fromView;
        return this;
    }

    public ActivityTransitionLauncher image(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public void launch(Intent intent) {
        // Without a from view no bundle is added, and the started activity's ActivityTransition
        // then skips animating.
        if (fromView != null) {
            intent.putExtra(TransitionBundleFactory.TRANSITION_BUNDLE,
                    TransitionBundleFactory.createTransitionBundle(activity, fromView, bitmap));
        }
        activity.startActivity(intent);
        // Zero for both animations suppresses the default window animation, so only the view
        // transition is seen.
        activity.overridePendingTransition(0, 0);
    }
}
