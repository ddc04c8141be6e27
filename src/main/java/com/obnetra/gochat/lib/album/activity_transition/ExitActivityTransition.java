/*
 * Reverses the enter move. The view animates from its current layout to the start bounds computed
 * by MoveData, then the activity finishes with no window animation. Its MoveData comes from
 * ActivityTransition.start.
 */
package com.obnetra.gochat.lib.album.activity_transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

import com.obnetra.gochat.lib.album.activity_transition.core.MoveData;

/** Exit side: the view shrinks back to where it came from, then the activity finishes. */
public class ExitActivityTransition {
    private final MoveData moveData;
    private Animator.AnimatorListener exitListener;

    public ExitActivityTransition(MoveData moveData) {
        this.moveData = moveData;
    }

    public ExitActivityTransition exitListener(Animator.AnimatorListener listener) {
        this.exitListener = listener;
        return this;
    }

    public void exit(final Activity activity) {
        // A null MoveData finishes the activity right away, without calling exitListener. This
        // happens when there was no bundle or no target view at enter time.
        if (moveData == null) {
            activity.finish();
            return;
        }
        // startState is recomputed now from the view's current screen position, so the view ends
        // on the start bounds even if it moved after entering.
        float[] end = moveData.startState();
        moveData.toView.animate().scaleX(end[0]).scaleY(end[1]).translationX(end[2]).translationY(end[3])
                .setDuration(moveData.duration).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (exitListener != null) exitListener.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (exitListener != null) exitListener.onAnimationEnd(animation);
                        // The caller's end callback runs before the activity finishes.
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }).start();
    }
}
