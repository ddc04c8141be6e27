/*
 * Reads the bundle the launcher stored under TRANSITION_BUNDLE and turns it into MoveData for the
 * chosen view. On the first frame it places that view over the start bounds, then animates it back
 * to its own layout. The builder calls to, duration and enterListener must come before start.
 * start returns the ExitActivityTransition that later reverses the move.
 */
package com.obnetra.gochat.lib.album.activity_transition;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.obnetra.gochat.lib.album.activity_transition.core.MoveData;
import com.obnetra.gochat.lib.album.activity_transition.core.TransitionBundleFactory;

/**
 * Enter side of a shared view transition: the target view grows from the bounds the launcher
 * stored in the intent. Without those bounds, or on a restored activity, nothing animates.
 */
public final class ActivityTransition {
    private final Intent intent;
    private View toView;
    /**
     * Milliseconds, used for the enter animation and, carried in MoveData, for the exit animation
     * too.
     */
    private int duration = 300;
    private Animator.AnimatorListener enterListener;

    private ActivityTransition(Intent intent) {
        this.intent = intent;
    }

    public static ActivityTransition with(Intent intent) {
        return new ActivityTransition(intent);
    }

    public ActivityTransition to(View toView) {
        this.toView = toView;
        return this;
    }

    public ActivityTransition duration(int duration) {
        this.duration = duration;
        return this;
    }

    public ActivityTransition enterListener(Animator.AnimatorListener listener) {
        this.enterListener = listener;
        return this;
    }

    public ExitActivityTransition start(Bundle savedInstanceState) {
        Bundle bundle = intent == null ? null : intent.getBundleExtra(TransitionBundleFactory.TRANSITION_BUNDLE);
        if (bundle == null || toView == null) {
            // An ExitActivityTransition with no MoveData makes exit finish the activity at once.
            return new ExitActivityTransition(null);
        }
        final MoveData moveData = TransitionBundleFactory.createMoveData(bundle, toView, duration);
        // On a restored activity no entry animation runs, but exit still receives the MoveData and
        // shrinks the view back.
        if (savedInstanceState == null) {
            toView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself, so this setup runs only on the first pre-draw.
                    // By then the view has the laid-out size and screen position that startState
                    // needs.
                    toView.getViewTreeObserver().removeOnPreDrawListener(this);
                    float[] start = moveData.startState();
                    toView.setScaleX(start[0]);
                    toView.setScaleY(start[1]);
                    toView.setTranslationX(start[2]);
                    toView.setTranslationY(start[3]);
                    toView.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                            .setDuration(duration).setListener(enterListener).start();
                    // Returning true lets this frame draw, with the start scale and offset already
                    // applied.
                    return true;
                }
            });
        }
        return new ExitActivityTransition(moveData);
    }
}
