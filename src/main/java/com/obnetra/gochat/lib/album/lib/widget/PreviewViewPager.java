/*
 * Pager whose touch handling treats an IllegalArgumentException from ViewPager as an unhandled
 * event instead of letting it end the app.
 */
package com.obnetra.gochat.lib.album.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** Pager of the preview screens; swallows the pointer errors a zoomed picture can cause. */
public class PreviewViewPager extends ViewPager {
    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // On failure the event is reported as not intercepted, so the child keeps receiving
            // the gesture.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A failed event is dropped as unhandled; the next event is processed normally.
            return false;
        }
    }
}
