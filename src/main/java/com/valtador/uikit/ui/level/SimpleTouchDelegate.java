package com.valtador.uikit.ui.level;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import com.tencent.mars.xlog.Mloger;

/**
 * Sends a gesture to one view when its down lands inside fixed bounds, and keeps sending it there
 * until up or cancel.
 */
public class SimpleTouchDelegate extends TouchDelegate {
    /** Bounds in the View's coordinate space that ought to direct touches to the delegate View. */
    private final Rect mTargetBounds;
    /** Slop-adjusted bounds in the View's coordinate space. */
    private final Rect mSlopBounds;
    private final Rect mActualBounds;
    /**
     * The touch slop, to determine the buffer area around the target Rect, where touches may be
     * dispatched to the delegate.
     */
    private final int mSlop;
    /** The View that receives the delegated touches. */
    private final View mDelegateView;
    /**
     * Stores whether the on-going ACTION_DOWN event began within the delegate area (and is being
     * delegated) so that the rest of the event gestures can be sent to the delegate.
     */
    private boolean mDelegateTargeted;

    public SimpleTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
        // Must be set before setBounds, which widens the bounds by this value.
        mSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        mTargetBounds = new Rect();
        mSlopBounds = new Rect();
        mActualBounds = new Rect();
        setBounds(bounds, null);
        mDelegateView = delegateView;
    }

    /**
     * The slop rectangle grows by mSlop on every side. For example, bounds (10,10,50,50) with a
     * slop of 8 give (2,2,58,58).
     */
    public void setBounds(Rect desiredBounds, Rect actual) {
        mTargetBounds.set(desiredBounds);
        mSlopBounds.set(desiredBounds);
        mSlopBounds.inset(-mSlop, -mSlop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        boolean sendToDelegate = false;
        boolean hit = true;
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Mloger.D("ACTION_DOWN x:" + x + "y:" + y);
                // Only a down inside the exact target bounds starts delegation. The slop margin
                // does not count here.
                if (mTargetBounds.contains(x, y)) {
                    mDelegateTargeted = true;
                    sendToDelegate = true;
                } else {
                    mDelegateTargeted = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                sendToDelegate = mDelegateTargeted;
                // After a delegated down, leaving the slop area still forwards the event, but
                // moved off the view.
                if (sendToDelegate && !mSlopBounds.contains(x, y)) {
                    hit = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Forwarded only while delegating. The flag is then reset so the next gesture
                // starts fresh.
                sendToDelegate = mDelegateTargeted;
                mDelegateTargeted = false;
                break;
        }

        if (sendToDelegate) {
            if (!hit) {
                // Offset event coordinates to be outside the target view (in case it does
                // something like tracking pressed state)
                event.setLocation(-(mSlop * 2), -(mSlop * 2));
            }
            // Coordinates stay in the owning view's space and are not translated into the
            // delegate's.
            handled = mDelegateView.dispatchTouchEvent(event);
        }
        // Returns false whenever nothing was forwarded, so the owner's own handling continues.
        return handled;
    }
}
