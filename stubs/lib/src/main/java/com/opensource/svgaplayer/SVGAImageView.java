// Stand-in for SVGAPlayer (com.opensource.svgaplayer), written from the app's callers. It cannot render SVGA frames:
// the view shows its drawable, starting and stopping it when it is Animatable, and tracks whether it is animating.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        animating = true;
        Drawable d = getDrawable();
        if (d instanceof Animatable) ((Animatable) d).start();
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /** Stops; with clear the drawable is taken off the view as well. */
    public void stopAnimation(boolean clear) {
        animating = false;
        Drawable d = getDrawable();
        if (d instanceof Animatable) ((Animatable) d).stop();
        if (clear) setImageDrawable(null);
    }

    /** Stops and takes the drawable off the view. */
    public void clear() {
        stopAnimation(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(false);
    }
}
