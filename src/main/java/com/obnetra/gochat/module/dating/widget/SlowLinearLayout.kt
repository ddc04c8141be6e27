/*
 * A LinearLayoutManager whose smooth scroll to a position uses a LinearSmoothScroller with its own
 * density-scaled speed per pixel.
 */
package com.obnetra.gochat.module.dating.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SlowLinearLayout(val context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {



    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        super.smoothScrollToPosition(recyclerView, state, position)
        //调整每像素的滚动毫秒
        val scroller: LinearSmoothScroller =
            object : LinearSmoothScroller(context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // At 480 dpi this gives 600 / 480 / 2 = 0.625 ms per pixel, so a 1000 px
                    // scroll takes about 625 ms. Denser screens spend less time on each pixel.
                    return (600f / displayMetrics.densityDpi) / 2
                }
            }

        scroller.targetPosition = position
        super.startSmoothScroll(scroller)
    }
}
