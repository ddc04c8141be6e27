package com.obnetra.gochat.module.mine.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The personal page's scroll container; it reports each scroll change to one listener, which the
 * page uses to fade its toolbar in.
 */
class PersonalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnScrollChanged {
        fun onScroll(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    private var onScrollChanged: OnScrollChanged? = null

    /**
     * Replaces the previous listener; null stops the reports.
     */
    fun setOnScrollChanged(listener: OnScrollChanged?) {
        onScrollChanged = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChanged?.onScroll(l, t, oldl, oldt)
    }
}
