/*
 * ViewPager for pages that zoom with two fingers: an IllegalArgumentException thrown while the
 * pager decides whether to intercept is logged and treated as no interception, and a flag can shut
 * off all touch input.
 */
package com.obnetra.gochat.lib.common.widget.gesture

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 两指操作 viewPager 和图片放大冲突
 *
 */
class MVPhotoViewPager : ViewPager {
    /**
     * When false, dispatchTouchEvent reports every event as handled without passing it on, so
     * neither swiping nor the pages themselves react.
     */
    var isCanScroll: Boolean = true

    companion object {
        private const val TAG = "MVPhotoViewPager"
    }

    public constructor(context: Context) : super(context)

    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "onInterceptTouchEvent() ", e)
            e.printStackTrace()
            // Returning false leaves the gesture with the child page.
            return false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (isCanScroll) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }
}
