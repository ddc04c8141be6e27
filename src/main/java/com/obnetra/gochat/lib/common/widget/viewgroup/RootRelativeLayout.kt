package com.obnetra.gochat.lib.common.widget.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * A RelativeLayout that shows every touch to a listener before handing it on as usual, e.g. to
 * remember where the last touch on a page was.
 */
class RootRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private var listener: DispatchTouchEventListener? = null

    fun setDispatchTouchEventListener(listener: DispatchTouchEventListener?) {
        this.listener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        listener?.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    interface DispatchTouchEventListener {
        fun dispatchTouchEvent(event: MotionEvent)
    }
}
