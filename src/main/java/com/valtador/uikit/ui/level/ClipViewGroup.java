/*
 * Redirects touches that reach this ConstraintLayout's own onTouchEvent to a visible child, other
 * than the first, whose on-screen rectangle contains the raw touch point. The event is moved to
 * that child's center before dispatch, so the child sees a press in its middle wherever the finger
 * landed.
 */
package com.valtador.uikit.ui.level;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ClipViewGroup extends ConstraintLayout {
    public ClipViewGroup(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipViewGroup(@NonNull Context context) {
        super(context);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View cView = checkChildTouch(event.getRawX(), event.getRawY());
        if (cView != null) {
            // setLocation uses the child's local coordinates and changes this event object itself,
            // so a 60x40 child receives (30, 20); the child's result becomes this group's result,
            // and super is skipped.
            event.setLocation(cView.getWidth() / 2, cView.getHeight() / 2);
            return cView.dispatchTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    // Finds a visible child (skipping the first one) whose on-screen bounds contain the raw touch point.
    private View checkChildTouch(float touchX, float touchY) {
        int[] location = new int[2];

        // Starting at index 1 leaves child 0 out, and the lowest-index match is returned first
        // even if a later child overlaps it.
        for (int i = 1; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.VISIBLE) {
                childView.getLocationOnScreen(location);
                // get view left_top location
                int left_x = location[0];
                int left_y = location[1];

                // Left, right and bottom edges count as inside but the top edge does not: for a
                // 50x40 child at screen (100, 200), raw (100, 220) hits while (120, 200) misses.
                if (touchX >= left_x && touchY > left_y
                        && touchX <= left_x + childView.getWidth()
                        && touchY <= left_y + childView.getHeight()) {
                    return childView;
                }
            }
        }
        return null;
    }
}
