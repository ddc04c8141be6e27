/*
 * Widens or narrows a view's layout width each frame, from its width at construction toward a
 * target computed once there. The view needs real measured sizes first.
 */
package com.obnetra.gochat.lib.album.lib.widget.magicanimation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MagicPreviewSendPictureAnimation extends Animation {
    private View view;

    private int startWidth;
    private int toWidth;

    public MagicPreviewSendPictureAnimation(View view) {
        this.view = view;
        startWidth = view.getWidth();
        // A square becomes 1.6 times as wide (100 gives 160). Any other shape goes to its height,
        // which can also shrink a wide view.
        if (startWidth == view.getHeight()) {
            toWidth = (int) (startWidth * 1.6);
        } else {
            toWidth = view.getHeight();
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Halfway from 100 to 160 gives 130.
        int width = (int) (startWidth + (toWidth - startWidth) * interpolatedTime);

        // Height stays as it is.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        view.setLayoutParams(lp);
        view.requestLayout();
    }
}
