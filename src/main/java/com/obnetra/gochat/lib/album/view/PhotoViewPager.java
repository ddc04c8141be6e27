/*
 * A ViewPager whose paging can be turned off: while canScroll is false, both touch methods return
 * false at once, so the pager neither steals nor handles touches. Otherwise they defer to
 * ViewPager but turn its IllegalArgumentException into false, dropping that one event instead of
 * crashing.
 */
package com.obnetra.gochat.lib.album.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** Pager of the media detail screens; paging can be locked while a swipe-to-close drags. */
public class PhotoViewPager extends ViewPager {
    private boolean canScroll = true;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read on every touch event, so a change applies from the next one.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
