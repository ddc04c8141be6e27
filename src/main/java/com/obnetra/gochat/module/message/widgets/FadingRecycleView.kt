/*
 * RecyclerView with overscroll effects off and a vertical fading edge shown only at the top.
 */
package com.obnetra.gochat.module.message.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FadingRecycleView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    init {
        this.overScrollMode = OVER_SCROLL_NEVER
        this.isVerticalFadingEdgeEnabled = true
    }

    /**
     * Returning zero turns off the bottom fade.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }
}
