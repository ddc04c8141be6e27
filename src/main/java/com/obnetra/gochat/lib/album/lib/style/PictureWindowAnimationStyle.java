/*
 * Serializable holder of four animation resource ids: enter and exit for the selector, and the
 * same pair for the preview screen.
 */
package com.obnetra.gochat.lib.album.lib.style;

import java.io.Serializable;

/** Enter/exit animations of the selector and preview screens; 0 means the default. */
public class PictureWindowAnimationStyle implements Serializable {
    public int activityEnterAnimation;
    public int activityExitAnimation;
    public int activityPreviewEnterAnimation;
    public int activityPreviewExitAnimation;

    public PictureWindowAnimationStyle() {
    }

    /**
     * Gives the preview screen the same pair as the selector; set the preview fields afterwards to
     * make them differ.
     */
    public PictureWindowAnimationStyle(int enter, int exit) {
        activityEnterAnimation = enter;
        activityExitAnimation = exit;
        activityPreviewEnterAnimation = enter;
        activityPreviewExitAnimation = exit;
    }
}
