package com.obnetra.gochat.lib.album.activity_transition.core;

import android.view.View;

/** Start bounds of a shared view and the view it moves into. */
public class MoveData {
    public int left;
    public int top;
    public int width;
    public int height;
    public int duration;
    public View toView;

    /** Scale and offset that make toView cover the start bounds. */
    public float[] startState() {
        int[] location = new int[2];
        toView.getLocationOnScreen(location);
        float scaleX = toView.getWidth() == 0 ? 1f : (float) width / toView.getWidth();
        float scaleY = toView.getHeight() == 0 ? 1f : (float) height / toView.getHeight();
        float dx = left + width / 2f - (location[0] + toView.getWidth() / 2f);
        float dy = top + height / 2f - (location[1] + toView.getHeight() / 2f);
        return new float[]{scaleX, scaleY, dx, dy};
    }
}
